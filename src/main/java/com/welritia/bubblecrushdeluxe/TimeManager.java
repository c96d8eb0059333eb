/*
 * Counts down total seconds, using wall-clock milliseconds since construction. calculate refreshes
 * the remaining time, split into digits, and the elapsed minutes and seconds. pause and resume
 * move start_time forward so that paused spans are not counted.
 */
package com.welritia.bubblecrushdeluxe;

public class TimeManager {

	public double timegone =0.00f;
	 public double pauseTime= 0.00f;
	public int seconds=0;
	public int mins = 0;
	 public short m1 = 0;
	 public short m2 = 0;
	 public short s1 =0;
	 public short s2 =0;
	 public int total = 60;
	 public int rem = 0;
	 public boolean over =false;
	 public boolean isPause = false;
	 public double start_time = System.currentTimeMillis();
	 public double current_time;
	 public void calculate() 
	 { 
		 if(!isPause)
		 {
			current_time = System.currentTimeMillis();
			timegone = current_time - start_time;
			
			if(!over)
			{
			 // Example: total 60 and timegone 13500 ms give rem (int)46.5 = 46, so m1 0, m2 0, s1
			 // 4, s2 6, mins 0 and seconds 13.
			 rem = (int)(total - timegone/1000 );
			 		 
			 m1 = (short)((short)(rem/60)/10);
		     m2 = (short)((short)(rem/60)%10);
			
			 s1 = (short)((rem%60)/10);
			 s2 = (short)((rem%60)%10);
			 
			 mins = (int)((timegone/1000)/60);
			 seconds=(int) ((timegone/1000)%60);
			}
			
		 }
		 if(rem==0)
		 {
			 over =true;
		 }
	 }
	 
	 public void pause()
	 {
		 calculate();
		 pauseTime = current_time;
		 isPause = true;
	 }
	 
	 public void resume()
	 {
		 isPause = false;
		 current_time = System.currentTimeMillis();
		 if(pauseTime!=0)
		 {
			 // Example: paused at 10000 ms and resumed at 13000 ms moves start_time 3000 ms later.
			 start_time += (current_time - pauseTime );
			 System.out.println(pauseTime + " pt st"+start_time);
		 }
		 pauseTime = 0;
		 calculate();
	 }
}
