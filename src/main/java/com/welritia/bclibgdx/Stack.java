/*
 * Holds up to 100 distinct (x,y) integer pairs in parallel arrays; push ignores a pair when the
 * stack is full or the pair is already present, and pop zeroes and drops the top pair.
 */
package com.welritia.bclibgdx;

public class Stack {
	public int x[]=new int[100];
	public int y[]=new int[100];
	public int top=-1;
	boolean ok=true;
	public int i=0;
	Stack()
	{
		while(i<100)
		{
		    x[i]=0;
			y[i]=0;
			i++;
		}
	}
	void push(int a,int b)
	{
		if(top!=99 && notfound(a, b))
		{
			top=top+1;
			x[top]=a;
			y[top]=b;
		}
	}
	private boolean notfound(int a, int b) 
	{
		i = 0;
		while(i <= top)
		{
			if(x[i] == a && y[i] == b)
			{
				return false;
			}
			i++;
		}
		return true;
	}
	
	void pop()
	{
		if(top!=-1)
		{
		x[top]=0;
		y[top]=0;
		top=top-1;
		}
	}
}
