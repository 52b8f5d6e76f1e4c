package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * A board of cells (0 empty, 2 the player's stone, 1 the computer's) of which the screen shows the
 * part around the cursor cell, center. The arrows move the cursor, fire puts the player's stone on
 * it and, while play goes on, the computer answers on the cell its rule picks.
 */
public abstract class Board {
    // the four lines through a cell: across, down and the two diagonals
    private static final int[] LINE_ROWS = { 0, 1, 1, 1 };
    /**
     * Paired with LINE_ROWS as (row, col) steps. run adds each negated step, so four entries cover
     * all eight ways.
     */
    private static final int[] LINE_COLS = { 1, 0, 1, -1 };

    public boolean aiTurn;
    public int boardHeight;
    public int boardWidth;
    public boolean canPlay;
    public int cellH;
    /**
     * The value sits at [0]. onBoard checks columns against row 0, so rows must all be the same
     * length.
     */
    public int[][][] cells;
    public int cellW;
    /**
     * The cursor as {row, col}. keyPressed never moves it off the board.
     */
    public int[] center;
    public int computerColor;
    public int playerColor;
    public boolean computerStarts;
    public boolean computerWon;
    public int[] lastMove;
    public boolean playerWon;
    public int stoneSize;

    public Board(int width, int height) {
        boardWidth = width;
        boardHeight = height;
        initBoard();
        canPlay = true;
    }

    protected abstract void initBoard();

    protected abstract void paintBoard(Graphics g, int startX, int startY);

    public abstract void resetGame();

    public abstract int[] cellCenter(int row, int col);

    public abstract boolean placeStone(int[] stone, int[] pos);

    public abstract boolean placeComputerStone(int[] stone, int[] pos);

    // Up, down, left and right move the cursor within the board; fire plays on its cell.
    public void keyPressed(int key) {
        // Fire (-5) plays, -1 and -2 move the row, and -3 and -4 move the column. Other keys leave
        // the cursor where it is.
        if (key == -5) {
            play();
            return;
        }
        int row = center[0] + ((key == -1) ? -1 : ((key == -2) ? 1 : 0));
        int col = center[1] + ((key == -3) ? -1 : ((key == -4) ? 1 : 0));
        if (onBoard(row, col)) {
            center[0] = row;
            center[1] = col;
        }
    }

    // The player's stone on the cursor cell, then the computer's answer unless the stone won.
    private void play() {
        // canPlay is checked again after the stone, since a winning stone can end play and then
        // the computer doesn't answer. A stone that wasn't placed gets no answer either.
        if (canPlay && placeStone(new int[] { 2 }, center) && canPlay) {
            int[] pos = pickMove();
            if (pos != null) {
                placeComputerStone(new int[] { 1 }, pos);
            }
        }
    }

    /**
     * The computer's rule: the empty cell scoring most, 2 per stone of the longest line its own
     * stone there would make, or 2 per stone less 1 of the line it keeps the player from making, so
     * a five of its own comes first, then stopping the player's five, then its own four, and so on.
     * A tie goes to the cell nearest the cursor. Null when no cell is empty.
     */
    private int[] pickMove() {
        int[] best = null;
        // Any empty cell scores at least 2, so the first empty cell always beats this 0.
        int bestScore = 0;
        int bestDistance = 0;
        for (int row = 0; row < cells.length; row++) {
            for (int col = 0; col < cells[row].length; col++) {
                if (cells[row][col][0] != 0) {
                    continue;
                }
                // An own five scores 10, blocking the player's five 9, and an own four 8. The odd
                // scores put blocking a line of n+1 above making an own line of n.
                int score = Math.max(2 * longestLine(row, col, 1), 2 * longestLine(row, col, 2) - 1);
                int distance = Math.abs(row - center[0]) + Math.abs(col - center[1]);
                // On an equal score and equal distance the earlier cell stays, which is the lower
                // row and then the lower column.
                if ((score > bestScore) || ((score == bestScore) && (distance < bestDistance))) {
                    best = new int[] { row, col };
                    bestScore = score;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    // The longest line of the value's stones that a stone of it at row, col would be part of.
    private int longestLine(int row, int col, int value) {
        int longest = 0;
        for (int i = 0; i < LINE_ROWS.length; i++) {
            // Both ways are counted plus the cell itself: two stones on one side and one on the
            // other give 4.
            int length = 1 + run(row, col, LINE_ROWS[i], LINE_COLS[i], value) + run(row, col, -LINE_ROWS[i], -LINE_COLS[i], value);
            longest = Math.max(longest, length);
        }
        return longest;
    }

    // The value's stones next to row, col going one way.
    private int run(int row, int col, int rowStep, int colStep, int value) {
        int count = 0;
        row += rowStep;
        col += colStep;
        // Stops at the edge or at the first cell holding another value.
        while (onBoard(row, col) && (cells[row][col][0] == value)) {
            count++;
            row += rowStep;
            col += colStep;
        }
        return count;
    }

    private boolean onBoard(int row, int col) {
        return (row >= 0) && (row < cells.length) && (col >= 0) && (col < cells[0].length);
    }

    /**
     * The part of the board in the box at x, y, the cursor cell in its middle: grid, stones (a
     * stone is stoneSize pixels across), the cursor, and at the bottom who won.
     */
    public void paint(Graphics g, int x, int y, int width, int height) {
        int[] cursor = cellCenter(center[0], center[1]);
        // The board is shifted so the cursor cell's center lands in the box's middle.
        int startX = x + width / 2 - cursor[0];
        int startY = y + height / 2 - cursor[1];
        paintBoard(g, startX, startY);
        for (int row = 0; row < cells.length; row++) {
            for (int col = 0; col < cells[row].length; col++) {
                if (cells[row][col][0] != 0) {
                    int[] stone = cellCenter(row, col);
                    g.setColor((cells[row][col][0] == 1) ? computerColor : playerColor);
                    // The stone's box is centered on the cell: with stoneSize 10 and a center at
                    // 15, it spans 10 to 20.
                    g.fillArc(startX + stone[0] - stoneSize / 2, startY + stone[1] - stoneSize / 2, stoneSize, stoneSize, 0, 360);
                }
            }
        }
        // The cursor frame sits in the box's middle, where the shift above puts the cursor cell.
        int left = x + width / 2 - cellW / 2;
        int top = y + height / 2 - cellH / 2;
        g.setColor(0x00A000);
        g.drawRect(left, top, cellW, cellH);
        // A second rectangle one pixel out makes the frame 2 pixels thick.
        g.drawRect(left - 1, top - 1, cellW + 2, cellH + 2);
        if (playerWon || computerWon) {
            Fonts.header.setColor(playerWon ? playerColor : computerColor);
            Fonts.header.drawString(g, playerWon ? Strings.getInstance().youWin : Strings.getInstance().tryAgain, x + width / 2, y + height - Fonts.header.getHeight() - 2, Graphics.HCENTER);
        }
    }
}
