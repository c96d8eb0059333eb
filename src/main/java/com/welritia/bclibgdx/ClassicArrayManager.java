/*
 * Keeps the bubble grid for the classic mode and turns touches on it into matches, misses and
 * power-up effects. Calculate must run first: it creates the random source, lays out the pixel
 * edges of rows and columns and fills the grid with random colours 0 to 4. handleTouch maps a
 * touch to a cell, then either flood-fills a same-colour group through destroy or hands a special
 * cell to handle_power. Both paths change pos, the static score fields and GameView flags. A Timer
 * thread started on each touch scans the same grid for a hint.
 */
package com.welritia.bclibgdx;

import com.welritia.bubblecrushdeluxe.Music_Manager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ClassicArrayManager {
	/**
	 * Cell values indexed [row][column]; 0 to 4 are plain colours and anything else is a special,
	 * animation or empty marker.
	 */
	int pos[][] = new int[30][30];
	/**
	 * Pixel edges of columns (x) and rows (y); cell column i spans x[i] to x[i+1].
	 */
	int x[] = new int[30], y[] = new int[30];
	int Animation_Counter[][] = new int[30][30];
	int Animation_delay_Counter[][] = new int[30][30];
	int color_reminder[][] = new int[30][30];
	int Ele_Counter[][] = new int[30][30];
	
	int pre_color = C.NIL;
	int i, j, h, w, no_bubbles;

	/**
	 * Static, so the totals are shared by every instance.
	 */
	public static long score = 0, TotalBonus = 0;
	public static int bonus = 15;

	Random rand;
	Stack STACK,hintStack = new Stack();
    float TimeXPos,TimeYPos;
    float colorFillSourceX, colorFillSourceY, colorFillDesX, colorFillDesY;
    int colorFillX, colorFillY, colorFillSourrX, colorFillSourY;
    int tplusX, tplusY;
	
	boolean minus_two_flag = false;
	boolean drawHint=false;
	boolean flyColorFill=false;
	boolean flyWatch=false;
	long totalScore=0;
    int X_plus = 0, Y_plus = 0;
    int TimerValue=2000;
	Timer t;
	
	
	public ClassicArrayManager() {
	}
	
	/**
	 * Order matters: rand must exist before setRaws reaches setPositions, and intializeArrays runs
	 * first because setRaws then overwrites x and y.
	 */
	public void Calculate(int _w, int _h) {
		w = _w; h = _h;
		rand = new Random();
		intializeArrays();
		setRaws();

		// Pixel offsets of five percent of a tile, e.g. a texWidth of 80 gives X_plus = 4.
		X_plus = (int) (SpriteManager.texWidth*.05);
	    Y_plus = (int) (SpriteManager.texHeight*.05);
		
	}
	/**
	 * Fires first after TimerValue ms and then every TimerValue ms on the Timer's own thread,
	 * until a cell with a playable group is found. The timer then cancels itself, leaving that
	 * group in hintStack.
	 */
	public void starttimer(){
		 t = new Timer();
			t.scheduleAtFixedRate(new TimerTask(){
				
				@Override
				public void run() {
					System.out.println("timer called...");
					// show a hint as soon as any playable group is found
					for(int i=0;i<C.RAWS;i++){
						for(int j=0;j<C.COLUMNS;j++){		
						if(	getHint(i, j)){
							drawHint=true;
							t.cancel();
							return;
						}
					 }
				}
			}
		 
			}, TimerValue, TimerValue);
		   
	}


	// Flood-fills from (r,c) over same-coloured neighbours; true if the group has at least three bubbles
	boolean getHint(int r,int c){
	    int hintStack_raw,hintStack_column,hintStack_counter;
	    
		hintStack	= new Stack();
		hintStack.push(r,c);
		
		if(r>0)
			if(pos[r][c] == pos[r-1][c])
				hintStack.push(r-1,c);
		if(r<C.RAWS-1)
			if(pos[r][c] == pos[r+1][c])
				hintStack.push(r+1,c);
		if(c>0)
			if(pos[r][c] == pos[r][c-1])
				hintStack.push(r,c-1);
		if(c<C.COLUMNS-1)
			if(pos[r][c] == pos[r][c+1])
				hintStack.push(r,c+1);
		
		// The loop bound is re-read every pass, so cells pushed while scanning are visited too;
		// this makes it a breadth-first flood fill. Stack.push skips a cell already listed, so the
		// scan ends once the group is complete.
		for(hintStack_counter=0; hintStack_counter<=hintStack.top; hintStack_counter++){
			hintStack_raw    = hintStack.x[hintStack_counter];	
			hintStack_column = hintStack.y[hintStack_counter];		
		
			if(hintStack_raw!=0)
				if(pos[hintStack_raw][hintStack_column] == pos[hintStack_raw-1][hintStack_column])
					hintStack.push(hintStack_raw-1,hintStack_column);

			if(hintStack_raw!=C.RAWS-1)
				if(pos[hintStack_raw][hintStack_column] == pos[hintStack_raw+1][hintStack_column])
					hintStack.push(hintStack_raw+1,hintStack_column);

			if(hintStack_column!=C.COLUMNS-1)
				if(pos[hintStack_raw][hintStack_column] == pos[hintStack_raw][hintStack_column+1])
					hintStack.push(hintStack_raw,hintStack_column+1);
			
			if(hintStack_column!=0)
				if(pos[hintStack_raw][hintStack_column] == pos[hintStack_raw][hintStack_column-1])
					hintStack.push(hintStack_raw,hintStack_column-1);
		}		
		
	// top is the index of the last pushed entry, so top >= 2 means at least three distinct
	// cells.
	if(hintStack.top>=2)
		return true;
	else 
		return false;
	}
	

	
	/**
	 * Copies the colour at (i,j) into neighbouring plain cells so a group of three exists. At an
	 * edge it uses the cell two away on the inner side: at i = 0, rows 1 and 2 both take the
	 * colour, giving rows 0 to 2.
	 */
	public void createPossibility(int i,int j){
		if(i>0)	{		
			if(pos[i-1][j]>=0&&pos[i-1][j]<=4)
				pos[i-1][j] = pos[i][j];
		}
		else 
			if(pos[i+2][j]>=0&&pos[i+2][j]<=4)
				pos[i+2][j] = pos[i][j];
		
		if(i<C.RAWS-1){
			if(pos[i+1][j]>=0&&pos[i+1][j]<=4)
			   pos[i+1][j] = pos[i][j];
		}
		else 
			if(pos[i-2][j]>=0&&pos[i-2][j]<=4)
				pos[i-2][j] = pos[i][j];
		
		if(j>0){
			if(pos[i][j-1]>=0&&pos[i][j-1]<=4)
			   pos[i][j-1] = pos[i][j];
		}
		else
			if(pos[i][j+2]>=0&&pos[i][j+2]<=4)
				pos[i][j+2] = pos[i][j];
		
		if(j<C.COLUMNS-1){
			if(pos[i][j+1]>=0&&pos[i][j+1]<=4)
			   pos[i][j+1] = pos[i][j];
		}
		else 
			if(pos[i][j-2]>=0&&pos[i][j-2]<=4)
				pos[i][j-2] = pos[i][j];
		                                
	}
	

	/**
	 * Edge positions grow by one tile per index, e.g. leftMargin 10 and texWidth 40 give x[2] =
	 * 90.
	 */
	private void setRaws() {
		for (int i = 0; i <= C.COLUMNS; i++)
			x[i] = (int) (SpriteManager.leftMargin + i * SpriteManager.texWidth);
		for (int i = 0; i <= C.RAWS; i++)
			y[i] = (int) (SpriteManager.bottomMargin + i * SpriteManager.texHeight);

		for (i = 0; i < C.RAWS; i++) {
			for (j = 0; j < C.COLUMNS; j++) {
				pos[i][j] = C.EMPTY;
			}
		}
		setPositions();
	}

	
	
	
	private void setPositions() {
		for (int i = 0; i <= C.RAWS; i++) {
			for (j = 0; j <= C.COLUMNS; j++) {
				pos[i][j] = rand.nextInt(5);
				System.out.println("i is j....."+i+"..."+j+"..."+pos[i][j]);
				}
		}
	}

	private void intializeArrays() {
		for (int i = 0; i < 30; i++) {
			for (int j = 0; j < 30; j++) {
				x[i] = C.EMPTY;
				y[j] = C.EMPTY;
				Animation_Counter[i][j] = 0;
				Animation_delay_Counter[i][j] = 0;
				Ele_Counter[i][j] = 0;
			}
		}
	}

	/**
	 * Strict comparisons, so a touch exactly on an edge matches no row and returns -1.
	 */
	int findTouchedRaw(float Y) {
		for (int j = 0; j < C.RAWS; j++) {
				if (Y > y[j] && Y < y[j + 1])
					return j;
		}
		return -1;
	}

	int findTouchedColumn(float X) {
		for (int i = 0; i <= C.COLUMNS; i++) {
				if (X > x[i] && X < x[i + 1])
					return i;
		}
		return -1;
	}
	
	/**
	 * Only touches inside the outer edges restart the hint timer and clear any shown hint.
	 */
	public void handleTouch(float x, float y) {
		System.out.println("x is...."+x);
		System.out.println("y is...."+y);
		int column_touch = -1, raw_touch = -1;
		
		if (x>=this.x[0]&&x<=this.x[C.COLUMNS] && y>=this.y[0]&&y<=this.y[C.RAWS]) {
			
			drawHint=false;
			if(t!=null)
				 t.cancel();
			starttimer();
			raw_touch =  findTouchedRaw(y);
		    System.out.println("raw touch is..."+raw_touch);
			column_touch = findTouchedColumn(x);
			System.out.println("column touch is..."+column_touch);
			
		}	

		// Plain colours go through the match path; every other value is handled as a special cell.
		if (column_touch >= 0 && column_touch < C.COLUMNS && raw_touch >= 0
				&& raw_touch < C.RAWS) {
			if (pos[raw_touch][column_touch] >= 0 && pos[raw_touch][column_touch] <= 4) {
				destroy(raw_touch, column_touch);
			} else{
				handle_power(raw_touch,column_touch);
			}
		}
	}


	private void Discharge_COLUMN(int rt, int ct) {
		pos[rt][ct] = C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt, ct);
	}

	private void Discharge_RAW(int rt, int ct) {
		
		pos[rt][ct] = C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt, ct);
	}



	/**
	 * Clears every plain cell in column j at 200 points each; row i is not used.
	 */
	public void EleColumn_Generate(int i, int j) {
		for (int temp = 0; temp < C.RAWS; temp++) {
			if (pos[temp][j] >= 0 && pos[temp][j] <= 4) {
				score += 200; 
				pos[temp][j] = C.NIL;
			  
				Animation_Counter[temp][j] = 0;
			}
		}
		Music_Manager.rawColumn();
	}

	/**
	 * Clears every plain cell in row i at 200 points each.
	 */
	public void EleRaw_Generate(int i, int j) {
		for (int temp = 0; temp < C.COLUMNS; temp++) {
			if (pos[i][temp] >= 0 && pos[i][temp] <= 4) {
				score += 200; 
				pos[i][temp] = C.NIL;
				
				Animation_Counter[i][temp] = 0;
			}
		}
		Music_Manager.rawColumn();
	}

	void ClearAll() {
	
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++) {
				
				if (pos[i][j] >= 0 && pos[i][j] <= 4) {
					score += 150;
					
					Animation_Counter[i][j] = 0;
					Animation_delay_Counter[i][j] = 0;
					pos[i][j] = C.NIL;
				}
			}
		Music_Manager.clearAll();
	}

	/**
	 * Each case first rewrites the touched cell, so it no longer triggers the same power on a
	 * later touch.
	 */
	private void handle_power(int i,int j) {
		
		switch (pos[i][j]) {
		case C.POWER_STAR: 
			Animation_Counter[i][j] = 0;
			Animation_delay_Counter[i][j] = 0;
			// A star clears either its column or its row, each with probability one half.
			if (rand.nextInt(2) == 0) 
				Discharge_COLUMN(i, j);
			else
				Discharge_RAW(i, j);
			break;

		case C.POWER_BOMB:
			Blast(i, j,1);
			break;

		case C.POWER_BOMB_25:
			Blast(i, j,2);
			break;

		case C.POWER_CLEARALL:
			pos[i][j] = C.NIL;
			GameView.isDrawClearAllScreen=true;
			
			ClearAll();
			break;
			
			// Inside this block the locals x and y hide the edge arrays, hence this.x and this.y.
			// colorFillX is a column and colorFillY a row, chosen at random as the fill target.
			case C.POWER_COLORFILL: {//for colorFill powerup
			pos[i][j]=rand.nextInt(5);	
			
			colorFillSourceX = x[j];
			colorFillSourceY = y[i];
			
		    int  x=rand.nextInt(C.COLUMNS);
		    int  y=rand.nextInt(C.RAWS);
		    
			colorFillDesX=this.x[x];
			colorFillDesY=this.y[y];

			colorFillX = x;
			colorFillY = y;
	
			
			flyColorFill=true;
			GameView.isIniColorFill=false;

	         break;
			}

		case C.POWER_PLUS://for cross power up
			pos[i][j]=rand.nextInt(5);
			GameView.isDrawPlusPower=true;
			blastInPlusShape();
			Music_Manager.cross();
			break;

		case C.POWER_RANDOMREMOVE: //for random power up
			pos[i][j]=C.POWER_BOMB_ANIMATION;
			randomRemove();
			break;
			
		case C.POWER_TIME:// for time  power up
			// Stores the pixel position of the touched cell, not its indices.
			TimeXPos=x[j];
			TimeYPos=y[i];
			pos[i][j]=C.POWER_COLORBOMB_ANIMATION;
		    GameView.isFlyWatchAniHandler=false;
		    flyWatch=true;
		    break; 
		    
		    
		case C.POWER_TPLUS: //for tplus power up
			// The touched cell gets a plain colour before the row blast, so that blast also marks
			// and scores it.
			pos[i][j]=rand.nextInt(5);
			
			tplusX=x[j];
			tplusY=y[i];
			
			GameView.isDrawTplusRaw=true;
			blastRawOfTplusPower(i);
			break;
		case C.POWER_T://for t-shape power up
			pos[i][j]=rand.nextInt(5);
			blastInPlusShape();
			GameView.tCenterAnimation=true;
			Music_Manager.tshape();
			break;

		case C.BLUE_COLORBOMB:
		case C.GREEN_COLORBOMB:
		case C.PINK_COLORBOMB:
		case C.PURPLE_COLORBOMB:
		case C.RED_COLORBOMB:
			// A colour bomb's value minus 300 is the colour it clears, e.g. a bomb value of 302
			// clears every cell holding 2.
			destroyAllOfSameColor(i,j,pos[i][j]-300); 
			break;            

		default:
			break;
	}
	

     }
	
	
	void blastRawOfTplusPower(int i){
		for(int x=0;x<C.COLUMNS;x++){
		   if (pos[i][x] >= 0 && pos[i][x] <= 4){
			   pos[i][x]=C.POWER_BOMB_ANIMATION;
			   score+=150;
		   }
		}
		Music_Manager.tMix();
}
        
void blastColOfTplusPower(){
	
	
	for(int i=0;i<C.RAWS;i++){
	   if(pos[i][0] >= 0 && pos[i][0] <= 4){
		   score+=150;
		   pos[i][0]=C.POWER_BOMB_ANIMATION;
	   }
	}
     }

	/**
	 * Works on a fixed centre (row 4, column 5), not on the touched cell. The crossing cell is
	 * scored once, because the row pass has already marked it when the column pass reaches it.
	 */
	void blastInPlusShape(){
		int centerX =5,centerY=4;
	    for(int i = 0; i < C.COLUMNS; i++)
			if (pos[centerY][i] >= 0  && pos[centerY][i] <= 4) {
				score+=150;
				pos[centerY][i]=C.POWER_BOMB_ANIMATION;
			}  
        
	    for(int i = 0; i < C.RAWS; i++)
			if (pos[i][centerX] >= 0  && pos[i][centerX] <= 4){
				score+=150;
				pos[i][centerX]=C.POWER_BOMB_ANIMATION;
			}
	}
	
/**
 * Marks the outer ring of the grid; corners are scored once, since the first loop marks them
 * before the second sees them.
 */
void blastInSquareShape(){
 
		for(int i = 0; i < C.COLUMNS; i++){
			if (pos[0][i] >= 0  && pos[0][i] <= 4) {
				score+=150;
				pos[0][i]=C.POWER_BOMB_ANIMATION;
			}  
			if (pos[C.RAWS-1][i] >= 0  && pos[C.RAWS-1][i] <= 4) {
				score+=150;
				pos[C.RAWS-1][i]=C.POWER_BOMB_ANIMATION;
			}
		}
		for(int i = 0; i < C.RAWS; i++){
			if (pos[i][0] >= 0  && pos[i][0] <= 4){
				score+=150;
				pos[i][0]=C.POWER_BOMB_ANIMATION;
			}
			if (pos[i][C.COLUMNS-1] >= 0  && pos[i][C.COLUMNS-1] <= 4){
				score+=150;
				pos[i][C.COLUMNS-1]=C.POWER_BOMB_ANIMATION;
			}
		}
	}

/**
 * Counting plain cells first keeps the loop finite: it retries random cells until min(30, plain)
 * of them are marked. The touched cell was already set to an animation value, so it is not
 * counted.
 */
private void randomRemove() {
		
		int cnt=0,i,j,plain=0;
		for (i = 0; i < C.RAWS; i++)
			for (j = 0; j < C.COLUMNS; j++)
				if (pos[i][j] >= 0 && pos[i][j] <= 4)
					plain++;
		
		// The loop runs until 30 plain-colour cells are marked, or all of them when fewer are left.
		while(cnt<30&&cnt<plain){
			i = rand.nextInt(C.RAWS);
			j = rand.nextInt(C.COLUMNS);
			
			if (pos[i][j] >= 0  && pos[i][j] <= 4) {
				score+=150;
				pos[i][j]=C.POWER_BOMB_ANIMATION;
				cnt++;
			}
		}

		Music_Manager.random();
    }
	
private void destroyAllOfSameColor(int r, int c, int color) {
	System.out.println("color is..."+color);
	pos[r][c]=C.POWER_COLORBOMB_ANIMATION;
	
	for (int i = 0; i < C.RAWS; i++)
		for (j = 0; j < C.COLUMNS; j++) {
			// Resets the animation counter of every cell, not only the matched ones.
			Animation_Counter[i][j] = 0;
			if (pos[i][j] == color) {
				
				score += 150;
				System.out.println("position is..."+pos[i][j]);
	             pos[i][j] = C.POWER_COLORBOMB_ANIMATION;
			}
		}
	Music_Manager.colorBomb();

}

	/**
	 * cnt grows on every pass, so one random cell is tried, and only a plain one gets neighbours
	 * painted by createPossibility.
	 */
	void CalculatePossibility(){
		
		int cnt=0,raw,col;
		raw=rand.nextInt(C.RAWS);
		col=rand.nextInt(C.COLUMNS);
		
		while(cnt<1){
			
			if(pos[raw][col]>=0&&pos[raw][col]<=4&&!getHint( raw, col)){
				
			}
				if(pos[raw][col]>=0&&pos[raw][col]<=4)
			      createPossibility(raw, col);
				cnt++;
				
			   raw=rand.nextInt(C.RAWS);
			   col=rand.nextInt(C.COLUMNS);
		}
	}

	/**
	 * Flood-fills the touched colour group the same way getHint does, then scores it or marks it
	 * as a miss. Returns true for a match.
	 */
	private boolean  destroy(int r, int c) {
		boolean is_match=true;
		STACK = new Stack();
		
		int stack_counter, stack_raw, stack_column;
		
		STACK.push(r, c);
		if (r>0 &&pos[r][c] == pos[r-1][c]) 
			STACK.push(r - 1, c);
		if (r<C.RAWS-1 &&pos[r][c] == pos[r+1][c])
			STACK.push(r + 1, c);
		if (c>0 &&pos[r][c] == pos[r][c-1])
			STACK.push(r, c - 1);
		if (c<C.COLUMNS-1 &&pos[r][c] == pos[r][c+1])
			STACK.push(r, c + 1);
		
		
		for(stack_counter=0; stack_counter<=STACK.top; stack_counter++){
			stack_raw    = STACK.x[stack_counter];
			stack_column = STACK.y[stack_counter];		
		
			if (stack_raw != 0)
				if (pos[stack_raw][stack_column] == pos[stack_raw - 1][stack_column])
					STACK.push(stack_raw - 1, stack_column);
			if (stack_raw != C.RAWS - 1)
				if (pos[stack_raw][stack_column] == pos[stack_raw + 1][stack_column])
					STACK.push(stack_raw + 1, stack_column);
			if (stack_column != C.COLUMNS - 1)
				if (pos[stack_raw][stack_column] == pos[stack_raw][stack_column + 1])
					STACK.push(stack_raw, stack_column + 1);
			if (stack_column != 0)
				if (pos[stack_raw][stack_column]  == pos[stack_raw][stack_column - 1])
					STACK.push(stack_raw, stack_column - 1);
		}		
		
		
	
			// top >= 2 means three or more cells; top >= 10, eleven or more, gets the
			// longest-chain sound.
			if (STACK.top >= 2) {
				
				C.INCREMENT = true;
				if(STACK.top>=10){
					Music_Manager.play_longest_chain();
				}
				else
				   Music_Manager.play_crash();
				minus_two_flag = false;
				no_bubbles = 0;
				for (stack_counter = 0; stack_counter <= STACK.top; stack_counter++) {
				
					Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
					Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
					if (pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >= 0
							&& pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <= 4) {
						// Each plain cell cleared adds 100 to score and 25 to totalScore.
						totalScore +=25;
						pos[STACK.x[stack_counter]][STACK.y[stack_counter]] = C.NIL;
						no_bubbles++;
						score += 100;
					}
				}				
				
				CalculatePossibility();
				// Each match raises bonus by 10 and adds it to TotalBonus, e.g. after a miss bonus
				// is 25 and the next match adds 35.
				bonus += 10;
				TotalBonus+=bonus;
			} else {
         	   // A miss resets bonus to 25 and takes 100 from TotalBonus, flooring at 0.
         	   bonus = 25;
         	   if(TotalBonus>100)
                 TotalBonus-=100;
         	   else
         		   TotalBonus=0;
         	   
         	   
            for (stack_counter= 0; stack_counter <= STACK.top; stack_counter++) {
					GameView.inc=0;
	               GameView.smallBubbleSize=C.BALLSIZE/8.0f;		
				// Adding 20 lifts the one or two cells of the group out of the plain range 0 to 4
				// (colour 3 becomes 23), so later touches send them to handle_power.
				pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += 20;
				
				System.out.println("un match bubble counter is....."+stack_counter);

			}
          is_match=false;
          C.DECREMENT = true;
      }
		
		return is_match;
	}


	public void newCube(int i, int j) {

		pos[i][j] = rand.nextInt(5);
	}

	/**
	 * no is the radius of the square hit: 1 gives 3 by 3, 2 gives 5 by 5. Bounds are clamped, so
	 * at (0,0) with no = 2 only rows and columns 0 to 2 are hit.
	 */
	private void Blast(int rt, int ct,int no) {
		System.out.println("no is..."+no);
		pos[rt][ct] = C.POWER_BOMB_ANIMATION;
		
		int raw_start = rt - no;
		int column_start = ct - no;
		int raw_end = rt + no;
		int column_end = ct + no;
		if (raw_start < 0)
			raw_start = 0;
		if (column_start < 0)
			column_start = 0;
		if (raw_end > C.RAWS - 1)
			raw_end = C.RAWS - 1;
		if (column_end > C.COLUMNS - 1)
			column_end = C.COLUMNS - 1;

		for (int i = raw_start; i <= raw_end; i++)
			for (int j = column_start; j <= column_end; j++)
				if (pos[i][j] >= 0 && pos[i][j] <= 4) {
					score += 150;
					pos[i][j] = C.POWER_BOMB_ANIMATION;
					Animation_Counter[i][j] = 0;
				}
		if(no==2)
			Music_Manager.bomb();
		if(no==1)
			Music_Manager.slice();
	}
	
	
/**
 * Uses the same clamped 5 by 5 box as a radius-2 Blast, but repaints its plain cells with one
 * random colour and gives no score. The centre cell takes that colour as well.
 */
public void FillColor(int rt, int ct ) {
		
	int no=2;
	System.out.println("no is..."+no);
	int color = rand.nextInt(5); 
	pos[rt][ct] =color;
		
		int raw_start = rt - no;
		int column_start = ct - no;
		int raw_end = rt + no;
		int column_end = ct + no;
		if (raw_start < 0)
			raw_start = 0;
		if (column_start < 0)
			column_start = 0;
		if (raw_end > C.RAWS - 1)
			raw_end = C.RAWS - 1;
		if (column_end > C.COLUMNS - 1)
			column_end = C.COLUMNS - 1;

		for (int i = raw_start; i <= raw_end; i++)
			for (int j = column_start; j <= column_end; j++)
				if (pos[i][j] >= 0 && pos[i][j] <= 4) {
					
					pos[i][j] =color;
		
					Animation_Counter[i][j] = 0;
				}
	}

}
