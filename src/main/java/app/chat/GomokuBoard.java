/*
 * Holds a 40 by 40 five-in-a-row board on top of Board, each cell storing 0 for empty or 1 or 2
 * for a stone. Player and computer moves go through placeStone and placeComputerStone. Both refuse
 * occupied cells, write the stone and call checkFive to set the win flags and stop play. resetGame
 * and initBoard set the cell size, the grid and the center. paintBoard draws grid lines that match
 * the pixel positions cellCenter returns.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;

public final class GomokuBoard extends Board {
    // Board class contains the needed functions to work with the board

    public  GomokuBoard() {
        super(600, 600);
    }

    // Getting the center of a cell from its row & col
    public final int[] cellCenter(int row,int col) {
        // board matrix row & col to board coordinates
        // x = col*W + W/2
        // y = row*H + H/2
        // x comes from col. With cellW 15, row 2 and col 3 give {52, 37}.
        int x = (col * this.cellW + (this.cellW / 2));
        int y = (row * this.cellH + (this.cellH / 2));
        return new int[] {x, y};

    }


    /**
     * Returns false without change on an occupied cell; otherwise writes stone[0] and, on a line
     * of five, marks the player as winner and stops play. pos is {row, col} and must lie on the
     * board.
     */
    public final boolean placeStone(int[] stone, int[] pos) {
        if((cells[pos[0]][pos[1]][0] == 2) || (cells[pos[0]][pos[1]][0] == 1)) {
            return false;

        }

        this.cells[pos[0]][pos[1]][0] = stone[0];

        if(this.checkFive(pos)) {
            this.playerWon = true;
            this.canPlay = false;

        }

        return true;
    }

    public final boolean placeComputerStone(int[] stone, int[] pos) {
        // lastMove and center are recorded before the occupancy check, so a refused move still
        // updates them. The stone written is always 1, whatever stone holds.
        aiTurn = true;
        lastMove = new int[2];
        lastMove[0] = pos[0];
        lastMove[1] = pos[1];

        center[0] = pos[0];
        center[1] = pos[1];

        if((cells[pos[0]][pos[1]][0] == 2) || (cells[pos[0]][pos[1]][0] == 1)) {
            return false;
        }

        this.cells[pos[0]][pos[1]][0] = 1;

        if(this.checkFive(pos)) {
            this.computerWon = true;
            this.canPlay = false;
        }

        return true;
    }


    /**
     * Counts runs of the placed value through a nine-cell window centred on pos in four
     * directions: vertical, horizontal, down-right diagonal and anti-diagonal. A mismatch resets
     * the count, while off-board cells are skipped without resetting it. Example: stones in rows 6
     * to 10 of column 10 and a move at (10,10) reach five at row 10 of the vertical scan.
     */
    private boolean checkFive(int[] pos) {
        int count = 0;

        int value = this.cells[pos[0]][pos[1]][0];

        // An empty cell can never form a line, so false returns at once.
        if((value != 2) && (value != 1)) {
            return false;
        }

        // Checking the vertical lines from [x-4, y] to [x+4, y]
        int row = pos[0] - 4;
        while(true) {
            if(row > pos[0] + 4) {
                break;

            }

            if((row < 0) || (row >= this.cells.length)) {


            }
            else if(this.cells[row][pos[1]][0] == value) {
                if(++count >= 5) {
                    return true;
                }
            }
            else {
                count = 0;
            }


            ++row;
        }

        int col;
        // Checking the horizontal lines from [x, y-4] to [x, y+4]
        count = 0;
        col = pos[1] - 4;
        while(true) {
            if(col > pos[1] + 4) {
                break;
            }

            if((col < 0) || (col >= this.cells[0].length)) {
            }
            else if(this.cells[pos[0]][col][0] == value) {
                if(++count >= 5) {
                    return true;
                }
            }
            else {
                count = 0;
            }

            ++col;
        }

        int diagRow = pos[0] - 4;
        int diagCol = pos[1] - 4;
        // Checking the diagonal right lines from [x-4, y-4] to [x+4, y+4]
        count = 0;
        while(true) {
            if(diagRow > pos[0] + 4) {
                break;
            }

            if((diagRow < 0) || (diagCol < 0) || (diagRow >= this.cells.length) || (diagCol >= this.cells[0].length)) {

            }
            else if(this.cells[diagRow][diagCol][0] == value) {
                if(++count >= 5) {
                    return true;
                }
            }
            else {
                count = 0;
            }

            ++diagRow;
            ++diagCol;
        }

        // antiCol starts four columns right and moves left as antiRow moves down, so with pos
        // (10,10) the scan visits (6,14) through (14,6).
        int antiCol = pos[1] + 4;

        //Checking the diagonal left lines from [x-4, y+4] to [x+4, y-4]
        int antiRow = pos[0] - 4;
        count = 0;
        while(true) {
            if(antiRow > (pos[0] + 4)) {
                break;
            }
            if((antiRow < 0) || (antiCol < 0) || (antiRow >= this.cells.length) || (antiCol >= this.cells[0].length)) {
            }
            else if(this.cells[antiRow][antiCol][0] == value) {
                if(++count >= 5) {
                    return true;

                }

            }

            else {
                count = 0;
            }

            ++antiRow;
            --antiCol;
        }

        return false;
    }



    protected final void paintBoard(Graphics g, int startX, int startY) {
        // painting the background
        g.setColor(16777215);
        g.fillRect(startX, startY, this.boardWidth, this.boardHeight);

        // painting the grid
        g.setColor(0);

        int i = 0;
        // i runs 0 through 40 inclusive, drawing 41 lines each way so the 40 cells get both outer
        // edges; with cellW 15 the last vertical line sits at startX + 600.
        while(i <= 40) {
            // painting the horizontal line
            g.drawLine(startX, startY + i * this.cellH, startX + this.boardWidth, startY + i * this.cellH);

            // painting the vertical line
            g.drawLine(startX + i * this.cellW, startY, startX + i * this.cellW, startY + this.boardHeight);

            ++i;
        }

    }

    public final void resetGame() {
        // RGB colours: 255 is blue for the computer and 16711680 red for the player.
        this.computerColor = 255;
        this.playerColor = 16711680;
        this.playerWon = false;
        this.computerWon = false;
        this.canPlay = true;

        // aiTurn follows computerStarts, so the computer moves first when that flag is set.
        if(computerStarts) {
            this.aiTurn = true;
        } else {
            this.aiTurn = false;
        }

        // 600 / 40 gives 15-pixel square cells and stones 13 pixels across.
        this.cellW = (this.boardWidth / 40);
        this.cellH =  this.cellW;
        this.stoneSize = (this.cellW - 2);
        this.cells = new int[40][40][1];
        this.center = new int[] {21,21};

        int i = 0;
        while(i < this.cells.length) {
            int j = 0;
            while(j < this.cells[i].length) {
                this.cells[i][j][0] = 0;
                ++j;
            }

            ++i;
        }
    }

    /**
     * Same colours, sizing and empty grid as resetGame, but the win flags, canPlay and aiTurn are
     * left as they are.
     */
    protected final void initBoard() {
        this.computerColor = 255;
        this.playerColor = 16711680;
        this.cellW = (this.boardWidth / 40);
        this.cellH = this.cellW;
        this.stoneSize = (this.cellW - 2);
        this.cells = new int[40][40][1];
        this.center = new int[] {21,21};

        int i = 0;
        while(i < this.cells.length) {
            int j = 0;
            while(j < this.cells[i].length) {
                this.cells[i][j][0] = 0;
                ++j;
            }

            ++i;
        }
    }
}
