/*
 * Measures to the full width from the width spec and derives the height from the drawable's
 * intrinsic aspect ratio.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Image view that takes the full measured width and scales its height
 * to keep the drawable's aspect ratio.
 */
public class ImageViewFitX extends ImageView {
	
    public ImageViewFitX(Context context) {
        super(context);
    }

    public ImageViewFitX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewFitX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable d = getDrawable();

        // Without a drawable, the size from super.onMeasure stands.
        if(d!=null){
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height = width * h / w with integer truncation. A 200x100 drawable at width 480
            // gives 240. An intrinsic width of 0 yields height 0 instead of dividing by zero.
            int height = w != 0 ? width * h / w : 0;
            setMeasuredDimension(width, height);
        } 
	}
}
