/*
 * Draws a square grid of rounded tiles in one random color, with one tile in a slightly different
 * color, and counts taps on that odd tile in the shared VisionScore.PASS. Each onDraw picks a new
 * odd tile and stores its touch bounds in the special* fields, which onTouchEvent reads. A hit
 * raises the score, and every third hit grows the grid by one tile per side, up to 10. A hit also
 * picks a new color with a smaller difference and invalidates the view so it redraws. Touches are
 * ignored while mbEnable is false, and resetDrawRect goes back to a 2x2 grid.
 */
package comm.cchong.Measure.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class GameDrawrect extends View {
	private Random random = new Random();
	private int width;
	private int height;
	/**
	 * random.nextInt(255) gives a value from 0 to 254 for each channel.
	 */
	private int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
	/**
	 * Subtracting from the packed ARGB int lowers the blue byte first and borrows from green when
	 * blue is smaller than the amount.
	 */
	private int specialcolor = color - 120;
	/**
	 * add counts hits while gridSize is below 10. Since add starts at 1, the grid grows on the
	 * 3rd, 6th, 9th hit and so on, and reaches 10 on the 24th hit.
	 */
	private int add = 1;
	private int specialx;
	private int specialxto;
	private int specialy;
	private int specialyto;
	private boolean mbEnable = true;
	private int gridSize = 2;
	
	public boolean isMbEnable() {
		return mbEnable;
	}
	
	public void setMbEnable(boolean mbEnable) {
		this.mbEnable = mbEnable;
	}
	
	public GameDrawrect(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public GameDrawrect(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public GameDrawrect(Context context) {
		super(context);
	}
	@Override  
	   protected void onDraw(Canvas canvas) {
	  super.onDraw(canvas);
	  width = canvas.getWidth();
	  height = canvas.getHeight();
	  int count = 0;
	  Random r = new Random();
	  // After adding 1, the value runs from 1 to gridSize*gridSize, the same range count covers,
	  // so exactly one tile per draw gets the special color.
	  int randomInt = r.nextInt(gridSize*gridSize);
	  
	  randomInt = randomInt + 1;
	  int rWidth = (width - 20) / gridSize;
	  // This is the remainder of (width-20)/gridSize divided again by gridSize, which is 0 for any
	  // non-negative width-20. For example, width 420 with gridSize 3 gives rWidth 133 and
	  // position (400-399)/3 = 0.
	  int position = (width-20 - gridSize * rWidth) / gridSize;
	  Paint paint = new Paint();  
      paint.setColor(color);
	  paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want    
	  paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too    
	  paint.setStrokeWidth(3);                  // set the pen thickness
	  
	  for(int i = 0;i < gridSize;i++)
	  {
	   for(int j = 0;j < gridSize;j++)
	   {
	    count++;
	    if(count == randomInt)
	    {
	     // For width 420 and gridSize 2, rWidth is 200, and the tile at j=1, i=0 spans x from 210
	     // to 405 and y from 10 to 205.
	     RectF specialrect = new RectF(10 + j * rWidth + j * position, 10 + i * rWidth + i * position, 5+j*rWidth+rWidth, 5+i*rWidth+rWidth);
	     // These touch bounds are saved for onTouchEvent and use their own offsets; for example,
	     // j=1 with rWidth 200 gives x from 207 to 405.
	     specialx = 5+j*(rWidth+2);
	     specialxto = 5+j*rWidth+rWidth;
	     specialy = 5+i*(rWidth+2);
	     specialyto = 5+i*rWidth+rWidth;
	     Paint specialpaint = new Paint();
	     specialpaint.setColor(specialcolor);
	     canvas.drawRoundRect(specialrect, 15, 15, specialpaint);
	    }else
	    {
	     RectF rect = new RectF(10 + j * rWidth + j * position, 10 + i * rWidth + i * position, 5+j*rWidth+rWidth, 5+i*rWidth+rWidth);
	     canvas.drawRoundRect(rect,15,15,paint);
	    }
	   }
	  }
	  
	   }
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Only a finger-down event counts, and only while the view is enabled; returning true for
		// every event keeps the gesture coming to this view.
		if(mbEnable && event.getAction() == MotionEvent.ACTION_DOWN)
		{
			float x = event.getX(),y = event.getY();
		  if(x>=specialx&&x<=specialxto&&y>=specialy&&y<=specialyto)
		  {
			VisionScore.PASS ++;
		   if(gridSize < 10)
		   {
		    if(add % 3 == 0)
		    {
		     gridSize ++;
		     add ++;
		    }else
		    {
		     add ++;
		    }
		   }
		   // Each larger grid gets a new base color and a smaller offset for the odd tile, from
		   // 120 at size 2 down to 8 at size 10.
		   if(gridSize==2)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 120;
		   }else if(gridSize==3)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 80;
		   }else if(gridSize==4)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 60;
		   }else if(gridSize==5)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 50;
		   }else if(gridSize==6)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 40;
		   }else if(gridSize==7)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 30;
		   }else if(gridSize==8)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 15;
		   }else if(gridSize==9)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 12;
		   }else if(gridSize==10)
		   {
		    color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		    specialcolor = color - 8;
		   }
		   
		   // The redraw picks a new odd tile and updates the touch bounds.
		   invalidate();
		  }
		}
		
		return true;
	}
	
	public void resetDrawRect(){
		gridSize = 2;
		 color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
		 specialcolor = color - 120;
	}
	
	
}
