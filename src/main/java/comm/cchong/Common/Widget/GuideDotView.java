/*
 * Draws a horizontal row of equal round dots, white at the current position and gray elsewhere;
 * both setters trigger a redraw.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GuideDotView extends View {
    private int dotNum = 3;
    private int position = 0;
    private Paint paint = new Paint();
    public GuideDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public GuideDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public GuideDotView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int r = height/2;
        int left = getWidth() - (2*r);
        // The dot diameter equals the view height, and the outer dots touch the edges, so spacing
        // is (width - 2r)/(dotNum - 1). For width 100, height 20 and 3 dots: r = 10, dis = 40,
        // centers at 10, 50 and 90. A position outside 0..dotNum-1 leaves every dot gray.
        int dis = dotNum > 1 ? left/(dotNum - 1) : 0;
        paint.setAntiAlias(true);
        for(int i=0; i<dotNum; i++) {
            if(i == position) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.GRAY);
            }
            canvas.drawCircle(r + i*dis, r, r, paint);
        }
    }
    /**
     * 设置导航点总个数
     * @param dotNum 点的个数
     */
    public void setDotNum(int dotNum){
        this.dotNum = dotNum;
        invalidate();
    }
    /**
     * 设置导航点位置
     * @param position
     */
    public void setPosition(int position){
        this.position = position;
        invalidate();
    }
}
