/*
 * A two-button alert dialog configured through chained setters, which must be called before the
 * view is created because onCreateView reads the stored strings only once. An empty message or
 * button text hides that view. Either button dismisses first, then reports 0 for the right button
 * or 1 for the left to the listener. show catches exceptions from the fragment transaction instead
 * of throwing them and records the failure in a flag; callers can poll it with hasLostShow, and
 * dismiss resets it.
 */
package comm.cchong.Common.Dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {
    private String mTitle;
    private String mMessage;
    private String mRightButtonText;
    private String mLeftButtonText;
    private DialogInterface.OnClickListener onButtonClickListener;
    /**
     * True only after a show call threw; cleared by a later successful show or by dismiss.
     */
    private boolean mHasLostShow = false;

    public AlertDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public AlertDialogFragment setMessage(String message) {
        mMessage = message;
        return this;
    }

    /**
     * Single-button form: the left text becomes null, so onCreateView hides the left button.
     */
    public AlertDialogFragment setButtons(String rightButtonText) {
        return setButtons(rightButtonText, null);
    }

    /**
     * Mind the argument order: the first string labels the right button and the second labels the
     * left one.
     */
    public AlertDialogFragment setButtons(String rightButtonText, String leftButtonText) {
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
        return this;
    }

    public AlertDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener onClickListener) {
        onButtonClickListener = onClickListener;
        return this;
    }

    public AlertDialogFragment setCanCancel(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses cyDialogTheme without a window title; the layout's own title TextView shows mTitle
        // instead.
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container);
        TextView t;

        // Setup title
        t = (TextView) view.findViewById(R.id.dialog_alert_textview_title);
        // With an empty title, the title view keeps whatever text the layout gives it; unlike the
        // message and buttons, it is never hidden.
        if (!TextUtils.isEmpty(mTitle)) {
            t.setText(mTitle);
        }

        // Setup content
        t = (TextView) view.findViewById(R.id.dialog_alert_textview_content);
        if (!TextUtils.isEmpty(mMessage)) {
            t.setText(mMessage);
            t.setVisibility(View.VISIBLE);
        } else {
            t.setVisibility(View.GONE);
        }

        // Setup left button
        t = (TextView) view.findViewById(R.id.dialog_alert_textview_left);
        if (!TextUtils.isEmpty(mLeftButtonText)) {
            t.setText(mLeftButtonText);
            t.setVisibility(View.VISIBLE);
            t.setOnClickListener(this);
        } else {
            t.setVisibility(View.GONE);
        }

        // Setup right button
        t = (TextView) view.findViewById(R.id.dialog_alert_textview_right);
        if (!TextUtils.isEmpty(mRightButtonText)) {
            t.setText(mRightButtonText);
            t.setVisibility(View.VISIBLE);
            t.setOnClickListener(this);
        } else {
            t.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Any click from a view other than the right button counts as the left one, because the
        // left button is the only other view given this listener.
        if (v.getId() == R.id.dialog_alert_textview_right) {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(getDialog(), 0);
            }
        } else {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(getDialog(), 1);
            }

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            mHasLostShow = false;
        } catch (Exception e) {
            e.printStackTrace();
            mHasLostShow = true;
        }
    }

    public boolean hasLostShow() {
        return mHasLostShow;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mHasLostShow = false;
    }
}
