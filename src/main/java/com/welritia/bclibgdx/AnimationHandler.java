/*
 * Each method refills the shared x/y arrays with a straight line from a start point to an end
 * point, one point per step, so callers can step through them with index.
 */
package com.welritia.bclibgdx;

// Precomputes evenly spaced path points between two positions.
public class AnimationHandler 
{
	public float x[]=new float[101];
	public float y[]=new float[101];
	public float sx,sy;
	public int index=0;
	public int steps=30;
	public int AniSteps=30;
	public float error2;
	public boolean returning=false;
	public float rotation=0;

	/**
	 * Fills indices 0 to AniSteps inclusive, so x[30] reaches the target: from 0 to 30, sx is 1
	 * and x[30] is 30. rotation uses integer division, so 720/30 = 24.
	 */
	public AnimationHandler(float fx,float fy,float to_x,float to_y)
	{
		sx=to_x-fx;
		sy=to_y-fy;
		rotation=720/steps;
		sx=sx/AniSteps;
		sy=sy/AniSteps;
		x[0]=fx;
		y[0]=fy;
		for(int i=1;i<=AniSteps;i++)
		{
			x[i]=x[i-1]+ sx;
			y[i]=y[i-1]+ sy;
		}
		for(int i=AniSteps+1;i<100;i++)
		{
			x[i]=0;
			y[i]=0;
		}	
	}
	public void refresh(float fx,float fy,float to_x,float to_y)
	{
		sx=to_x-fx;
		sy=to_y-fy;
		sx=sx/AniSteps;
		sy=sy/AniSteps;
		x[0]=fx;
		y[0]=fy;
		// Stops before AniSteps, so the last stored point is one step short of the target, and
		// index AniSteps is then zeroed.
		for(int i=1;i<AniSteps;i++)
		{
			x[i]=x[i-1]+ sx;
			y[i]=y[i-1]+ sy;
		}	
		for(int i=AniSteps;i<100;i++)
		{
			x[i]=0;
			y[i]=0;
		}	
	}
	public void reverb(float fx,float fy,float to_x,float to_y)
	{
		sx=to_x-fx;
		sy=to_y-fy;
		sx=sx/AniSteps;
		sy=sy/AniSteps;
		x[0]=fx;
		y[0]=fy;
		// Entries after the new path keep their old values.
		for(int i=1;i<AniSteps;i++)
		{
			x[i]=x[i-1]+ sx;
			y[i]=y[i-1]+ sy;
		}	
	}
	public void reverbforUp(float fx,float fy,float to_x,float to_y)
	{
		sx=to_x-fx;
		sy=to_y-fy;
		// Uses a fixed 15 steps whatever AniSteps holds, filling indices 0 to 14.
		sx=sx/15;
		sy=sy/15;
		x[0]=fx;
		y[0]=fy;
		for(int i=1;i<15;i++)
		{
			x[i]=x[i-1]+ sx;
			y[i]=y[i-1]+ sy;
		}	
	}
}
