package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * Caro (gomoku) against the phone: the board under the title; the arrows move the cursor and fire
 * plays (Board). The menu starts a new game or goes back.
 */
public class GomokuScreen extends Screen {
    GomokuBoard board;
    private int headerHeight;

    public GomokuScreen() {
        Strings strings = Strings.getInstance();
        title = strings.gameNames[2];
        // Title drawn at y=2 inside a header 4 taller than the font, leaving 2 px above and below.
        headerHeight = Fonts.header.getHeight() + 4;
        board = new GomokuBoard();
        addLeftCommand(new MenuItem(strings.replay, new Command() {
            public void execute() {
                Game.closeMenus();
                board.resetGame();
                invalidate();
            }
        }));
        addLeftCommand(new MenuItem(strings.back, new BackAction()));
    }

    protected void onPaint(Graphics g) {
        // The board gets only the space between the header and the command bar.
        board.paint(g, 0, headerHeight, width, height - barHeight - headerHeight);
        Game.fillShade(g, 0, 0, width, headerHeight, 60, 35);
        Fonts.header.setColor(16777215);
        Fonts.header.drawString(g, title, 4, 2, Graphics.LEFT | Graphics.TOP);
    }

    public void handleKey(int keyCode) {
        // Only keys -1 to -5 go to the board, and only while screenState is 0; everything else
        // goes to Screen so the menu keeps working.
        if ((screenState == 0) && (keyCode <= -1) && (keyCode >= -5)) {
            board.keyPressed(keyCode);
            invalidate();
            return;
        }
        super.handleKey(keyCode);
    }
}
