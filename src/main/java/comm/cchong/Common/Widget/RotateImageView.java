package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// An image that can be turned; the pedometer's state dial
public class RotateImageView extends ImageView {
    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetRotationAngle() {
        setRotation(0f);
    }
}
