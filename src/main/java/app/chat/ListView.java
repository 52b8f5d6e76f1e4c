package app.chat;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A scrolling list of TreeNode rows drawn in an area of a screen. Up and down move the focus;
 * fire selects the focused row: an attached ListPanel handles it, otherwise the listeners are
 * told the row's index.
 */
public class ListView {
    // indent of each tree level, in pixels
    private static final int INDENT = 10;

    public int height;

    int x;
    int y;
    int width;
    TreeNode[] rows;
    // tree level of each row; null when every row is top level
    int[] depths;
    int focus;
    // panel that handles fire instead of the listeners (ListPanel.setParent)
    ListPanel panel;
    // screen to repaint after a change; without one the whole canvas is refreshed
    Screen host;

    // pixels the rows are scrolled up by
    private int scroll;
    // top of each row measured from the first row; the last entry is the total height
    private int[] tops;
    private Vector listeners;

    public ListView() {
        // Starts empty, with tops holding only the total height 0, so paint and clampScroll work
        // before any rows arrive.
        rows = new TreeNode[0];
        depths = null;
        tops = new int[1];
        listeners = new Vector();
        x = 0;
        y = 0;
        width = Game.screenWidth;
        // Until setBounds is called, the view fills the screen above the soft-key bar.
        height = Game.screenHeight - Screen.barHeight;
    }

    public void addListener(ScreenListener screenListener) {
        if ((screenListener != null) && !listeners.contains(screenListener)) {
            listeners.addElement(screenListener);
        }
    }

    // The chat the list belongs to: the one open conversation.
    public Conversation getChat() {
        return Conversation.instance;
    }

    // A list view shows one list, so it is its own current view.
    public ListView getCurrent() {
        return this;
    }

    // The focused row, or null when the list is empty.
    public TreeNode getItem() {
        if ((focus >= 0) && (focus < rows.length)) {
            return rows[focus];
        }
        return null;
    }

    // Height of a one-line row.
    static int lineRowHeight() {
        return Fonts.body.getHeight() + 8;
    }

    // Shows these nodes as the rows, all at the top level.
    void setItems(TreeNode[] nodes) {
        // Copied, so later changes to the caller's array do not reach the rows without a new
        // measure.
        TreeNode[] copy = new TreeNode[(nodes == null) ? 0 : nodes.length];
        if (nodes != null) {
            System.arraycopy(nodes, 0, copy, 0, nodes.length);
        }
        setRows(copy, null);
        repaint();
    }

    void setRows(TreeNode[] newRows, int[] levels) {
        // the tops are worked out first, so a paint in between sees the old rows whole
        int[] newTops = measure(newRows);
        depths = levels;
        tops = newTops;
        rows = newRows;
        // The focus keeps its index, pulled into range; on an empty list it is 0 with no focused
        // row.
        if (focus >= rows.length) {
            focus = rows.length - 1;
        }
        if (focus < 0) {
            focus = 0;
        }
        showFocus();
    }

    void setBounds(int x, int y, int width, int height) {
        // Message rows wrap to the width, so only a width change measures the rows again; a height
        // change only re-clamps the scroll.
        boolean rewrap = width != this.width;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        if (rewrap) {
            tops = measure(rows);
        }
        showFocus();
    }

    // Top of each row measured from the first row; the last entry is the total height.
    private int[] measure(TreeNode[] nodes) {
        // For example, rows 20, 30 and 20 high give 0, 20, 50, 70.
        int[] result = new int[nodes.length + 1];
        for (int i = 0; i < nodes.length; i++) {
            result[i + 1] = result[i] + rowHeight(nodes[i]);
        }
        return result;
    }

    int getFocusIndex() {
        return focus;
    }

    void setFocus(int index) {
        // An index outside the rows leaves the focus as it was.
        if ((index < 0) || (index >= rows.length)) {
            return;
        }
        focus = index;
        showFocus();
        repaint();
    }

    // Bottom edge of the focused row on the screen.
    int focusBottom() {
        if (rows.length == 0) {
            return y;
        }
        // For example, y 30, a row bottom at 90 and scroll 40 give 80.
        return y + tops[focus + 1] - scroll;
    }

    // Index of the row under the point, or -1.
    int rowAt(int px, int py) {
        if ((px < x) || (px >= x + width) || (py < y) || (py >= y + height)) {
            return -1;
        }
        // The point's distance from the first row's top, including the part scrolled away.
        int offset = py - y + scroll;
        for (int i = 0; i < rows.length; i++) {
            if ((offset >= tops[i]) && (offset < tops[i + 1])) {
                return i;
            }
        }
        // Also -1 below the last row when the rows do not fill the area.
        return -1;
    }

    void scrollBy(int d) {
        scroll += d;
        clampScroll();
        repaint();
    }

    /**
     * A key for the list; true when the list used it. While the panel's menu is open it takes
     * every key. Fire is used only when the panel or a listener took the selection.
     */
    boolean keyPressed(int keyCode) {
        // An open panel menu takes every key first, up and down included, so the rows do not move
        // under it.
        if ((panel != null) && panel.menuKey(keyCode)) {
            repaint();
            return true;
        }
        return rowKey(keyCode);
    }

    boolean rowKey(int keyCode) {
        if (rows.length == 0) {
            return false;
        }
        // Up on the first row or down on the last is still used, so the key goes no further.
        if (keyCode == -1) {
            if (focus > 0) {
                setFocus(focus - 1);
            }
            return true;
        }
        if (keyCode == -2) {
            if (focus < rows.length - 1) {
                setFocus(focus + 1);
            }
            return true;
        }
        if (keyCode == -5) {
            return select();
        }
        return false;
    }

    void keyReleased(int keyCode) {
        if (panel != null) {
            panel.menuKeyReleased(keyCode);
        }
    }

    // Fire on the focused row; false when nobody took it.
    boolean select() {
        if (getItem() == null) {
            return false;
        }
        // A panel takes fire whether or not anything ran; with no pending command it tells the
        // listeners itself.
        if (panel != null) {
            panel.runCommand();
            repaint();
            return true;
        }
        return notifySelection();
    }

    // Tells the listeners the focused index; false when there are none.
    boolean notifySelection() {
        if (listeners.size() == 0) {
            return false;
        }
        // The index is read once, so every listener hears the same row even if one of them moves
        // the focus.
        int index = focus;
        for (int i = 0; i < listeners.size(); i++) {
            ((ScreenListener) listeners.elementAt(i)).selected(index);
        }
        return true;
    }

    // Per tick: the panel's menu slides in and repeats held keys.
    void tick() {
        if (panel != null) {
            panel.tickMenu();
        }
    }

    void repaint() {
        if (host != null) {
            host.invalidate();
        } else {
            Game.refresh();
        }
    }

    void paint(Graphics g) {
        // The caller's clip is saved and put back, so rows and bar stay inside the view while the
        // menu after them is not clipped to it.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        // the rows as they are now; another thread may put in new ones while this paints
        TreeNode[] rows = this.rows;
        int[] tops = this.tops;
        int[] depths = this.depths;
        // Rows and tops may come from two different setRows calls; only rows that have a top are
        // drawn.
        int count = Math.min(rows.length, tops.length - 1);
        // An empty list shows a note; its total is then 0, so no scroll bar is drawn.
        if (rows.length == 0) {
            Fonts.body.setColor(8421504);
            Fonts.body.drawString(g, Strings.getInstance().emptyList, x + width / 2, y + 8, Graphics.HCENTER | Graphics.TOP);
        }
        int total = tops[count];
        boolean scrolls = total > height;
        // When the list scrolls, the rows leave 4 pixels for the bar.
        int rowWidth = scrolls ? width - 4 : width;
        for (int i = 0; i < count; i++) {
            int top = y + tops[i] - scroll;
            // A row below the area ends the loop; rows wholly above it are skipped.
            if (top >= y + height) {
                break;
            }
            if (top + tops[i + 1] - tops[i] <= y) {
                continue;
            }
            int depth = ((depths == null) || (i >= depths.length)) ? 0 : depths[i];
            paintRow(g, rows[i], depth, x, top, rowWidth, tops[i + 1] - tops[i], i == focus);
        }
        if (scrolls) {
            // scroll bar along the right edge
            int barHeight = height * height / total;
            if (barHeight < 6) {
                barHeight = 6;
            }
            // Total exceeds height here, so the divisor is positive. For example, scroll 300 of
            // 600, height 200 and bar 50 put the bar 75 below y.
            int barY = y + scroll * (height - barHeight) / (total - height);
            g.setColor(Game.palette[40]);
            g.fillRect(x + width - 3, barY, 2, barHeight);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        if (panel != null) {
            panel.paintMenu(g);
        }
    }

    /**
     * One row: a group as "+"/"-", its name and child count; a ListItem with its icons, text and
     * time (on a second line in style 2); a chat message (MessageEntry) with its sender, time and
     * text (paintMessage); a ReportItem with its nick, date or status label and its text on a
     * second line; any other node by its name.
     */
    void paintRow(Graphics g, TreeNode node, int depth, int rx, int ry, int rw, int rh, boolean focused) {
        if (focused) {
            g.setColor(Game.palette[40]);
            g.fillRect(rx, ry, rw, rh);
        }
        g.setColor(14540253);
        g.drawLine(rx, ry + rh - 1, rx + rw - 1, ry + rh - 1);
        if (node == null) {
            return;
        }
        FontSet small = Fonts.small;
        int lineY = ry + 4;
        int subY = lineY + Fonts.body.getHeight() + 2;
        int iconY = lineY + Fonts.body.getHeight() / 2;
        int left = rx + 4 + depth * INDENT;
        int right = rx + rw - 4;
        int mainColor = focused ? 16777215 : 0;
        int subColor = focused ? 16777215 : 8947848;
        int anchor = Graphics.LEFT | Graphics.TOP;

        if (node instanceof GroupItem) {
            GroupItem group = (GroupItem) node;
            FontSet bold = Fonts.header;
            bold.setColor(mainColor);
            bold.drawString(g, group.isClosed() ? "+" : "-", left, lineY, anchor);
            // The name always starts after the width of "+", so open and closed groups line up.
            left += bold.stringWidth("+") + 4;
            left = drawIcon(g, node.icon, left, iconY);
            if (node.state != null) {
                small.setColor(subColor);
                small.drawString(g, node.state, right, lineY, Graphics.RIGHT | Graphics.TOP);
                right -= small.stringWidth(node.state) + 4;
            }
            String label = (group.getDisplayName() != null) ? group.getDisplayName() : group.name;
            // A group that is not loaded shows the total it was given; a loaded one counts its
            // children.
            int count = (node.children == null) ? node.total : node.children.length;
            label = ((label == null) ? "" : label) + " (" + count + ")";
            bold.drawString(g, fit(bold, label, right - left), left, lineY, anchor);
            return;
        }
        left = drawIcon(g, node.icon, left, iconY);
        if (node instanceof ListItem) {
            ListItem item = (ListItem) node;
            left = drawIcon(g, item.kindIcon, left, iconY);
            if (item.iconId != TreeNode.NO_ICON) {
                // Each icon takes a square as wide as the body font is high.
                right -= Fonts.body.getHeight();
                drawIcon(g, item.iconId, right, iconY);
                right -= 2;
            }
            boolean twoLines = twoLines(node);
            // On a two-line row the time goes under the text instead of at the right.
            if ((item.timeText != null) && !twoLines) {
                small.setColor(subColor);
                small.drawString(g, item.timeText, right, lineY, Graphics.RIGHT | Graphics.TOP);
                right -= small.stringWidth(item.timeText) + 4;
            }
            FontSet font = item.highlighted ? Fonts.header : Fonts.body;
            if (focused) {
                font.setColor(mainColor);
            } else {
                // Unfocused inactive rows are drawn greyed; a focused row always uses the focus
                // colour.
                font.setColor(item.active ? item.textColor : 8421504);
            }
            font.drawString(g, fit(font, item.getTitle(), right - left - item.textOffset), left + item.textOffset, lineY, anchor);
            if (twoLines) {
                small.setColor(focused ? subColor : item.sublineColor);
                // The second line may run under the badge and time, up to the row's right margin.
                small.drawString(g, fit(small, item.timeText, rx + rw - 4 - left), left, subY, anchor);
            }
            return;
        }
        if (node instanceof MessageEntry) {
            paintMessage(g, (MessageEntry) node, left, rx + 4 + depth * INDENT, lineY, right, mainColor, subColor);
            return;
        }
        if (node instanceof ReportItem) {
            ReportItem report = (ReportItem) node;
            String label = report.statusLabel;
            // With showDate and a date set, the date takes the place of the status label.
            if (report.showDate && (report.getDateText() != null)) {
                label = report.getDateText();
            }
            if (label != null) {
                small.setColor(subColor);
                small.drawString(g, label, right, lineY, Graphics.RIGHT | Graphics.TOP);
                right -= small.stringWidth(label) + 4;
            }
            if (report.softKey != TreeNode.NO_ICON) {
                right -= Fonts.body.getHeight();
                drawIcon(g, report.softKey, right, iconY);
                right -= 2;
            }
            // online buddies in bold
            FontSet font = (report.getStatus() == 2) ? Fonts.header : Fonts.body;
            font.setColor(mainColor);
            font.drawString(g, fit(font, report.getNick(), right - left), left, lineY, anchor);
            if (twoLines(node)) {
                small.setColor(subColor);
                small.drawString(g, fit(small, report.getText(), rx + rw - 4 - left), left, subY, anchor);
            }
            return;
        }
        Fonts.body.setColor(mainColor);
        Fonts.body.drawString(g, fit(Fonts.body, node.name, right - left), left, lineY, anchor);
    }

    /**
     * A chat message: the sender (with the buddy after an arrow when the sender is someone else,
     * as in the user's own messages), its time and status label on the right, then the text in
     * lines with its smiley codes drawn as smileys.
     */
    private void paintMessage(Graphics g, MessageEntry entry, int left, int textLeft, int top, int right, int mainColor, int subColor) {
        FontSet small = Fonts.small;
        String label = messageLabel(entry);
        if (label != null) {
            small.setColor(subColor);
            small.drawString(g, label, right, top, Graphics.RIGHT | Graphics.TOP);
            right -= small.stringWidth(label) + 4;
        }
        FontSet bold = Fonts.header;
        bold.setColor(mainColor);
        bold.drawString(g, fit(bold, messageSender(entry), right - left), left, top, Graphics.LEFT | Graphics.TOP);
        Fonts.body.setColor(mainColor);
        // the text starts at the row's left edge, under any icon, in the width messageHeight measured
        drawMessage(g, messageText(entry), Fonts.body, textLeft + 4, top + bold.getHeight() + 1, width - 16);
    }

    private static String messageSender(MessageEntry entry) {
        String from = entry.getName();
        String partner = entry.getId();
        // For example, sender "x" with id "y" reads "x > y".
        if ((partner != null) && !partner.equals(from)) {
            return from + " > " + partner;
        }
        return from;
    }

    // The time of the message and its status (sending, sent, offline...), or null.
    private static String messageLabel(MessageEntry entry) {
        String time = entry.getDateText();
        // Only 7 to 18 digits are taken as milliseconds; 18 digits always fit a long, so parseLong
        // cannot overflow.
        if ((time != null) && isMillis(time)) {
            // a sent message keeps its time as a number of milliseconds
            time = StringUtils.formatTime(Long.parseLong(time));
        }
        String status = entry.statusLabel;
        if (time == null) {
            return status;
        }
        return (status == null) ? time : time + " " + status;
    }

    private static boolean isMillis(String text) {
        if ((text.length() < 7) || (text.length() > 18)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if ((text.charAt(i) < '0') || (text.charAt(i) > '9')) {
                return false;
            }
        }
        return true;
    }

    // The text of a message: its body, else its headline.
    static String messageText(MessageEntry entry) {
        return (entry.getBody() != null) ? entry.getBody() : entry.getText();
    }

    private int messageHeight(MessageEntry entry) {
        // Measured at the same width paintMessage draws in, so the row height matches the lines
        // drawn.
        int textHeight = drawMessage(null, messageText(entry), Fonts.body, 0, 0, width - 16);
        // 4 above, the bold sender line, a 1 pixel gap, the text and 5 below. For example, a 14
        // pixel header and 30 pixels of text give 54.
        return 4 + Fonts.header.getHeight() + 1 + textHeight + 5;
    }

    /**
     * Lays the text out in lines no wider than w from (tx, ty): its words are text drawn with the
     * font, or smiley codes ("|0" and two digits, as Emoticons.replaceSmileys writes them) drawn
     * as the smiley sprites. A line is as high as its highest word. Draws only when g is given;
     * gives the height of the lines.
     */
    static int drawMessage(Graphics g, String text, FontSet font, int tx, int ty, int w) {
        if (text == null) {
            return 0;
        }
        int lineTop = ty;
        Vector line = new Vector();
        int start = 0;
        // Using <= lets a trailing newline give an empty last line, and empty text still gives one
        // line.
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            int lineWidth = 0;
            int i = start;
            while (i < end) {
                // Several spaces in a row give empty words, which are skipped.
                int next = text.indexOf(' ', i);
                if ((next < 0) || (next > end)) {
                    next = end;
                }
                String word = text.substring(i, next);
                i = next + 1;
                if (word.length() == 0) {
                    continue;
                }
                int wordWidth = wordWidth(word, font);
                // The first word of a line is never wrapped; a word too wide for any line is cut
                // below instead.
                if ((line.size() > 0) && (lineWidth + font.stringWidth(" ") + wordWidth > w)) {
                    lineTop += drawLine(g, line, font, tx, lineTop);
                    line.removeAllElements();
                    lineWidth = 0;
                }
                // a text word wider than a whole line is cut between characters
                while ((wordWidth > w) && (wordSmiley(word) < 0) && (word.length() > 1)) {
                    int count = 1;
                    while ((count < word.length()) && (font.stringWidth(word.substring(0, count + 1)) <= w)) {
                        count++;
                    }
                    line.addElement(word.substring(0, count));
                    lineTop += drawLine(g, line, font, tx, lineTop);
                    line.removeAllElements();
                    word = word.substring(count);
                    wordWidth = wordWidth(word, font);
                }
                lineWidth += ((line.size() > 0) ? font.stringWidth(" ") : 0) + wordWidth;
                line.addElement(word);
            }
            // Every newline ends a line; an empty line is one font height.
            lineTop += drawLine(g, line, font, tx, lineTop);
            line.removeAllElements();
            start = end + 1;
        }
        return lineTop - ty;
    }

    // One line of words, each vertically centred in it; gives its height.
    private static int drawLine(Graphics g, Vector words, FontSet font, int lx, int ly) {
        // A line is at least one font height, even with no words or with only small smileys.
        int lineHeight = font.getHeight();
        for (int i = 0; i < words.size(); i++) {
            int id = wordSmiley((String) words.elementAt(i));
            if ((id >= 0) && (Emoticons.spriteHeight[id] > lineHeight)) {
                lineHeight = Emoticons.spriteHeight[id];
            }
        }
        // Without g, only the height is measured.
        if (g == null) {
            return lineHeight;
        }
        int space = font.stringWidth(" ");
        for (int i = 0; i < words.size(); i++) {
            String word = (String) words.elementAt(i);
            int id = wordSmiley(word);
            if (id >= 0) {
                lx += Emoticons.drawSmiley(g, id, lx, ly + (lineHeight - Emoticons.spriteHeight[id]) / 2, Graphics.LEFT | Graphics.TOP) + space;
            } else {
                font.drawString(g, word, lx, ly + (lineHeight - font.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
                lx += font.stringWidth(word) + space;
            }
        }
        return lineHeight;
    }

    private static int wordWidth(String word, FontSet font) {
        int id = wordSmiley(word);
        return (id >= 0) ? Emoticons.spriteWidth[id] : font.stringWidth(word);
    }

    // The sprite id of the smiley code ("|0" and two digits) at index at of the text, or -1.
    static int smileyId(String text, int at) {
        // Needs four characters from at. For example, "|012" gives 12 when there are more than 12
        // sprites.
        if ((text.length() < at + 4) || (text.charAt(at) != '|') || (text.charAt(at + 1) != '0')) {
            return -1;
        }
        char tens = text.charAt(at + 2);
        char ones = text.charAt(at + 3);
        if ((tens < '0') || (tens > '9') || (ones < '0') || (ones > '9')) {
            return -1;
        }
        int id = (tens - '0') * 10 + (ones - '0');
        return (id < Emoticons.spriteWidth.length) ? id : -1;
    }

    // The text with each "|0nn" smiley code written as its first token again.
    static String smileyTokens(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < text.length()) {
            int id = smileyId(text, i);
            if (id >= 0) {
                // A code with no entry in smileyIds is left out of the result, not kept.
                for (int k = 0; k < Emoticons.smileyIds.length; k++) {
                    if (Emoticons.smileyIds[k] == id) {
                        sb.append(Emoticons.smileyNames[k]);
                        break;
                    }
                }
                i += 4;
            } else {
                sb.append(text.charAt(i));
                i++;
            }
        }
        return sb.toString();
    }

    // The sprite id when the whole word is a smiley code, else -1.
    private static int wordSmiley(String word) {
        // Only a word of exactly four characters can be a code, so a code with punctuation
        // attached stays text.
        return (word.length() == 4) ? smileyId(word, 0) : -1;
    }

    // Draws an icon with its left edge at x; gives the x after it (x itself for no icon).
    private static int drawIcon(Graphics g, int icon, int x, int centerY) {
        if (icon == TreeNode.NO_ICON) {
            return x;
        }
        Emoticons.drawIcon(g, icon, x, centerY, Graphics.LEFT | Graphics.VCENTER);
        // Every icon is taken as a square the height of the body font, plus a 2 pixel gap.
        return x + Fonts.body.getHeight() + 2;
    }

    private static boolean twoLines(TreeNode node) {
        if (node instanceof ListItem) {
            ListItem item = (ListItem) node;
            // A style 2 row with no time stays on one line.
            return (item.getStyle() == 2) && (item.timeText != null);
        }
        if (node instanceof ReportItem) {
            String text = ((ReportItem) node).getText();
            return (text != null) && (text.length() > 0);
        }
        return false;
    }

    private int rowHeight(TreeNode node) {
        if (node instanceof MessageEntry) {
            return messageHeight((MessageEntry) node);
        }
        int h = lineRowHeight();
        if (twoLines(node)) {
            h += Fonts.small.getHeight() + 2;
        }
        return h;
    }

    // The text cut to fit the width, ending in ".." when cut.
    private static String fit(FontSet font, String text, int w) {
        if (text == null) {
            return "";
        }
        if (font.stringWidth(text) <= w) {
            return text;
        }
        int length = text.length();
        // Characters are dropped until the head plus ".." fits; if nothing fits, only ".." is
        // returned.
        while ((length > 0) && (font.stringWidth(text.substring(0, length) + "..") > w)) {
            length--;
        }
        return text.substring(0, length) + "..";
    }

    // Scrolls just enough to show the whole focused row.
    private void showFocus() {
        if ((focus >= 0) && (focus < rows.length)) {
            // For example, height 100 with the focused row at 250..300 and scroll 0 moves the
            // scroll to 200.
            if (tops[focus] < scroll) {
                scroll = tops[focus];
            } else if (tops[focus + 1] > scroll + height) {
                scroll = tops[focus + 1] - height;
            }
        }
        clampScroll();
    }

    private void clampScroll() {
        // When the rows are shorter than the area, max is negative and the scroll settles at 0.
        int max = tops[rows.length] - height;
        if (scroll > max) {
            scroll = max;
        }
        if (scroll < 0) {
            scroll = 0;
        }
    }
}
