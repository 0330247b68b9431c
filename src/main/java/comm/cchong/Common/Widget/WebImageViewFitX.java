/*
 * Image view that takes the width from the parent's measure spec and sets its height to keep the
 * drawable's aspect ratio; with no drawable, the superclass measurement stands.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class WebImageViewFitX extends WebImageView
{
    public WebImageViewFitX(final Context context)
    {
        super(context);

    }

    public WebImageViewFitX(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

    }

    public WebImageViewFitX(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable d = getDrawable();

        if (d != null)
        {
           int dh = d.getIntrinsicHeight();
           int dw = d.getIntrinsicWidth();

           int width = View.MeasureSpec.getSize(widthMeasureSpec);
           // Example: a 200x100 drawable at a width of 720 gives 100 * 720 / 200 = 360 with
           // integer truncation; a zero intrinsic width gives height 0 instead of dividing by
           // zero.
           int height = dw != 0 ? (dh * width / dw) : 0;
           setMeasuredDimension(width, height);
        }
    }
}
