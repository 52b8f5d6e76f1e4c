package app.chat;

import javax.microedition.lcdui.Graphics;

public abstract class Board {
    public boolean aiTurn;
    public int boardHeight;
    public int boardWidth;
    public boolean canPlay;
    public int cellH;
    public int[][][] cells;
    public int cellW;
    public int[] center;
    public int color1;
    public int color2;
    public boolean computerStarts;
    public boolean computerWon;
    public int[] lastMove;
    public boolean playerWon;
    public int stoneRadius;

    public Board(int value, int value2) {
    }

    protected void initBoard() {
    }

    protected void paintBoard(Graphics g, int value, int value2) {
    }

    public void resetGame() {
    }
}
