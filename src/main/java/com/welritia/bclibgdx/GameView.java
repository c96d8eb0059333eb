/*
 * Draws the puzzle board each frame from the integer cell codes in ClassicArrayManager.pos and
 * plays the frame-counted animations for powers, the progress bar and the countdown. It also turns
 * screen touches into board actions. create builds the sprites, the board model (through reload)
 * and fixed sprite offsets, and it must run before render or touchUp. After an intro rotation, a
 * short wait and a ready/go count, render calls drawScreen every frame and then layers the overlay
 * animations that the static and instance flags switch on. Status goes to PlayingFrame.handler as
 * messages 1 to 5. Power placement runs on java.util.Timer threads that write manager.pos while
 * render reads it, and dispose cancels those timers.
 */
package com.welritia.bclibgdx;

import android.os.Message;

import com.welritia.bubblecrushdeluxe.Music_Manager;
import com.welritia.bubblecrushdeluxe.PlayingFrame;
import com.welritia.bubblecrushdeluxe.PreferenceManager;
import com.welritia.bubblecrushdeluxe.TimeManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * As the libGDX listener and input processor, it keeps all animation progress in frame counters,
 * so animation speed depends on the frame rate.
 */
public class GameView implements ApplicationListener, InputProcessor {

	// W,H are of Main Screen...
	static float w, h;
	/**
	 * Board model, replaced by each reload. In pos, codes 0 to 4 are plain balls, 20 to 24 are
	 * balls still growing in, 300 to 304 are colour bombs, and the remaining codes are the C
	 * constants that drawScreen tests.
	 */
	public ClassicArrayManager manager;
	/**
	 * These flags are public and static, so other classes can start an overlay animation, and
	 * render reads them every frame; being static, they keep their values across GameView
	 * instances until staticVariableReinitialize clears them.
	 */
	public static boolean isDrawClearAllScreen = false;
	public static boolean isFlyWatchAniHandler = false;
	public static boolean isIniColorFill = false;
	public static boolean isDrawPlusPower = false;
	public static boolean isDrawTplusRaw = false;
	public static boolean isDrawTplusCol = false;
	public static boolean tCenterAnimation = false, tSquareAnimation = false;
	private SpriteBatch batch;
	SpriteManager sp;
	boolean isRotationOver = false;
	/**
	 * Playframe rotation for the intro: it falls by 3 per frame from 180, so the frame reaches 0
	 * on the 61st frame and isRotationOver is set on that same frame.
	 */
	int degrees = 180;
	int X_plus = 0;
	int Y_plus = 0;
	/**
	 * Horizontal slots filled by reload: x[0] stays 0 and each next slot adds one ball width plus
	 * getWidth(10).
	 */
	float x[] = new float[5];
	boolean greenSignalToDrawScreen = false;
	boolean isPreBomb = false;
	boolean isDuringBomb = false;
	boolean isDrawWaves = false;
	boolean isTimeWarn = false;
	boolean isClickedTimer = false;
	int delayCounter = 0;
	boolean flyStarPower = false;
	boolean IsTouch = false;
	/**
	 * Drop offset for the falling-in intro, subtracted from initialPosForColDownAnim and grown by
	 * drawScreen for each plain ball it draws.
	 */
	float tempHeight = C.BALLSIZE / 2;
	int tempCnt = 0;
	/**
	 * Number of frames a flight takes, which is also the length of the path arrays that
	 * computeFlightPath fills.
	 */
	int speed_to_move = 40;
	float rawClearInc = 0, colClearInc = 0;
	int rawCnt = 0, colCnt = 0;
	int readyCnt = 0, goCnt = 0;
	float speedX[] = new float[speed_to_move];
	float speedY[] = new float[speed_to_move];
	/**
	 * Index into speedX and speedY, shared by draw_fly, flyColorFill and flyWatch, and reset to 0
	 * when a flight ends.
	 */
	int step;
	Random random = new Random();
	/**
	 * Codes of the unlocked powers, filled once by addMarkedPower; list index i owns powerTime[i]
	 * and temptime[i].
	 */
	ArrayList<Integer> UnlockPowerList = new ArrayList<Integer>();
	int powerX;
	int powerY;
	int preBombAnimationCnt = 0;
	int tempPreBombCnt = 0;
	/**
	 * Per-cell frame counters for the bomb animation: the temp counter counts frames and the other
	 * picks the sprite frame.
	 */
	int powerCnt[][] = new int[30][30];
	int powerTempCnt[][] = new int[30][30];
	float colorBombX, colorBombY, bombX, bombY, halfBallAnimation,
			halfBallSize;
	public static float smallBubbleSize = C.BALLSIZE / 15;
	public static float inc;
	int screenClearCnt = 0;
	int screenClearTempCnt = 0;
	float clearAllX, clearAlly;
	/**
	 * One Timer per unlocked power, each replaced every cycle, so dispose always cancels the
	 * latest one.
	 */
	Timer powerTime[], temptime[];
	int nextPower;
	int colorCnt[][] = new int[30][30];
	int colorTempCnt[][] = new int[30][30];
	/**
	 * Seconds left, copied from tManager.rem every frame; below 10 it drives the warning sound and
	 * the extra-time pop-up.
	 */
	public static int time = 60;
	public static TimeManager tManager = new TimeManager();
	int plusPowerCnt = 0, plusPowerTempCnt = 0;
	float addPlusX, addPlusY;
	int tPlusCnt = 0, tPlusTempCnt = 0;
	Timer timerTointroducePower;
	int powerIntrogap = 2000, numberOfSelectedPower = 0;
	float plusHorizontalX, plusVerticalX,
			plusHorizontalY, plusVerticalY;
	float toLeftInc, toRightInc, toTopInc, toBottomInc, setPosY, setPosX;
	/**
	 * Start height of each ball in the intro: manager.y[i] plus (j + 1) * 6 ball sizes, so later
	 * columns start higher. With a ball size of 80, column 2 starts 1440 above its place.
	 */
	float initialPosForColDownAnim[][] = new float[C.RAWS][C.COLUMNS];
	AnimationHandler animationHandler[][] = new AnimationHandler[C.RAWS][C.COLUMNS];
	int xCnt[][] = new int[C.RAWS][C.COLUMNS];
	int yCnt[][] = new int[C.RAWS][C.COLUMNS];
	float zoom;
	float bottomY, topY, leftX, rightX;
	float tplusXInc, tplusXminus, tPlusYinc, TplusDownY = 0, TplusUpY = 0,
			TopBottomX, LeftRightY;
	float hintOffset;
	float smallBallCo;
	int TCntTemp, TCnt;
	float addZoom;
	int cnt, delayCnt;
	int starInPatternY, starInPatternX;
	float y;
	int setScoreCnt = 0;
	int timeUpCnt = 0;
	/**
	 * Camera used only to unproject touches into the same y-up coordinates the sprites use.
	 */
	private OrthographicCamera camera;
	float yIncrement, xIncrement, xxInc, yyInc;

	/**
	 * All of these are already zero by default in Java. Real setup waits for create, because
	 * sprites and textures need the libGDX context.
	 */
	public GameView() {

		xxInc = 0;
		yyInc = 0;
		xIncrement = 0;
		yIncrement = 0;
		TCntTemp = 0;
		TCnt = 0;
		cnt = 0;
		delayCnt = 0;
	}

	/**
	 * Called from create before the first frame, so an animation left running by an earlier
	 * GameView does not continue on the new board.
	 */
	void staticVariableReinitialize() {

		isIniColorFill = false;
		isDrawPlusPower = false;
		isDrawTplusRaw = false;
		isDrawTplusCol = false;
		tCenterAnimation = false;
		tSquareAnimation = false;
		isIniColorFill = false;
		isDrawPlusPower = false;
		isDrawTplusRaw = false;
		isDrawTplusCol = false;
		tCenterAnimation = false;
		tSquareAnimation = false;
		isDrawClearAllScreen = false;
		isFlyWatchAniHandler = false;
	}

	@Override
	public void create() {

		// getWidth reads these static copies of the screen size.
		w = C.WIDTH;
		h = C.HEIGHT;
		staticVariableReinitialize();
		batch = new SpriteBatch();
		sp = new SpriteManager(C.WIDTH, C.HEIGHT);
		sp.create_sprite();
		// hintOffset centres the larger hint sprite on a ball cell: with a ball of 80 and a sprite
		// 100 wide it is 40 - 50 = -10, so the sprite starts 10 units left of and below the ball's
		// corner.
		halfBallSize = C.BALLSIZE / 2;
		halfBallAnimation = sp.ballRemoveAnimation[0].getWidth() / 2;
		hintOffset = halfBallSize - halfBallAnimation;

		X_plus = (int) (sp.texWidth * 0.05);
		Y_plus = (int) (sp.texHeight * 0.05);

		// setToOrtho(false, ...) puts the origin at the bottom left with y pointing up.
		camera = new OrthographicCamera(w, h);
		camera.setToOrtho(false, w, h);
		// The clock restarts at 60 seconds and stays paused until the go count in drawScreen
		// resumes it.
		time = 60;
		tManager = new TimeManager();
		System.out.println("total reset..");
		tManager.total = 60;
		tManager.pause();
		// reload has to come before the loop below, which reads manager.y from the new board.
		reload();
		Gdx.input.setInputProcessor(this);
		zoom = C.BALLSIZE * 2 / 28;
		// These offsets centre the overlay sprites in the playframe or in a cell, or place them
		// just outside the frame edges, so the sliding animations can start there.
		clearAllX = sp.playframe.getWidth() / 2 - sp.ScreenClear[0].getWidth()
				/ 2;
		clearAlly = sp.playframe.getHeight() / 2
				- sp.ScreenClear[0].getHeight() / 2;
		bombX = halfBallSize - sp.bomb[0].getWidth() / 2;
		bombY = halfBallSize - sp.bomb[0].getHeight() / 2;
		colorBombX = halfBallSize - sp.AllPowerRemove[13].getWidth() / 2;
		colorBombY = halfBallSize - sp.AllPowerRemove[13].getHeight() / 2;
		plusHorizontalX = sp.playframe.getWidth() / 2
				- sp.RightClear[0].getWidth() / 2;
		plusVerticalX = sp.playframe.getWidth() / 2 - sp.UpClear[0].getWidth()
				/ 2;
		plusHorizontalY = sp.playframe.getHeight() / 2
				- sp.RightClear[0].getHeight() / 2;
		plusVerticalY = sp.playframe.getHeight() / 2 - sp.UpClear[0].getWidth()
				/ 2;
		tplusXInc = sp.playframe.getWidth();
		leftX = -sp.RightClear[0].getWidth();
		rightX = sp.playframe.getWidth();
		LeftRightY = sp.playframe.getHeight() / 2
				- sp.RightClear[0].getHeight() / 2;
		topY = sp.playframe.getHeight();
		bottomY = -sp.UpClear[0].getHeight();
		TopBottomX = sp.playframe.getWidth() / 2
				- sp.UpClear[0].getWidth() / 2;
		toTopInc = sp.playframe.getHeight() / 2;
		toBottomInc = sp.playframe.getHeight() / 2 - sp.UpClear[0].getHeight();
		toLeftInc = sp.playframe.getWidth() / 2 - sp.RightClear[0].getWidth();
		toRightInc = sp.playframe.getWidth() / 2;
		setPosY = halfBallSize - sp.RightClear[0].getHeight() / 2;
		setPosX = halfBallSize - sp.UpClear[0].getWidth() / 2;
		// Start positions above the frame for the falling-in intro animation
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				initialPosForColDownAnim[i][j] = manager.y[i] + ((j + 1) * 6)
						* C.BALLSIZE;

		// Runs after the board exists; the power timers only start later, when the go count ends.
		addMarkedPower();

	}

	/**
	 * Each true slot i in C.POWER_MARK adds code i + 102, so marks at slots 0 and 3 give [102,
	 * 105]; the timer arrays take the list size so that list indices match timer slots.
	 */
	void addMarkedPower() {

		for (int i = 0; i < C.POWER_MARK.length; i++)
			if (C.POWER_MARK[i])
				UnlockPowerList.add(i + 102);

		powerTime = new Timer[UnlockPowerList.size()];
		temptime = new Timer[UnlockPowerList.size()];
	}

	/**
	 * Runs on a power Timer thread. It retries random cells until it finds one that holds a plain
	 * ball and is not in the hint stack, stores the power there and starts the pre-bomb flash at
	 * that cell; powerX is the row and powerY the column.
	 */
	void setUnlockPower(int power) {
		powerX = random.nextInt(C.RAWS);
		powerY = random.nextInt(C.COLUMNS);
		boolean temp = isInHintStack(powerX, powerY);
		while (temp) {
			powerX = random.nextInt(C.RAWS);
			powerY = random.nextInt(C.COLUMNS);
			temp = isInHintStack(powerX, powerY);
		}
		if (UnlockPowerList.size() > 0) {
			// A colour bomb is stored as 300 plus a random colour 0 to 4, which drawScreen and
			// removePower treat as one power.
			if (UnlockPowerList.get(power) == C.POWER_COLORBOMB) {
				int j = random.nextInt(5);
				manager.pos[powerX][powerY] = 300 + j;
			} else
				manager.pos[powerX][powerY] = UnlockPowerList.get(power);
			isPreBomb = true;
		}
	}

	/**
	 * Returns true when the cell holds anything other than a plain ball (codes 0 to 4), or when
	 * it is listed in the hint stack.
	 */
	boolean isInHintStack(int i, int j) {
		if (manager.pos[i][j] < 0 || manager.pos[i][j] > 4)
			return true;
		for (int k = 0; k <= manager.hintStack.top; k++)
			if ((manager.hintStack.x[k] == i) && (manager.hintStack.y[k] == j))
				return true;
		return false;
	}

	/**
	 * Builds a fresh board model, gives it the screen size in whole pixels, then spaces the five
	 * slots in x by one ball width plus a gap scaled by getWidth.
	 */
	public void reload() {
		float ballSize;
		manager = new ClassicArrayManager();
		manager.Calculate((int) C.WIDTH, (int) C.HEIGHT);
		ballSize = sp.balls[0].getWidth();
		for (int i = 0; i < 5; i++)
			if (i > 0) {
				x[i] = x[i - 1] + ballSize + getWidth(10f);
			}
	}

	@Override
	public void render() {
		// The frame is cleared to white before anything else is drawn; batch.begin and the
		// matching end below bracket every draw call in this frame.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		sp.BackGround.draw(batch);

		// Every 35th frame the score message goes out and the progress bar shrinks a little.
		setScoreCnt++;
		if (setScoreCnt == 35) {
			setScoreCnt = 0;
			setScore();
		}

		if (!isRotationOver) {

			sp.playframe.setRotation(degrees);
			degrees = degrees - 3;
			if (degrees < 0) {
				isRotationOver = true;
			}
		}

		sp.playframe.draw(batch);
		sp.progressBarBg.draw(batch);
		// After the rotation, 43 more frames pass before message 1 is sent and the board begins to
		// draw.
		if (isRotationOver) {
			if (!greenSignalToDrawScreen) {
				delayCounter++;
				if (delayCounter == 43) {
					delayCounter = 0;

					greenSignalToDrawScreen = true;
					Message msg = new Message();
					msg.what = 1;
					PlayingFrame.handler.sendMessage(msg);

				}
			}
			if (greenSignalToDrawScreen) {

				drawScreen();
				// Draw order sets layering: board first, then hints, pre-bomb flash, full-screen
				// clear, flights, waves, and the plus and T effects on top.
				if (manager.drawHint)
					drawhint();
				drawPreBombAnimation();
				if (isDrawClearAllScreen)
					DrawClearScreen();

				if (flyStarPower)
					draw_fly();

				// The flag makes the path get computed only on the first frame of the flight;
				// flyColorFill then walks it one step per frame.
				if (manager.flyColorFill) {
					if (!isIniColorFill) {
						isIniColorFill = true;
						computeFlightPath(manager.colorFillSourceX,
								manager.colorFillSourceY, manager.colorFillDesX,
								manager.colorFillDesY);
					}
					flyColorFill();
				}

				if (isDrawWaves)
					drawWaves(manager.colorFillY, manager.colorFillX);

				// The watch flies to 90% of the width and 30% of the height, which is (1152, 216)
				// on a 1280 by 720 screen.
				if (manager.flyWatch) {
					if (!isFlyWatchAniHandler) {
						isFlyWatchAniHandler = true;
						computeFlightPath(manager.TimeXPos, manager.TimeYPos,
								0.9f * C.WIDTH, 0.3f * C.HEIGHT);
					}
					flyWatch();
				}

				// The plus effect moves four sprites outward from the frame centre by a tenth of a
				// sprite size per frame. Its sprite frame advances every 10 frames, so it ends
				// after 120 frames, once frame 12 has been drawn.
				if (isDrawPlusPower) {

					plusPowerTempCnt++;
					if (plusPowerTempCnt == 10) {
						plusPowerTempCnt = 0;
						plusPowerCnt++;
					}
					sp.RightClear[plusPowerCnt].setPosition(plusHorizontalX
							+ addPlusX, plusHorizontalY);
					sp.RightClear[plusPowerCnt].draw(batch);
					sp.UpClear[plusPowerCnt].setPosition(plusVerticalX,
							plusVerticalY - sp.UpClear[0].getHeight() / 2
									+ addPlusY);
					sp.UpClear[plusPowerCnt].draw(batch);
					sp.LeftClear[plusPowerCnt].setPosition(plusHorizontalX
							- addPlusX, plusHorizontalY);
					sp.LeftClear[plusPowerCnt].draw(batch);
					sp.DownClear[plusPowerCnt].setPosition(plusVerticalX,
							plusVerticalY - addPlusY);
					sp.DownClear[plusPowerCnt].draw(batch);

					addPlusX += sp.RightClear[plusPowerCnt].getWidth() / 10;
					addPlusY += sp.UpClear[plusPowerCnt].getHeight() / 10;

					if (plusPowerCnt == 12) {
						plusPowerCnt = 0;
						isDrawPlusPower = false;
						addPlusX = 0;
						addPlusY = 0;
					}

				}

				// First T-plus phase: a sprite slides left from the right frame edge along row
				// tplusY. Once its x is within one ball size of 0, the manager blasts the column
				// and the vertical phase begins.
				if (isDrawTplusRaw) {
					tPlusTempCnt++;
					if (tPlusTempCnt == 4) {
						tPlusTempCnt = 0;
						tPlusCnt++;
					}
					sp.LeftClear[tPlusCnt].setPosition(tplusXInc
							- tplusXminus, manager.tplusY + halfBallSize
							- sp.LeftClear[tPlusCnt].getHeight() / 2);
					sp.LeftClear[tPlusCnt].draw(batch);
					tplusXminus += sp.LeftClear[tPlusCnt].getWidth() / 10;
					if (tPlusCnt == 12)
						tPlusCnt = 0;
					if (tplusXInc - tplusXminus <= C.BALLSIZE) {

						isDrawTplusRaw = false;
						isDrawTplusCol = true;
						tplusXminus = 0;
						manager.blastColOfTplusPower();
					}
				}

				// Second T-plus phase: two sprites move up and down from tplusY at the first
				// column's x, and it stops only when both have passed the screen edges.
				if (isDrawTplusCol) {

					tPlusTempCnt++;
					if (tPlusTempCnt == 4) {
						tPlusTempCnt = 0;
						tPlusCnt++;
					}
					sp.UpClear[tPlusCnt].setPosition(manager.x[0]
							+ halfBallSize - sp.UpClear[tPlusCnt].getWidth()
							/ 2, manager.tplusY + TplusUpY);
					sp.UpClear[tPlusCnt].draw(batch);

					sp.DownClear[tPlusCnt].setPosition(manager.x[0]
							+ halfBallSize - sp.UpClear[tPlusCnt].getWidth()
							/ 2, manager.tplusY - TplusUpY);
					sp.DownClear[tPlusCnt].draw(batch);
					TplusUpY += sp.UpClear[tPlusCnt].getHeight() / 10;
					if (tPlusCnt == 12)
						tPlusCnt = 0;
					if (manager.tplusY + TplusUpY >= C.HEIGHT
							&& manager.tplusY - TplusUpY <= 0) {
						TplusUpY = 0;
						isDrawTplusCol = false;
					}
				}

				// T-power centre phase: four sprites close in from outside the frame, with the
				// vertical pair lagging the horizontal pair by one ball size. When the left-moving
				// sprite is within one ball size of 0, the manager blasts the square and the
				// square phase starts.
				if (tCenterAnimation) {

					TCntTemp++;

					if (TCntTemp == 4) {
						TCntTemp = 0;
						TCnt++;
					}

					sp.LeftClear[TCnt].setPosition(rightX - xIncrement,
							LeftRightY);
					sp.LeftClear[TCnt].draw(batch);

					sp.RightClear[TCnt].setPosition(leftX + xIncrement,
							LeftRightY);
					sp.RightClear[TCnt].draw(batch);

					sp.UpClear[TCnt].setPosition(TopBottomX, bottomY
							+ yIncrement);
					sp.UpClear[TCnt].draw(batch);

					sp.DownClear[TCnt].setPosition(TopBottomX, topY
							- yIncrement);
					sp.DownClear[TCnt].draw(batch);

					if (TCnt == 12)
						TCnt = 0;
					xIncrement = xIncrement + sp.RightClear[TCnt].getWidth()
							/ 12;
					yIncrement = xIncrement - C.BALLSIZE;
					if (rightX - xIncrement <= C.BALLSIZE) {
						tCenterAnimation = false;
						tSquareAnimation = true;
						yIncrement = 0;
						xIncrement = 0;
						manager.blastInSquareShape();
					}

				}

				// T-power square phase: sprites run outward along the first and last rows and the
				// first and last columns, moving a 25th of a sprite width per frame, until the
				// left one is over half its width past the left edge.
				if (tSquareAnimation) {

					TCntTemp++;

					if (TCntTemp == 4) {
						TCntTemp = 0;
						TCnt++;
					}

					// Left side Clear...
					sp.LeftClear[TCnt].setPosition(toLeftInc - xxInc,
							manager.y[0] + setPosY);
					sp.LeftClear[TCnt].draw(batch);

					// Right side Clear...
					sp.RightClear[TCnt].setPosition(toRightInc + xxInc,
							manager.y[0] + setPosY);
					sp.RightClear[TCnt].draw(batch);

					// Left side bottom Clear...
					sp.LeftClear[TCnt].setPosition(toLeftInc - xxInc,
							manager.y[C.RAWS - 1] + halfBallSize
									- sp.LeftClear[TCnt].getHeight() / 2);
					sp.LeftClear[TCnt].draw(batch);

					// Right side bottom Clear...
					sp.RightClear[TCnt].setPosition(toRightInc + xxInc,
							manager.y[C.RAWS - 1] + halfBallSize
									- sp.LeftClear[TCnt].getHeight() / 2);
					sp.RightClear[TCnt].draw(batch);

					// Up side Clear...
					sp.UpClear[TCnt].setPosition(manager.x[0] + setPosX,
							toTopInc + yyInc);
					sp.UpClear[TCnt].draw(batch);
					sp.DownClear[TCnt].setPosition(manager.x[0] + setPosX,
							toBottomInc - yyInc);
					sp.DownClear[TCnt].draw(batch);

					// Last column Up and Down Clear...
					sp.UpClear[TCnt].setPosition(manager.x[C.COLUMNS - 1]
							+ halfBallSize - sp.UpClear[TCnt].getWidth() / 2,
							toTopInc + yyInc);
					sp.UpClear[TCnt].draw(batch);

					sp.DownClear[TCnt].setPosition(manager.x[C.COLUMNS - 1]
							+ halfBallSize - sp.DownClear[TCnt].getWidth() / 2,
							toBottomInc - yyInc);
					sp.DownClear[TCnt].draw(batch);

					// The sprite frame wraps after 12 has been drawn, so these animations use
					// frames 0 to 12.
					if (TCnt == 12)
						TCnt = 0;
					xxInc = xxInc + sp.RightClear[TCnt].getWidth() / 25;
					yyInc = xxInc - C.BALLSIZE;
					if (toLeftInc - xxInc < -sp.LeftClear[0].getWidth() / 2) {
						tSquareAnimation = false;
						yyInc = 0;
						xxInc = 0;
					}
				}

			}
		}

		// C.INCREMENT is a one-shot request set by other code and cleared here. The full bar width
		// is 231 * WIDTH / 1280, which is 231 at a width of 1280.
		if (C.INCREMENT) {
			C.INCREMENT = false;
			// If one more tenth of the full width would overflow the bar, the bar counts as full:
			// it goes back to zero and a star flies from its home to a random cell.
			if ((sp.progressBar.getWidth() + 231 * C.WIDTH / 1280 / 10) > 231 * C.WIDTH / 1280) {
				sp.progressBar.setSize(231 * C.WIDTH / 1280 + 1,
						sp.progressBar.getHeight());
				int i = random.nextInt(C.RAWS);
				int j = random.nextInt(C.COLUMNS);
				starInPatternX = j;
				starInPatternY = i;
				flyStarPower = true;
				sp.progressBar.setSize(0, sp.progressBar.getHeight());
				computeFlightPath(sp.starX, sp.starY, manager.x[j], manager.y[i]);
			} else {
				// Otherwise the bar is cut again from the progress texture, wider by full *
				// no_bubbles / 100; at width 100 with no_bubbles 10 and a full width of 231, the
				// new region is 123 wide.
				sp.rgn = new TextureRegion(
						sp.progress,
						0,
						0,
						(int) (sp.progressBar.getWidth() + 231 * C.WIDTH
								/ 1280 * manager.no_bubbles / 100), 43);
				sp.progressBar = new Sprite(sp.rgn);
				sp.progressBar.setSize((int) (sp.progressBar.getWidth()),
						(C.HEIGHT * 43) / 720);
				sp.progressBar.setPosition((float) 0.810 * C.WIDTH,
						(float) (0.875 * C.HEIGHT));
			}
		}
		// C.DECREMENT is also one-shot. The bar drops to zero if it would go below one thirtieth
		// of the full width; otherwise it loses 5%, so 200 becomes 190.
		if (C.DECREMENT) {
			C.DECREMENT = false;
			if (sp.progressBar.getWidth() < 0)
				sp.progressBar.setSize(0, sp.progressBar.getHeight());
			else if ((sp.progressBar.getWidth() - 231 * C.WIDTH / 1280 / 30) < 0)
				sp.progressBar.setSize(0, sp.progressBar.getHeight());
			else {
				sp.rgn = new TextureRegion(
						sp.progress,
						0,
						0,
						(int) (sp.progressBar.getWidth() - (sp.progressBar
								.getWidth() * 0.05)), 43);
				sp.progressBar = new Sprite(sp.rgn);
				sp.progressBar.setSize((int) (sp.progressBar.getWidth()),
						(C.HEIGHT * 43) / 720);
				sp.progressBar.setPosition((float) 0.810 * C.WIDTH,
						(float) (0.875 * C.HEIGHT));
			}
		}
		// Height is reset every frame to 43/720 of the screen height, which is 43 at 720, after
		// any resize above.
		sp.progressBar.setSize((int) (sp.progressBar.getWidth()),
				(C.HEIGHT * 43) / 720);
		sp.progressBar.draw(batch);
		sp.powerIcon.draw(batch);
		sp.star.draw(batch);
		// While the flag is set, tempCnt counts frames; starting from 0, message 2 goes out on the
		// third frame and the flag is cleared.
		if (PlayingFrame.isLayoutVisible) {

			if (tempCnt == 2) {
				tempCnt = 0;
				PlayingFrame.isLayoutVisible = false;
				Message msg = new Message();
				msg.what = 2;
				PlayingFrame.handler.sendMessage(msg);
			}
			tempCnt++;
		}

		// The clock is updated before time is read, so the warning, pop-up and time-up checks
		// below use this frame's value.
		tManager.calculate();
		if (time < 10) {
			if (isClickedTimer)
				isClickedTimer = false;

			// isTimeWarn makes the warning sound start once per stretch under 10 seconds; above 10
			// the stop call runs every frame.
			if (!isTimeWarn) {
				isTimeWarn = true;
				Music_Manager.timeWarnPlaying();
			}

			// The extra-time pop-up only shows when at least 50 coins are there to pay for it.
			if (PreferenceManager.getGoldCoin() >= 50)
				sp.timerPopUp.draw(batch);
		} else {
			Music_Manager.timeWarnStop();
			isTimeWarn = false;
		}

		// On time-up, touches are ignored and the time-over sound plays on the first frame only.
		// Message 5 still goes out every frame, and after 120 frames message 4 is sent.
		if (tManager.over) {

			IsTouch = false;
			timeUpCnt++;

			if (timeUpCnt == 1) {
				Music_Manager.timeOver();
				Music_Manager.timeWarnStop();
			}
			sp.time.draw(batch);
			sp.up.draw(batch);
			time = tManager.rem;
			Message msg = new Message();
			msg.what = 5;
			PlayingFrame.handler.sendMessage(msg);

			if (timeUpCnt == 120) {
				Message msg2 = new Message();
				msg2.what = 4;
				PlayingFrame.handler.sendMessage(msg2);
				time = tManager.rem;
			}
		} else {
			time = tManager.rem;
			Message msg = new Message();
			msg.what = 5;
			PlayingFrame.handler.sendMessage(msg);
		}
		batch.end();

	}

	/**
	 * Sends message 3 and then shrinks the bar by 0.70% of the full width, which is about 1.6 at a
	 * full width of 231. Below 1% of the full width it drops to zero. render later resets the
	 * height to the scaled value.
	 */
	void setScore() {

		Message msg = new Message();
		msg.what = 3;
		PlayingFrame.handler.sendMessage(msg);

		if (sp.progressBar.getWidth() - (C.WIDTH * 231 / 1280) * 1 / 100 < 0)
			sp.progressBar.setSize(0, sp.progressBar.getHeight());
		else {
			sp.rgn = new TextureRegion(
					sp.progress,
					0,
					0,
					(int) (sp.progressBar.getWidth() - (C.WIDTH * 231 / 1280)
							* 0.70 / 100), 43);
			sp.progressBar = new Sprite(sp.rgn);
			sp.progressBar.setSize((int) (sp.progressBar.getWidth()), 43);
			sp.progressBar.setPosition((float) 0.810 * C.WIDTH,
					(float) (0.875 * C.HEIGHT));
		}
	}

	/**
	 * Called with (colorFillY, colorFillX), so i is the row. The frame advances every 2 frames;
	 * the colour-fill sound plays while the counter is 10, and the effect ends at 23. The sprite
	 * is five ball sizes square, centred on the cell. The counter is shared with DrawClearScreen.
	 */
	void drawWaves(int i, int j) {

		screenClearTempCnt++;

		if (screenClearTempCnt == 2) {
			screenClearCnt++;
			screenClearTempCnt = 0;
		}

		if (screenClearCnt == 10)
			Music_Manager.colorFill();

		if (screenClearCnt == 23) {
			isDrawWaves = false;
			screenClearCnt = 0;
		}

		sp.ScreenClear[screenClearCnt].setSize(halfBallSize * 10, halfBallSize
				* 10);
		sp.ScreenClear[screenClearCnt].setPosition(manager.x[j] + halfBallSize
				- sp.ScreenClear[screenClearCnt].getWidth() / 2,
				manager.y[i] + halfBallSize
						- sp.ScreenClear[screenClearCnt].getHeight() / 2);
		sp.ScreenClear[screenClearCnt].draw(batch);

	}

	/**
	 * The hint frame advances every fourth call and cycles 0 to 11. Hint stack x is the row and y
	 * the column, so they index manager.y and manager.x.
	 */
	void drawhint() {

		delayCnt++;
		if (delayCnt > 3) {
			delayCnt = 0;
			cnt++;
			if (cnt > 11)
				cnt = 0;
		}

		for (int i = 0; i <= manager.hintStack.top; i++) {
			sp.ballRemoveAnimation[cnt].setPosition(
					manager.x[manager.hintStack.y[i]] + hintOffset,
					manager.y[manager.hintStack.x[i]] + hintOffset);
			sp.ballRemoveAnimation[cnt].draw(batch);
		}
	}

	/**
	 * The sprite is stretched to a square the width of the playframe and advances every 2 frames
	 * until the counter reaches 22.
	 */
	void DrawClearScreen() {

		screenClearTempCnt++;
		if (screenClearTempCnt == 2) {
			screenClearCnt++;
			screenClearTempCnt = 0;
		}
		if (screenClearCnt == 22) {
			screenClearCnt = 0;
			isDrawClearAllScreen = false;
		}
		sp.ScreenClear[screenClearCnt].setSize(sp.playframe.getWidth(),
				sp.playframe.getWidth());
		sp.ScreenClear[screenClearCnt].setPosition(clearAllX, clearAlly);
		sp.ScreenClear[screenClearCnt].draw(batch);
	}

	/**
	 * When the last path step is drawn, the manager fills colour at the target cell and the wave
	 * effect starts from there.
	 */
	void flyColorFill() {

		sp.Powers[sp.colorfill].setPosition(speedX[step], speedY[step]);
		sp.Powers[sp.colorfill].draw(batch);
		step++;

		if (step >= speed_to_move) {
			step = 0;
			manager.flyColorFill = false;
			manager.FillColor(manager.colorFillY, manager.colorFillX);
			isDrawWaves = true;
		}

	}

	/**
	 * Landing adds 5 seconds to the clock total.
	 */
	void flyWatch() {

		sp.Powers[sp.Time].setPosition(speedX[step], speedY[step]);
		sp.Powers[sp.Time].draw(batch);
		step++;

		if (step >= speed_to_move) {
			step = 0;
			manager.flyWatch = false;
			tManager.total += 5;
		}
	}

	/**
	 * The reset check runs before drawing, so sprite frames 0 to 13 are shown, each for 3 frames,
	 * which is 42 frames in all. The bomb icon sits on the chosen cell for the whole time.
	 */
	void drawPreBombAnimation() {
		if (preBombAnimationCnt == 14) {
			preBombAnimationCnt = 0;
			isPreBomb = false;
		}
		if (isPreBomb) {

			sp.Powers[sp.Bomb].setPosition(manager.x[powerY],
					manager.y[powerX]);
			sp.Powers[sp.Bomb].draw(batch);

			sp.Pre_Bomb[preBombAnimationCnt].setPosition(manager.x[powerY]
					+ halfBallSize - sp.Pre_Bomb[preBombAnimationCnt].getWidth()
					/ 2, manager.y[powerX] + halfBallSize
					- sp.Pre_Bomb[preBombAnimationCnt].getHeight() / 2);
			sp.Pre_Bomb[preBombAnimationCnt].draw(batch);

			tempPreBombCnt++;
			if (tempPreBombCnt == 3) {
				tempPreBombCnt = 0;
				preBombAnimationCnt++;
			}
		}
	}

	/**
	 * When the flight ends, the cell picked in render becomes a star power.
	 */
	private void draw_fly() {
		sp.star.setPosition(speedX[step], speedY[step]);
		sp.star.draw(batch);
		step = step + 1;

		if (step >= speed_to_move) {

			step = 0;
			flyStarPower = false;
			manager.pos[starInPatternY][starInPatternX] = C.POWER_STAR;
		}
	}

	/**
	 * The sprite slides right along row i from x 0 by a tenth of its width per frame. Past 12 ball
	 * sizes the cell becomes NIL with counter 15, which drawAnimation does not draw but collapses
	 * on its first call.
	 */
	private void drawRawDischargeAnimation(int i, int j) {

		sp.RightClear[rawCnt].setPosition(rawClearInc, manager.y[i]
				+ (C.BALLSIZE / 2) - (sp.RightClear[rawCnt].getHeight() / 2));
		rawClearInc = rawClearInc + (sp.RightClear[rawCnt].getWidth() / 10);
		sp.RightClear[rawCnt].draw(batch);
		sp.star.setPosition(sp.starX, sp.starY);
		rawCnt++;
		if (rawCnt == 15)
			rawCnt = 0;

		if (rawClearInc > C.BALLSIZE * 12) {

			rawClearInc = 0;
			manager.Animation_Counter[i][j] = 15;
			manager.pos[i][j] = C.NIL;
		}

	}

	/**
	 * The same idea as the row discharge, upward along column j. Past 9 ball sizes the counter is
	 * set to 10, so drawAnimation shows frames 10 and 11 before the column collapses.
	 */
	private void drawColDischargeAnimation(int i, int j) {

		sp.UpClear[colCnt].setPosition(manager.x[j] + (C.BALLSIZE / 2)
				- (sp.UpClear[colCnt].getWidth() / 2), colClearInc);
		colClearInc = colClearInc + (sp.UpClear[colCnt].getHeight() / 12);
		sp.UpClear[colCnt].draw(batch);
		sp.star.setPosition(sp.starX, sp.starY);
		colCnt++;
		if (colCnt == 15)
			colCnt = 0;

		if (colClearInc > C.BALLSIZE * 9) {

			colClearInc = 0;
			manager.Animation_Counter[i][j] = 10;
			manager.pos[i][j] = C.NIL;
		}

	}

	/**
	 * Walks every cell from the last row and column back to 0 and draws it according to its code
	 * in pos; NIL and the discharge codes hand off to the animation methods.
	 */
	private void drawScreen() {

		for (int i = C.RAWS - 1; i >= 0; i--)
			for (int j = C.COLUMNS - 1; j >= 0; j--) {

				if ((manager.pos[i][j] >= 0) && (manager.pos[i][j] <= 4)) {

					// Drop phase: it lasts while the last cell's start point, less tempHeight, is
					// more than a ball above its place. A column snaps into place once its row-0
					// start comes within one ball size; tempHeight grows for each plain ball
					// drawn, so a full board falls faster.
					if ((initialPosForColDownAnim[C.RAWS - 1][C.COLUMNS - 1]
							- tempHeight > C.BALLSIZE)) {
						if ((initialPosForColDownAnim[0][j] - tempHeight < C.BALLSIZE)) {
							sp.balls[manager.pos[i][j]].setPosition(
									manager.x[j], manager.y[i]);
							sp.balls[manager.pos[i][j]].draw(batch);
						} else {
							sp.balls[manager.pos[i][j]].setPosition(
									manager.x[j],
									initialPosForColDownAnim[i][j]
											- tempHeight);
							sp.balls[manager.pos[i][j]].draw(batch);
						}

						tempHeight += C.BALLSIZE / 150;
					} else {
						if ((manager.pos[i][j] >= 0)
								&& (manager.pos[i][j] <= 4)) {
							sp.balls[manager.pos[i][j]].setPosition(
									manager.x[j], manager.y[i]);
							sp.balls[manager.pos[i][j]].draw(batch);
						}
						// readyCnt and goCnt count plain-ball draws, not frames, so a 64-ball
						// board moves them by 64 per frame. The ready sound plays at 501; at goCnt
						// 1000 the hint timer, the power cycle, touch and the clock all start.
						if (readyCnt < 1000) {
							readyCnt++;
							if (readyCnt == 501)
								Music_Manager.readyGo();
							sp.ready.draw(batch);
						}
						if (readyCnt == 1000 && goCnt < 1000) {
							goCnt++;
							sp.go.draw(batch);
							if (goCnt == 1000) {
								manager.starttimer();
								if (UnlockPowerList.size() > 0)
									powerManagement();
								IsTouch = true;
								tManager.resume();
							}
						}
					}

				} else if ((manager.pos[i][j] >= 20) && (manager.pos[i][j] <= 24)) {

					// A growing ball is drawn from a copy of its colour sprite at smallBubbleSize
					// + inc. inc is static and grows by a 15th of a ball for each one drawn; once
					// the size passes a ball, the code drops by 20 to the plain colour.
					Sprite s = new Sprite(sp.balls[manager.pos[i][j] - 20]);
					s.setSize(smallBubbleSize + inc, smallBubbleSize + inc);
					inc += C.BALLSIZE / 15;
					if ((manager.pos[i][j] >= 20) && (manager.pos[i][j] <= 24)) {
						s.setPosition(
								manager.x[j] + (C.BALLSIZE / 2) - s.getWidth()
										/ 2,
								manager.y[i] + (C.BALLSIZE / 2) - s.getWidth()
										/ 2);
						s.draw(batch);
					}
					if (smallBubbleSize + inc > C.BALLSIZE) {
						manager.pos[i][j] -= 20;
						sp.balls[manager.pos[i][j]].setSize(C.BALLSIZE,
								C.BALLSIZE);
					}
				}

				else if (manager.pos[i][j] == C.POWER_STAR) {

					sp.star.setPosition(manager.x[j], manager.y[i]);
					sp.star.draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_BOMB) {

					sp.Powers[sp.Bomb].setPosition(manager.x[j], manager.y[i]);
					sp.Powers[sp.Bomb].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_BOMB_ANIMATION) {

					// The bomb frame advances every 2 frames; at frame 14 the column above closes
					// over the cell.
					powerTempCnt[i][j]++;
					if (powerTempCnt[i][j] == 2) {
						powerTempCnt[i][j] = 0;
						powerCnt[i][j]++;
					}
					if (manager.pos[i][j] == C.POWER_BOMB_ANIMATION) {

						sp.bomb[powerCnt[i][j]]
								.setPosition(manager.x[j] + bombX, manager.y[i]
										+ bombY);
						sp.bomb[powerCnt[i][j]].draw(batch);
					}
					if (powerCnt[i][j] == 14) {
						powerCnt[i][j] = 0;
						addJustBubbleSpace(i, j);
					}
				}

				else if (manager.pos[i][j] == C.POWER_BOMB_25) {

					sp.Powers[sp.bombtf].setPosition(manager.x[j], manager.y[i]);
					sp.Powers[sp.bombtf].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_CLEARALL) {

					sp.Powers[sp.clearall].setPosition(manager.x[j],
							manager.y[i]);
					sp.Powers[sp.clearall].draw(batch);
				}

				else if ((manager.pos[i][j] >= 300)
						&& (manager.pos[i][j] <= 304)) {

					sp.ColorBomb[manager.pos[i][j] - 300].setPosition(
							manager.x[j], manager.y[i]);
					sp.ColorBomb[manager.pos[i][j] - 300].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_COLORBOMB_ANIMATION) {

					// The colour bomb frame advances every 3 frames; at 14 the column closes over
					// the cell in the same way.
					colorTempCnt[i][j]++;
					if (colorTempCnt[i][j] == 3) {
						colorTempCnt[i][j] = 0;
						colorCnt[i][j]++;
					}
					if (manager.pos[i][j] == C.POWER_COLORBOMB_ANIMATION) {

						sp.AllPowerRemove[colorCnt[i][j]]
								.setPosition(manager.x[j] + colorBombX,
										manager.y[i] + colorBombY);
						sp.AllPowerRemove[colorCnt[i][j]].draw(batch);
					}
					if (colorCnt[i][j] == 14) {
						colorCnt[i][j] = 0;
						addJustBubbleSpace(i, j);
					}
				}

				else if (manager.pos[i][j] == C.POWER_COLORFILL) {

					sp.Powers[sp.colorfill].setPosition(manager.x[j],
							manager.y[i]);
					sp.Powers[sp.colorfill].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_RANDOMREMOVE) {

					sp.Powers[sp.randomremove].setPosition(manager.x[j],
							manager.y[i]);
					sp.Powers[sp.randomremove].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_TIME) {

					sp.Powers[sp.Time].setPosition(manager.x[j], manager.y[i]);
					sp.Powers[sp.Time].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_PLUS) {

					sp.Powers[sp.pluspower].setPosition(manager.x[j],
							manager.y[i]);
					sp.Powers[sp.pluspower].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_TPLUS) {

					sp.Powers[sp.tplus].setPosition(manager.x[j], manager.y[i]);
					sp.Powers[sp.tplus].draw(batch);
				}

				else if (manager.pos[i][j] == C.POWER_T) {

					sp.Powers[sp.tpower]
							.setPosition(manager.x[j], manager.y[i]);
					sp.Powers[sp.tpower].draw(batch);
				}
				else if (manager.pos[i][j] == C.NIL) {
					drawAnimation(i, j);
				}

				else if (manager.pos[i][j] == C.DISCHARGE_RAW_ANIMATION) {

					drawRawDischargeAnimation(i, j);

				}

				else if (manager.pos[i][j] == C.DISCHARGE_COLUMN_ANIMATION) {

					drawColDischargeAnimation(i, j);
				}
			}

	}

	/**
	 * Starts one power cycle per second, in list order. The counter nextPower is never reset, so
	 * calling this a second time would index past the timer arrays.
	 */
	void powerManagement() {
		// The timer's first run is immediate, and each later one starts the next power's cycle one
		// second apart, so their 4-second timers are staggered.
		numberOfSelectedPower = UnlockPowerList.size();
		timerTointroducePower = new Timer();
		timerTointroducePower.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {

				starttimerForPowers(nextPower);
				nextPower++;
				if (numberOfSelectedPower == nextPower) {
					timerTointroducePower.cancel();
				}
			}
		}, 0, 1000);
	}

	/**
	 * Shifts column j by one from row i: each row takes the value of the row above. If that value
	 * is NIL, it takes the value two rows up instead and marks that row NIL with counter 11, so
	 * drawAnimation collapses it next. newCube refills the last row.
	 */
	void addJustBubbleSpace(int i, int j) {
		for (int temp = i; temp < C.RAWS - 1; temp++)
			if (manager.pos[temp + 1][j] != C.NIL) {
				manager.pos[temp][j] = manager.pos[temp + 1][j];
			} else {
				if (temp <= C.RAWS - 3) {
					manager.pos[temp][j] = manager.pos[temp + 2][j];
					manager.pos[temp + 2][j] = C.NIL;
					manager.Animation_Counter[temp + 2][j] = 11;
				}
			}
		manager.newCube(C.RAWS - 1, j);
	}

	/**
	 * The delay counter lets Animation_Counter advance every second call, so from 0 frames 0 to 10
	 * each show twice. The step that reaches 11 collapses the column in that same call, and the
	 * counter goes back to 0.
	 */
	private void drawAnimation(int i, int j) {

		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_Counter[i][j] <= 11) {
			sp.ballRemoveAnimation[manager.Animation_Counter[i][j]]
					.setPosition(manager.x[j], manager.y[i]);
			sp.ballRemoveAnimation[manager.Animation_Counter[i][j]].draw(batch);

		}

		if (manager.Animation_delay_Counter[i][j] > 1) {
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}

		// Unlike addJustBubbleSpace, cells still playing a bomb or discharge animation also count
		// as gaps here, so a falling ball passes over them.
		if (manager.Animation_Counter[i][j] >= 11) {

			for (int temp = i; temp < C.RAWS - 1; temp++)
				if (manager.pos[temp + 1][j] != C.NIL
						&& manager.pos[temp + 1][j] != C.POWER_BOMB_ANIMATION
						&& manager.pos[temp + 1][j] != C.POWER_COLORBOMB_ANIMATION
						&& manager.pos[temp + 1][j] != C.DISCHARGE_COLUMN_ANIMATION
						&& manager.pos[temp + 1][j] != C.DISCHARGE_RAW_ANIMATION) {
					manager.pos[temp][j] = manager.pos[temp + 1][j];
				} else {
					if (temp <= C.RAWS - 3) {
						manager.pos[temp][j] = manager.pos[temp + 2][j];
						manager.pos[temp + 2][j] = C.NIL;
						manager.Animation_Counter[temp + 2][j] = 11;
					}
				}
			manager.newCube(C.RAWS - 1, j);
			manager.Animation_Counter[i][j] = 0;
		}
	}

	/**
	 * Fills speed_to_move points in equal steps from the start. From (0,0) to (400,200) with 40
	 * steps, each step is (10,5) and the last point is (390,195), one step short of the target.
	 */
	void computeFlightPath(float x, float y, float x2, float y2) {

		float r = x2 - x;
		float j = y2 - y;
		r = r / speed_to_move;
		j = j / speed_to_move;

		speedX[0] = x;
		speedY[0] = y;

		for (int t = 1; t < speed_to_move; t++) {
			speedX[t] = speedX[t - 1] + r;
			speedY[t] = speedY[t - 1] + j;
		}
	}

	/**
	 * Scales a size made for a 1196-wide screen: 10 gives 10 at 1196 and 5 at 598.
	 */
	public static int getWidth(float widthInPercentage) {
		return (int) (w * widthInPercentage / 1196);
	}

	/**
	 * Returning false lets the event pass on; all board input is handled on release in touchUp.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;

	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	/**
	 * Reads the pointer through Gdx.input instead of the arguments and unprojects it, so its y
	 * matches the sprite positions.
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);

		if (IsTouch) {
			// Timer
			if (sp.timerPopUp.getBoundingRectangle().contains(touchPos.x,
					touchPos.y)
					&& !isClickedTimer && (tManager.rem < 10)) {
				// Buying time costs 50 coins and adds 30 seconds; isClickedTimer stops a second
				// purchase in the same low-time stretch.
				if (PreferenceManager.getGoldCoin() >= 50) {
					PreferenceManager
							.putGoldCoin(PreferenceManager.getGoldCoin() - 50);

					isClickedTimer = true;
					tManager.total += 30;
					Music_Manager.timeWarnStop();
					isTimeWarn = false;
				}
			}

			// Every accepted release reaches the board, the pop-up tap included.
			manager.handleTouch(touchPos.x, touchPos.y);
		}

		return false;
	}

	/**
	 * After 4 seconds on a Timer thread, it removes power i, places it anew, cancels its own timer
	 * and hands over to startTempTimer.
	 */
	public void starttimerForPowers(final int i) {
		powerTime[i] = new Timer();

		powerTime[i].scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				removePower(UnlockPowerList.get(i));
				setUnlockPower(i);
				powerTime[i].cancel();
				startTempTimer(i);
			}
		}, 4000, 4000);

	}

	/**
	 * After 4 more seconds, it removes the power and starts the placing timer again, so each power
	 * shows for about 4 seconds out of every 8.
	 */
	public void startTempTimer(final int i) {

		temptime[i] = new Timer();
		temptime[i].scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {

				removePower(UnlockPowerList.get(i));
				starttimerForPowers(i);
				temptime[i].cancel();

			}
		}, 4000, 4000);
	}

	/**
	 * A linear scan of the whole board, true on the first cell that equals power.
	 */
	public boolean isSamePowerExist(int power) {

		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				if (manager.pos[i][j] == power)
					return true;

		return false;
	}

	/**
	 * Every cell holding this power code is turned back into a random plain ball from 0 to 4. The
	 * colour bomb 105 stands on the board as 300 to 304.
	 */
	void removePower(int power) {
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				if (manager.pos[i][j] == power || (power == C.POWER_COLORBOMB
						&& manager.pos[i][j] >= 300 && manager.pos[i][j] <= 304))
					manager.pos[i][j] = random.nextInt(5);
	}

	/**
	 * Keeps drawing random cells until one holds a plain ball, then stores the power offered by
	 * PlayingFrame there; a colour bomb goes in as C.GREEN_COLORBOMB. The pre-bomb flash then
	 * marks the cell.
	 */
	public void getPopUpPower() {

		powerX = random.nextInt(C.RAWS);
		powerY = random.nextInt(C.COLUMNS);
		boolean temp = isInBalls(powerX, powerY);

		while (!temp) {
			powerX = random.nextInt(C.RAWS);
			powerY = random.nextInt(C.COLUMNS);
			temp = isInBalls(powerX, powerY);
		}
		if (PlayingFrame.UnlockUncheckPowerList
				.get(PlayingFrame.offeredPowerIndex) == C.POWER_COLORBOMB)
			manager.pos[powerX][powerY] = C.GREEN_COLORBOMB;
		else
			manager.pos[powerX][powerY] = PlayingFrame.UnlockUncheckPowerList
					.get(PlayingFrame.offeredPowerIndex);

		isPreBomb = true;

	}

	/**
	 * True only for plain ball codes 0 to 4.
	 */
	boolean isInBalls(int i, int j) {

		System.out.println("i is.." + i);
		System.out.println("j is.." + j);

		if (manager == null)
			System.out.println("it is null");

		if ((manager.pos[i][j] >= 0) && (manager.pos[i][j] <= 4))
			return true;
		else
			return false;
	}

	@Override
	public void pause() {

	}

	/**
	 * The camera keeps the size set in create, since a resize changes nothing here.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	/**
	 * Stops the hint and power timers, so that none of them goes on changing the board after the
	 * game has closed.
	 */
	@Override
	public void dispose() {
		if (manager.t != null)
			manager.t.cancel();
		if (timerTointroducePower != null)
			timerTointroducePower.cancel();
		for (int i = 0; i < powerTime.length; i++) {
			if (powerTime[i] != null)
				powerTime[i].cancel();
			if (temptime[i] != null)
				temptime[i].cancel();
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
