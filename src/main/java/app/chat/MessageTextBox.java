/*
 * Shows a centred bold title over word-wrapped grey text, both centred on the item's width. The
 * constructor and setText wrap the text with the text font, and setLines takes lines already
 * split. Both also size the item's height to fit. Input callbacks do nothing, so the box is
 * display-only apart from the selection frame.
 */
package app.chat;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MessageTextBox extends Item {

    private String title;

    private String lines[];

    public MessageTextBox(String title, String content, int width) {
        this.title = title;
        this.width = width;

        if (content != null) {
            wrapText(content);
        }
    }

    /**
     * Each line takes the text font height plus 4 pixels, and the header font height plus 4 is
     * added. For example, 3 lines with a 12-pixel text font and a 14-pixel header give 3*16 + 14 +
     * 4 = 66.
     */
    private void wrapText(String text) {
        lines = Fonts.wrap(text, width, Fonts.textFont);
        height = lines.length * (Fonts.textFont.getHeight() + 4) + Fonts.headerFont.getHeight() + 4;
    }

    public final void setText(String text) {
        wrapText(text);
    }

    /**
     * The lines are used as given, with no wrapping; a null array throws a NullPointerException
     * when the height is computed.
     */
    public final void setLines(String txt[]) {
        lines = txt;
        height = lines.length * (Fonts.textFont.getHeight() + 4) + Fonts.headerFont.getHeight() + 4;
    }

    public final void paint(Graphics g) {
        int y = this.y;

        if (title != null && title.length() > 0) {
            Fonts.headerFont.setColor(0);
            Fonts.headerFont.setStyle(Font.STYLE_BOLD);
            Fonts.headerFont.drawString(g, title, x + width / 2, this.y, Graphics.HCENTER);
            // Text starts 4 pixels below the title; with no title it starts at the item's top, but
            // the height still reserves title space.
            y = this.y + Fonts.headerFont.getHeight() + 4;
        }

        if (lines != null && lines.length > 0) {
            Fonts.textFont.setColor(8947848);

            for (int i = 0; i < lines.length; i++) {
                Fonts.textFont.drawString(
                    g,
                    lines[i],
                    x + width / 2,
                    y + i * (Fonts.textFont.getHeight() + 4),
                    Graphics.HCENTER);
            }
        }

        if (isSelected()) {
            // The frame starts 2 pixels above the item and spans its full width and computed
            // height.
            Game.drawFrame(g, Game.palette[40], x, this.y - 2, width, height, 1);
        }
    }

    public final void keyPressed(int keyCode) {
    }

    public final void pointerPressed(int x, int y) {
    }

    public final void pointerDragged(int x, int y) {
    }

    public final String getTypeName() {
        return "olaTextBox";
    }
}
