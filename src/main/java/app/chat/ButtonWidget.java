/*
 * Draws a framed caption button and runs its Command either at once or after a short pressed
 * animation. An unfocused button hit by the pointer runs the action straight away. A focused
 * button hit by the pointer, or a key press with code -5, instead arms a three-frame counter.
 * update counts that down and paint shows a pressed frame meanwhile. The action fires from update
 * when the counter reaches 1, and setFocused clears the counter so a focus change cancels a
 * pending press.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;

final public class ButtonWidget extends Item {
    public Command action;
    private String caption;
    /**
     * Frames left in the pressed animation; 0 means idle, and only values 1 to 3 are counted down
     * by update.
     */
    private int pressFrames;

    public ButtonWidget(String caption, Command action, int x, int y, int width, int height) {
        super();
        this.pressFrames = 0;
        this.caption = caption;
        this.action = action;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final String getTypeName() {
        return "olaButton";
    }

    public final void pointerPressed(int px, int py) {
        // The hit box includes the right and bottom edges, so a 40-wide button at x 10 accepts px
        // 10 through 50.
        if(px >= this.x && (px <= (this.x + this.width)) && (py >= this.y) && (py <= (this.y + this.height))) {
            if(!(this.focused)) {
                if(this.action != null) {
                    action.execute();
                    this.screen.invalidate();
                }
            }
            else {
                this.pressFrames = 3;
                this.screen.invalidate();
            }
        }
    }

    public final void pointerReleased(int px, int py) {
    }

    public final void keyPressed(int key) {
        if(key == -5) {
            this.pressFrames = 3;
            this.screen.invalidate();
        }
    }

    public final void paint(Graphics g) {
        g.setColor(Game.palette[40]);
        g.fillRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        if(this.pressFrames > 0) {
            // Any non-zero counter draws the pressed frame, so the button looks pressed until
            // update fires the action.
            Game.drawPressedFrame(g, this.x, this.y, this.width, this.height, Game.palette[50]);
        }
        else {
            Game.drawFrame(g, this.x, this.y, this.width, this.height);
        }

        // Focused buttons use the big font in white; others use the regular font in black.
        if(this.isFocused()) {
            Fonts.bigFont.setColor(16777215);
            // Vertical centering: height 30 and font height 12 put the text top 9 pixels below y.
            Fonts.bigFont.drawString(g, this.caption, this.x + this.width / 2, this.y + (this.height - Fonts.bigFont.getHeight()) / 2, Graphics.HCENTER);
        }
        else {
            Fonts.font.setColor(0);
            Fonts.font.drawString(g, this.caption, this.x + this.width / 2, this.y + (this.height - Fonts.font.getHeight()) / 2, Graphics.HCENTER);
        }

        if(this.isFocused()) {
            Game.drawIcon(g, this.icon, this.x + 1, this.y + 1, this.width - 2, this.height - 2, 0);
        }
    }

    public final void setFocused(boolean focused) {
        super.setFocused(focused);
        this.pressFrames = 0;
    }

    public final void animate() {
    }

    public final void update() {
        // A press sets 3; one update turns it into 2 and the next into 1, which then runs the
        // action, so a press fires on the second update. The counter is zeroed before execute, so
        // each press runs the action once.
        if(this.pressFrames > 0 && this.pressFrames <= 3) {
            --this.pressFrames;
        }

        if(this.pressFrames == 1 && this.action != null) {
            this.pressFrames = 0;
            this.screen.invalidate();
            this.action.execute();
        }
    }
}
