/*
 * Computes grid layout sizes from the screen size at construction, then loads texture atlases and
 * creates, sizes and positions the play screen's sprites, exposing them as public fields and
 * arrays. The constructor must run before create_sprite, because create_sprite sizes balls, powers
 * and bombs from blockWidth. The layout values are static, so the most recent constructor call
 * sets them for all users. Within create_sprite, playframe is sized first because the time-up,
 * ready, go and screen-clear sprites are placed or sized from its width, and C.BALLSIZE is set
 * before the bomb frames read it.
 */
package com.welritia.bclibgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteManager 
{
	float w,h;
	TextureAtlas atlas;
	Texture progress;
	TextureRegion rgn;
	/**
	 * Index constants into Powers, matching the order of PowerName in create_sprite: Bomb is slot
	 * 0 ("bomb") and, on the next line, tpower is slot 9 ("tpower").
	 */
	int Bomb=0,bombtf=1,clearall=2,colorbomb=3,colorfill=4,pluspower=5,randomremove=6;
	int Time=7,tplus=8,tpower=9;
	public  Sprite[] balls = new Sprite[5];
	public Sprite[] bomb = new Sprite[15];
	public Sprite[] Pre_Bomb = new Sprite[28];
	public Sprite[] RightClear = new Sprite[15];
	public Sprite[] UpClear = new Sprite[15];
	public Sprite[] LeftClear = new Sprite[13];
	public Sprite[] DownClear = new Sprite[15];
	public Sprite[] ScreenClear = new Sprite[24];
	public Sprite[] AllPowerRemove = new Sprite[15];
	public Sprite[] ballRemoveAnimation = new Sprite[12];
	public Sprite[] Powers = new Sprite[10];
	public Sprite[] ColorBomb = new Sprite[5];
	public Sprite playframe,powerIcon,time,star,ready,go,up;
	public Sprite BackGround = new Sprite();
	public Sprite timerPopUp ;
	public Sprite progressBar;
	public Sprite progressBarBg;
	/**
	 * Static layout values written by the constructor; all instances share them, so a later
	 * constructor call overwrites them.
	 */
	public static float blockWidth ;
	public static float blockHeight ;
	public static float leftMargin;
	public static float rightMargin;
	public static float topMargin;
	public static float bottomMargin;
	public static float texWidth,texHeight;
	public static float top,left;
	float starX,starY;
	public SpriteManager(float width,float height) 
	{
		playframe = new Sprite();
		powerIcon = new Sprite();
		progressBarBg = new Sprite();
		time = new Sprite();
		star = new Sprite();
		up = new Sprite();
		ready = new Sprite();
		go = new Sprite();
		timerPopUp = new Sprite();
		w = width;
		h = height;
		// Margins are percentages of the screen size, truncated to whole pixels by the int cast;
		// the horizontal ones use fixed shares of 4.7% and 4.0%.
		topMargin = (int)(C.top*h/100);
		bottomMargin = (int)(C.bottom*h/100);
		leftMargin = (int)((4.7)*w/100);
		rightMargin = (int)((4.0f)*w/100);
		// The grid spans only tempwidth, not the full width: with C.WIDTH and w both 1280,
		// tempwidth is 970 and the margins are 60 and 51, leaving 859 to split across C.COLUMNS
		// cells.
		float tempwidth = 970*C.WIDTH/1280;
		texWidth = (int)((tempwidth-leftMargin-rightMargin)/C.COLUMNS);
		texHeight = (int)((h-topMargin-bottomMargin)/C.RAWS);
		// A block is its cell less 10%, truncated: a texWidth of 80 gives a blockWidth of 72, so
		// neighbouring balls have a gap between them.
		blockWidth = (int)(texWidth-(texWidth*0.1));
		blockHeight = (int)(texHeight-(texHeight*0.1));
		starX = 0.768f*C.WIDTH;
		starY = (float) (0.862*C.HEIGHT);
		
	}
	public void create_sprite()
	{
	
		// atlas is reassigned for each sheet below; sprites created earlier keep their own texture
		// references.
		atlas = new TextureAtlas(Gdx.files.internal("data/playing_sprites.txt"));
		playframe = atlas.createSprite("frame");
		playframe.setSize(970*C.WIDTH/1280, C.HEIGHT);
		playframe.setPosition(0, 0);
		playframe.setOrigin(0, 0);
		// Rotation about the (0,0) origin leaves getWidth unchanged, so the later centring on
		// playframe.getWidth() uses the unrotated size.
		playframe.rotate(90);
		powerIcon = atlas.createSprite("power_rogress_bar");
		powerIcon.setSize(118*C.WIDTH/1280, 119*C.HEIGHT/720);
		powerIcon.setPosition(0.75f*C.WIDTH, (float) (0.82*C.HEIGHT));
		progressBarBg = atlas.createSprite("progress_bar1");
		progressBarBg.setSize(250*C.WIDTH/1280, 72*C.HEIGHT/720);
		progressBarBg.setPosition(0.8f*C.WIDTH, (float) (0.85*C.HEIGHT));
		progress = new Texture("data/progress.png");
		progress.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The region covers a 231 by 43 pixel area starting at the texture's top-left corner.
        rgn = new TextureRegion(progress, 0, 0, 231, 43);
        progressBar = new Sprite(rgn);
		progressBar.setPosition(0.81f*C.WIDTH, (float) (0.875*C.HEIGHT));
		// The bar starts narrow: with C.WIDTH 1280 its width is 0.02*231, about 4.6, while its
		// height is the region's 43 pixels scaled by C.HEIGHT/720.
		progressBar.setSize((float) (0.02*C.WIDTH*231/1280), (43*C.HEIGHT/720));
		timerPopUp = atlas.createSprite("time_pop_up");
		timerPopUp.setSize(185*C.WIDTH/1280, 195*C.HEIGHT/720);
		timerPopUp.setPosition((float)(C.WIDTH*0.72), (float) (C.HEIGHT*0.3));
		
		///balls
		atlas = new TextureAtlas(Gdx.files.internal("data/bg_plus_balls.txt"));
		
		BackGround = atlas.createSprite("Bg");
		BackGround.setSize(C.WIDTH,C.HEIGHT);
		BackGround.setPosition(0, 0);
		String[] ballName = { "blue","green",  "pink",  "red",  "purple"};
		for(int i=0;i<5;i++)
		{
			System.out.println("i is..."+ballName[i]);
			balls[i] = atlas.createSprite(ballName[i]);
			// Balls are square, using blockWidth for both sides, and their origin is the centre,
			// so rotation and scaling act about the middle.
			balls[i].setSize(blockWidth, blockWidth);
			balls[i].setOrigin(blockWidth/2, blockWidth/2);
		}
		// Stored here so that later sizing reads the same ball size, such as the bomb frames at
		// twice this value.
		C.BALLSIZE = blockWidth;
		atlas = new TextureAtlas(Gdx.files.internal("data/br_timeUp.txt"));
		String[] ballAnimationName = {"br1", "br2", "br3", "br4", "br5", "br6", "br7", "br8", "br9", "br10", "br11", "br12"};
		for(int i=0;i<12;i++)
		{
			ballRemoveAnimation[i] = atlas.createSprite(ballAnimationName[i]);
			ballRemoveAnimation[i].setSize(80*C.WIDTH/1280, 80*C.HEIGHT/720);
		}
		//time up
		time = atlas.createSprite("times");
		time.setSize(759*C.WIDTH/1280,351*C.HEIGHT/720);
		// time and up come from the same atlas as the removal frames and are centred horizontally
		// on the play frame's width.
		time.setPosition((playframe.getWidth()/2)-time.getWidth()/2, (float) (C.HEIGHT*0.5));
		up = atlas.createSprite("up");
		up.setSize(419*C.WIDTH/1280,393*C.HEIGHT/720);
		up.setPosition((playframe.getWidth()/2)-up.getWidth()/2, (float) (C.HEIGHT*0.02));
		////power animation
		String[] PowerName = {"bomb", "bombtf", "clearall", "colorbomb", "colorfill", "pluspower", "randomremove","time","tplus","tpower"};
		atlas = new TextureAtlas(Gdx.files.internal("data/powers.txt"));
		for(int i=0;i<10;i++)
		{
			System.out.println("i is..."+i);
			Powers[i] = atlas.createSprite(PowerName[i]);
			Powers[i].setSize(blockWidth, blockWidth);
		}
		//star
		star = atlas.createSprite("star");
		// star is taken from the powers atlas that was loaded for Powers.
		star.setSize(blockWidth, blockWidth);
		star.setPosition(0.768f*C.WIDTH, (float) (0.862*C.HEIGHT));
		/////color bomb
		String[] ColorName = {"0","1", "2", "3", "4"};
		atlas = new TextureAtlas(Gdx.files.internal("data/Cpower.txt"));
		for(int i=0;i<5;i++)
		{
			System.out.println("i is..."+i);
			ColorBomb[i] = atlas.createSprite(ColorName[i]);
			ColorBomb[i].setSize(blockWidth, blockWidth);
		}
		////bomb
		String[] BombPower = {"b1", "b2", "b3",  "b4", "b5",  "b6",  "b7", "b8",  "b9",  "b10", "b11",  "b12", "b13","b14",  "b15"};
		atlas = new TextureAtlas(Gdx.files.internal("data/bomb.txt"));
		for(int i=0;i<15;i++)
		{
			System.out.println("i is..."+i);
			bomb[i] = atlas.createSprite(BombPower[i]);
			// Each bomb frame covers two ball widths in each direction, cast to whole pixels.
			bomb[i].setSize((int)(C.BALLSIZE*2),(int)( C.BALLSIZE*2));
		}
		///pre bomb
		String[] PreBombPowerAnimation = {"bpi1","bpi2","bpi3","bpi4","bpi5","bpi6","bpi7","bpi8"
									,"bpi9","bpi10","bpi11","bpi12","bpi13","bpi14","bpi15","bpi16"
									,"bpi17","bpi18","bpi19","bpi20","bpi21","bpi22","bpi23","bpi24"
									,"bpi25","bpi26","bpi27","bpi28" };
		atlas = new TextureAtlas(Gdx.files.internal("data/pre_bomb_animation.txt"));
		for(int i=0;i<28;i++)
		{
			System.out.println("i is..."+i);
			Pre_Bomb[i] = atlas.createSprite(PreBombPowerAnimation[i]);
			// Both sides use C.WIDTH, so these frames stay square whatever the screen's aspect
			// ratio.
			Pre_Bomb[i].setSize(300*C.WIDTH/1280, 300*C.WIDTH/1280);
		}
		///all power remover
		String[] ApRemove = {"pr1","pr2","pr3","pr4","pr5","pr6","pr7","pr8",
				"pr9","pr10","pr11","pr12","pr13","pr14","pr15"};
		atlas = new TextureAtlas(Gdx.files.internal("data/allpowerremover.txt"));
		for(int i=0;i<15;i++)
		{
			System.out.println("i is..."+i);
			AllPowerRemove[i] = atlas.createSprite(ApRemove[i]);
			AllPowerRemove[i].setSize(108*C.WIDTH/1280, 150*C.HEIGHT/720);
		} 
		///right of block
		String[] rightRaw = new String[15];
		rightRaw[0] = "rr1";
		rightRaw[1] = "rr2";
		rightRaw[2] = "rr3";
		rightRaw[3] = "rr4";
		rightRaw[4] = "rr5";
		rightRaw[5] = "rr6";
		rightRaw[6] = "rr7";
		rightRaw[7] = "rr8";
		rightRaw[8] = "rr9";
		rightRaw[9] = "rr10";
		rightRaw[10] = "rr11";
		rightRaw[11] = "rr12";
		rightRaw[12] = "rr13";
		rightRaw[13] = "rr14";
		rightRaw[14] = "rr15";
		atlas = new TextureAtlas(Gdx.files.internal("data/removeright.txt"));
		for(int i=0;i<15;i++)
		{
			System.out.println("i is..."+i);
			RightClear[i] = atlas.createSprite(rightRaw[i]);
			// Horizontal sweep frames are wide and short; the vertical ones below swap the two
			// sizes.
			RightClear[i].setSize(280*C.WIDTH/1280,113*C.HEIGHT/720);
		}
		/////////////////////Up
		String[] upRaw = new String[15];
		upRaw[0] = "ru1";
		upRaw[1] = "ru2";
		upRaw[2] = "ru3";
		upRaw[3] = "ru4";
		upRaw[4] = "ru5";
		upRaw[5] = "ru6";
		upRaw[6] = "ru7";
		upRaw[7] = "ru8";
		upRaw[8] = "ru9";
		upRaw[9] = "ru10";
		upRaw[10] = "ru11";
		upRaw[11] = "ru12";
		upRaw[12] = "ru13";
		upRaw[13] = "ru14";
		upRaw[14] = "ru15";
		atlas = new TextureAtlas(Gdx.files.internal("data/removeup.txt"));
		for(int i=0;i<15;i++)
		{
			System.out.println("i is..."+i);
			UpClear[i] = atlas.createSprite(upRaw[i]);
			UpClear[i].setSize(113*C.WIDTH/1280,280*C.HEIGHT/720);
		}
		/////left	
		String[] leftRaw = new String[13];
		leftRaw[0] = "rl1";
		leftRaw[1] = "rl2";
		leftRaw[2] = "rl5";
		leftRaw[3] = "rl6";
		leftRaw[4] = "rl7";
		leftRaw[5] = "rl8";
		leftRaw[6] = "rl9";
		leftRaw[7] = "rl10";
		leftRaw[8] = "rl11";
		leftRaw[9] = "rl12";
		leftRaw[10] = "rl13";
		leftRaw[11] = "rl14";
		leftRaw[12] = "rl15";
		// This atlas also supplies the DownClear frames, because no new atlas is loaded before the
		// down loop.
		atlas = new TextureAtlas(Gdx.files.internal("data/rdownrleft.txt"));
		for(int i=0;i<13;i++)
		{
			System.out.println("i is..."+i);
			LeftClear[i] = atlas.createSprite(leftRaw[i]);
			LeftClear[i].setSize(280*C.WIDTH/1280,113*C.HEIGHT/720);
		}
		
		////down
		String[] downRaw = new String[15];
		downRaw[0] = "rd1";
		downRaw[1] = "rd2";
		downRaw[2] = "rd3";
		downRaw[3] = "rd4";
		downRaw[4] = "rd5";
		downRaw[5] = "rd6";
		downRaw[6] = "rd7";
		downRaw[7] = "rd8";
		downRaw[8] = "rd9";
		downRaw[9] = "rd10";
		downRaw[10] = "rd11";
		downRaw[11] = "rd12";
		downRaw[12] = "rd13";
		downRaw[13] = "rd14";
		downRaw[14] = "rd15";
		for(int i=0;i<15;i++)
		{
			System.out.println("i is..."+i);
			DownClear[i] = atlas.createSprite(downRaw[i]);
			DownClear[i].setSize(113*C.WIDTH/1280,280*C.HEIGHT/720);
		}
		/////////////go ready
		atlas = new TextureAtlas(Gdx.files.internal("data/goready.txt"));
			ready = atlas.createSprite("ready");
			go = atlas.createSprite("go");
			
			ready.setSize(822*C.WIDTH/1280,426*C.HEIGHT/720);
			go.setSize(403*C.WIDTH/1280,328*C.HEIGHT/720);
			// ready and go are centred horizontally on the play frame and vertically on the
			// screen.
			ready.setPosition((playframe.getWidth()/2) - ready.getWidth()/2, C.HEIGHT/2-ready.getHeight()/2);
			go.setPosition((playframe.getWidth()/2) - go.getWidth()/2,C.HEIGHT/2-go.getHeight()/2);
			///////////clear
			String[] clear = {"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24"};
			atlas = new TextureAtlas(Gdx.files.internal("data/clearscreen.txt"));
			for(int i=0;i<24;i++)
			{
				System.out.println("i is..."+i);
				ScreenClear[i] = atlas.createSprite(clear[i]);
				// Screen-clear frames are square, with both sides set to the play frame's width.
				ScreenClear[i].setSize(playframe.getWidth(), playframe.getWidth());
			}
	}
}
