/*
 * An EditText that passes key events to a listener before the input method sees them, so presses
 * such as back, which would otherwise close the soft keyboard, reach the caller first.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 捕获返回键事件
 */
public class CaptureBackKeyEditText extends EditText {

    private View.OnKeyListener onKeyListener;

    public CaptureBackKeyEditText(Context context) {
        super(context);
    }

    public CaptureBackKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureBackKeyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View.OnKeyListener getOnKeyListener() {
        return onKeyListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (onKeyListener != null) {
            // The listener's return value is ignored and the superclass always runs, so the
            // listener observes the key but cannot consume it.
            onKeyListener.onKey(this, keyCode, event);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnPreKeyListener(View.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }
}
