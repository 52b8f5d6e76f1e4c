/*
 * Checks the Caro game that the home list opens, then the board's rules on fresh GomokuBoard
 * objects. The first test plays through emulator keys on the single MIDlet that ChatTest starts.
 * The other tests call placeStone with 2 for the player and placeComputerStone with 1 for the
 * phone, passing {row, col}. They then read cells[row][col][0], the two win flags, canPlay and the
 * center cursor. The line helper lays a run along one row, and stones counts the occupied cells.
 */
package app.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Caro against the phone: the game the home menu opens, then the board's rules (player's stones 2,
 * the computer's 1).
 */
public class GomokuTest {
    @BeforeClass
    public static void start() throws Exception {
        // startThroughTheSplash returns at once if the MIDlet already runs, so this class and
        // ChatTest share one start whichever runs first.
        ChatTest.startThroughTheSplash();
    }

    @Test
    public void homeMenuOpensTheGameFirePlaysThePhoneAnswersAndReplayEmptiesTheBoard() throws Exception {
        ChatTest.showHome();
        // the game is the home list's last entry
        int last = Config.commandList.length - 1;
        ((ListScreen) Config.commandList[3].screen).view.setFocus(last);
        // The fire key opens the focused home entry, which is the game's own screen in the command
        // list.
        ChatTest.key(-5);
        ChatTest.awaitScreen(Config.commandList[last].screen);
        GomokuBoard board = ((GomokuScreen) Game.currentScreen()).board;

        // The right key moves the cursor one column, so from the 21,21 that a new game sets, fire
        // puts the player's stone at 21,22 and the phone answers in the same step.
        ChatTest.key(-4);
        ChatTest.key(-5);
        assertEquals(2, board.cells[21][22][0]);
        // the phone blocks next to the stone, nearest the cursor, and the cursor goes to its stone
        assertEquals(1, board.cells[20][22][0]);
        assertArrayEquals(new int[] { 20, 22 }, board.center);
        // The left soft key opens the game's menu, and 1 runs its first entry, the replay.
        ChatTest.key(-6);
        ChatTest.key('1');
        assertEquals(0, stones(board));
    }

    @Test
    public void fiveInARowWinsOnEachLineForEitherSideAndEndsPlay() {
        // Each step is {row, col}: along a row, down a column, and the two diagonals.
        int[][] steps = { { 0, 1 }, { 1, 0 }, { 1, 1 }, { 1, -1 } };
        // the middle stone comes last, so the five runs through it both ways
        int[] order = { 0, 1, 3, 4, 2 };
        for (int i = 0; i < steps.length; i++) {
            GomokuBoard player = new GomokuBoard();
            GomokuBoard computer = new GomokuBoard();
            for (int k = 0; k < order.length; k++) {
                assertFalse(player.playerWon || computer.computerWon);
                // Cells run from 20,20 outward; for the step {1, -1} they are 20,20, 21,19, 22,18,
                // 23,17, 24,16.
                int[] pos = { 20 + order[k] * steps[i][0], 20 + order[k] * steps[i][1] };
                // The same cells go to two boards, so each side's five is checked on its own.
                assertTrue(player.placeStone(new int[] { 2 }, pos));
                assertTrue(computer.placeComputerStone(new int[] { 1 }, pos));
            }
            assertTrue(player.playerWon && !player.computerWon && !player.canPlay);
            assertTrue(computer.computerWon && !computer.playerWon && !computer.canPlay);
        }
        // four broken by the other side's stone are no five
        GomokuBoard board = new GomokuBoard();
        // The player holds row 5, columns 5 to 8 and 10, and the phone's stone at column 9 splits
        // them.
        line(board, 2, 5, 5, 4);
        line(board, 1, 5, 9, 1);
        line(board, 2, 5, 10, 1);
        assertFalse(board.playerWon);
    }

    @Test
    public void edgeCellsMakeFivesAndStopTheCursor() {
        GomokuBoard board = new GomokuBoard();
        // Row 0, columns 35 to 39, a five that ends on the right edge.
        line(board, 2, 0, 35, 5);
        assertTrue(board.playerWon);

        board = new GomokuBoard();
        // The anti-diagonal from 35,4 down to the corner at 39,0.
        for (int k = 4; k >= 0; k--) {
            board.placeComputerStone(new int[] { 1 }, new int[] { 39 - k, k });
        }
        assertTrue(board.computerWon);

        board.center = new int[] { 0, 39 };
        // At the top-right corner, up (-1) and right (-4) leave the cursor alone, while left (-3)
        // and down (-2) move it to 1,38.
        board.keyPressed(-1);
        board.keyPressed(-4);
        assertArrayEquals(new int[] { 0, 39 }, board.center);
        board.keyPressed(-3);
        board.keyPressed(-2);
        assertArrayEquals(new int[] { 1, 38 }, board.center);
    }

    @Test
    public void anOccupiedCellIsRefusedAndLeftAsItIs() {
        GomokuBoard board = new GomokuBoard();
        int[] pos = { 3, 4 };
        assertTrue(board.placeComputerStone(new int[] { 1 }, pos));
        assertFalse(board.placeStone(new int[] { 2 }, pos));
        assertFalse(board.placeComputerStone(new int[] { 1 }, pos));
        assertEquals(1, board.cells[3][4][0]);
        assertEquals(1, stones(board));
    }

    @Test
    public void thePhoneMakesItsOwnFiveBeforeBlockingAndBlocksAFour() {
        GomokuBoard board = new GomokuBoard();
        // Row 10 holds three player stones in columns 10 to 12, and fire at 10,13 makes the
        // fourth.
        line(board, 2, 10, 10, 3);
        board.center = new int[] { 10, 13 };
        board.keyPressed(-5);
        // a five would come at either end: it blocks the one nearer the cursor
        assertEquals(1, board.cells[10][14][0]);

        board = new GomokuBoard();
        line(board, 2, 10, 10, 3);
        // The phone's own four at row 20, columns 10 to 13, can be finished, so it takes 20,14 and
        // wins rather than blocking the player's four.
        line(board, 1, 20, 10, 4);
        board.center = new int[] { 10, 13 };
        board.keyPressed(-5);
        assertEquals(1, board.cells[20][14][0]);
        assertTrue(board.computerWon);
    }

    @Test
    public void newGameEmptiesTheBoardAndPlaysAgainAfterAWin() {
        GomokuBoard board = new GomokuBoard();
        line(board, 2, 7, 7, 5);
        // After the win canPlay is false; resetGame clears the stones and the flags and puts the
        // cursor back at 21,21.
        board.resetGame();
        assertEquals(0, stones(board));
        assertTrue(board.canPlay && !board.playerWon);
        assertArrayEquals(new int[] { 21, 21 }, board.center);
        // Fire places the player's stone and the phone answers, giving two stones.
        board.keyPressed(-5);
        assertEquals(2, stones(board));
    }

    // count stones of the value along a row from row, col
    private static void line(GomokuBoard board, int value, int row, int col, int count) {
        for (int k = 0; k < count; k++) {
            int[] pos = { row, col + k };
            // The expected value picks the side's own placing method, and each placement must be
            // accepted.
            assertTrue((value == 2) ? board.placeStone(new int[] { 2 }, pos) : board.placeComputerStone(new int[] { 1 }, pos));
        }
    }

    private static int stones(GomokuBoard board) {
        int count = 0;
        for (int row = 0; row < board.cells.length; row++) {
            for (int col = 0; col < board.cells[row].length; col++) {
                // A nonzero first slot counts as a stone of either side.
                count += (board.cells[row][col][0] != 0) ? 1 : 0;
            }
        }
        return count;
    }
}
