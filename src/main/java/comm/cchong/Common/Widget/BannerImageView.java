/*
 * An image view whose measured height follows a given image aspect ratio: setImageProperty stores
 * the image size and loads the URL, and onMeasure rescales the height to the width taken from the
 * measure spec.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Web image view whose height follows the given image aspect ratio
 */
public class BannerImageView extends WebImageView {

    private int mImageWidth = 0, mImageHeight = 0;

    public BannerImageView(Context context) {
        super(context);

    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mImageHeight != 0 && mImageWidth != 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);

            // The maths is integer: a 720px width with a 640x320 image gives 720 * 320 / 640 =
            // 360; while either size is 0, the superclass measurement stands.
            setMeasuredDimension(width, width * mImageHeight / mImageWidth);
        }

    }

    public void setImageProperty(String url, Context context, int width, int height) {
        mImageWidth = width;
        mImageHeight = height;

        setImageURL(url, context);

        invalidate();
    }
}
