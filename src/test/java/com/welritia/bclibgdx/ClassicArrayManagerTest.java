/*
 * Unit tests of the classic board's touches, scoring, hints and powers, with the board driven
 * directly rather than through a game screen. setUp builds the host and main screen, sizes sprites
 * to the screen and lays out the board. It resets the static scores and colours a checkerboard so
 * that no match exists by chance. Each test then plants codes in pos and taps cells.
 */
package com.welritia.bclibgdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welritia.bubblecrushdeluxe.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicArrayManagerTest {

	ClassicArrayManager board;

	@Before
	public void setUp() {
		Host.setUp();
		Host.startMain();
		new SpriteManager(C.WIDTH, C.HEIGHT);
		board = new ClassicArrayManager();
		board.Calculate((int) C.WIDTH, (int) C.HEIGHT);
		// score and TotalBonus are static, so they outlive each board and must be reset for every
		// test.
		ClassicArrayManager.score = ClassicArrayManager.TotalBonus = 0;
		ClassicArrayManager.bonus = 15;
		checkerboard(board);
	}

	/** Colours the board as a checkerboard of blue and green, where no group reaches three. */
	static void checkerboard(ClassicArrayManager board) {
		// (i + j) % 2 alternates 0 and 1, so a cell's side neighbours always hold the other code.
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				board.pos[i][j] = (i + j) % 2;
	}

	void tap(int row, int column) {
		// Adds half a texture to the cell's x and y so the touch lands inside the cell, not on its
		// border.
		board.handleTouch(board.x[column] + SpriteManager.texWidth / 2, board.y[row] + SpriteManager.texHeight / 2);
	}

	int count(int code) {
		return count(board, code);
	}

	static int count(ClassicArrayManager board, int code) {
		int n = 0;
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				if (board.pos[i][j] == code)
					n++;
		return n;
	}

	@Test
	public void aMatchFloodsThroughJoinedSameColourBubblesOnly() {
		// an L of four pinks, and a fifth pink touching it only at a corner
		board.pos[0][0] = board.pos[1][0] = board.pos[2][0] = board.pos[2][1] = C.PINK;
		board.pos[3][2] = C.PINK;
		// The expected 400 is 100 for each of four pinks. The pink at (3,2) touches (2,1) only at
		// a corner, so it is not joined.
		tap(0, 0);
		assertEquals(C.NIL, board.pos[2][1]);
		assertEquals(4, count(C.NIL));
		// the corner pink stays (a new possibility may recolour it, but never clears it)
		assertTrue(board.pos[3][2] != C.NIL);
		assertEquals(400, ClassicArrayManager.score);
		assertEquals(25, ClassicArrayManager.TotalBonus);
		assertTrue(C.INCREMENT);

		board.pos[5][5] = board.pos[5][6] = board.pos[5][7] = C.RED;
		tap(5, 7);
		// Three reds add 300. Their bonus is 35, ten more than the first match's 25.
		assertEquals(700, ClassicArrayManager.score);
		assertEquals(25 + 35, ClassicArrayManager.TotalBonus);
	}

	@Test
	public void aMissShrinksTheGroupAndCutsTheBonus() {
		board.pos[4][4] = board.pos[4][5] = C.RED;
		ClassicArrayManager.TotalBonus = 130;
		// A pair is too small, so both cells become 20 plus their colour and nothing is scored.
		// TotalBonus drops by 100, from 130 to 30.
		tap(4, 5);
		assertEquals(20 + C.RED, board.pos[4][4]);
		assertEquals(20 + C.RED, board.pos[4][5]);
		assertEquals(0, ClassicArrayManager.score);
		assertEquals(30, ClassicArrayManager.TotalBonus);
		assertEquals(25, ClassicArrayManager.bonus);
		assertTrue(C.DECREMENT);

		ClassicArrayManager.TotalBonus = 80;
		// With 80 left, the next miss's cut of 100 stops at 0.
		tap(0, 0);
		assertEquals(0, ClassicArrayManager.TotalBonus);
	}

	@Test
	public void aTapOffTheBoardDoesNothing() {
		// One touch lands just right of the last column and one just below row 0. Neither may
		// clear or mark a cell.
		board.handleTouch(board.x[C.COLUMNS] + 5, board.y[0] + 5);
		board.handleTouch(board.x[0] + 5, board.y[0] - 5);
		assertEquals(0, count(C.NIL) + count(20) + count(21));
	}

	@Test
	public void theHintNeedsThreeJoinedBubbles() {
		board.pos[6][3] = board.pos[6][4] = C.PURPLE;
		// Two joined purples give no hint. Adding (7,4) makes an L of three, which does.
		assertFalse(board.getHint(6, 3));
		board.pos[7][4] = C.PURPLE;
		assertTrue(board.getHint(6, 3));
		assertEquals(2, board.hintStack.top);
	}

	@Test
	public void bombsBlastASquareClippedAtTheEdges() {
		board.pos[0][0] = C.POWER_BOMB;
		tap(0, 0);
		// 204 marks a blasted cell. A corner bomb's 3 by 3 square clips to 2 by 2, four cells. It
		// scores 150 for each of the three besides the bomb.
		assertEquals(4, count(204));
		assertEquals(3 * 150, ClassicArrayManager.score);

		board.pos[4][5] = C.POWER_BOMB_25;
		tap(4, 5);
		// In open board the larger bomb blasts 5 by 5, 25 cells. At the corner (8,10) it clips to
		// 3 by 3, 9 cells.
		assertEquals(4 + 25, count(204));

		board.pos[8][10] = C.POWER_BOMB_25;
		tap(8, 10);
		assertEquals(4 + 25 + 9, count(204));
		assertEquals((3 + 24 + 8) * 150, ClassicArrayManager.score);
	}

	@Test
	public void boardWidePowersHitWhatTheyName() {
		board.pos[3][3] = C.POWER_CLEARALL;
		tap(3, 3);
		assertEquals(C.RAWS * C.COLUMNS, count(C.NIL));
		assertEquals(98 * 150, ClassicArrayManager.score);
		assertTrue(GameView.isDrawClearAllScreen);

		setUp();
		// 300 plus a colour is a colour bomb. Every green on the checkerboard turns to 207 along
		// with the bomb, and the blues stay.
		board.pos[0][0] = 300 + C.GREEN;
		tap(0, 0);
		assertEquals(1 + 49, count(207));
		assertEquals(0, count(C.GREEN));
		assertEquals(49, count(C.BLUE));

		setUp();
		board.pos[0][0] = C.POWER_PLUS;
		tap(0, 0);
		for (int j = 0; j < C.COLUMNS; j++)
			assertEquals(204, board.pos[4][j]);
		for (int i = 0; i < C.RAWS; i++)
			assertEquals(204, board.pos[i][5]);
		// The plus takes row 4 and column 5 wherever it is tapped. Their crossing is counted once,
		// and the tapped cell gets a new colour from 0 to 4.
		assertEquals(C.COLUMNS + C.RAWS - 1, count(204));
		assertTrue(board.pos[0][0] >= 0 && board.pos[0][0] <= 4);

		setUp();
		board.pos[2][2] = C.POWER_RANDOMREMOVE;
		tap(2, 2);
		// Random remove takes 30 cells plus itself, scoring 150 for each of the 30.
		assertEquals(1 + 30, count(204));
		assertEquals(30 * 150, ClassicArrayManager.score);
		// with fewer than 30 bubbles left, it takes them all
		for (int i = 0; i < 7; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				board.pos[i][j] = C.NIL;
		board.pos[8][0] = C.POWER_RANDOMREMOVE;
		tap(8, 0);
		// With only rows 7 and 8 left, every remaining cell is taken, the power included.
		assertEquals(2 * C.COLUMNS, count(204));

		setUp();
		board.pos[6][7] = C.POWER_STAR;
		tap(6, 7);
		// The star fires either its row or its column. The code 202 left in the tapped cell says
		// it was the column.
		boolean column = board.pos[6][7] == 202;
		assertEquals(column ? C.RAWS - 1 : C.COLUMNS - 1, count(C.NIL));
		for (int k = 0; k < (column ? C.RAWS : C.COLUMNS); k++)
			if (k != (column ? 6 : 7))
				assertEquals(C.NIL, column ? board.pos[k][7] : board.pos[6][k]);
	}

	@Test
	public void colourFillRecoloursASquareClippedAtTheEdges() {
		board.pos[1][1] = C.POWER_RANDOMREMOVE;
		// The expected block is rows and columns 0 to 2, a reach of two clipped at the corner. The
		// power at (1,1) keeps its code, cells three away keep their checkerboard code, and
		// nothing is scored.
		board.FillColor(0, 0);
		int color = board.pos[0][0];
		for (int i = 0; i <= 2; i++)
			for (int j = 0; j <= 2; j++)
				if (i != 1 || j != 1)
					assertEquals(color, board.pos[i][j]);
		assertEquals(C.POWER_RANDOMREMOVE, board.pos[1][1]);
		assertEquals((3 + 3) % 2, board.pos[3][3]);
		assertEquals((0 + 3) % 2, board.pos[0][3]);
		assertEquals(0, ClassicArrayManager.score);
	}
}
