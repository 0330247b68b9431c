/*
 * An image view that shows a fixed tinted background from the moment a URL is set, and swaps it
 * for white when the downloaded bitmap arrives, before the superclass handles that bitmap.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

public class AssistImageView extends WebImageView {

    public AssistImageView(Context context) {
        super(context);
    }

    public AssistImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssistImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void imageDownloaded(Bitmap result, String url) {
        setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.white)));
        super.imageDownloaded(result, url);
    }

    @Override
    public void setImageURL(String uri, boolean cacheFirst, Context context) {
        // The background is set before delegating, so it is already in place when the superclass
        // acts on the URL.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#dacfc7")));
        super.setImageURL(uri, cacheFirst, context);
    }
}
