package app.chat;

/**
 * A layer Game.showOverlays puts over the screens; Game.activeOverlay is the one shown.
 */
public class Overlay {
}
