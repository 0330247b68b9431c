/*
 * A bottom-anchored option sheet. Callers set a title, a message, cancel visibility and titled
 * buttons with optional icons through chained setters, and onCreateView turns them into views
 * once. Each generated button is tagged with its list index and the cancel button with CANCEL_TAG.
 * This lets a single onClick tell them apart and report either the index to the button listener or
 * a cancel to the cancel listener. Subclasses reuse the protected fields and can clear
 * mDismissOnItemClick to keep the sheet open after an item click.
 */
package comm.cchong.Common.Dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialogFragment extends CCDialogFragment implements View.OnClickListener {
    /**
     * Tag is received callback value. {cancel} if click cancel, {the index of position}
     * if click the button of position.
     */
    protected static final String CANCEL_TAG = "cancel";

    protected String mTitle;
    protected String mMessage;
    protected Drawable mMessageDrawableLeft;

    /**
     * -1 means unset; onCreateView then replaces it with bottom, horizontally centred gravity.
     */
    protected int mGravity = -1;
    /**
     * -1 means unset; onCreate then falls back to cyDialogTheme_Fix.
     */
    protected int mTheme = -1;
    /**
     * Runs in parallel with mButtonImages: index i of both lists describes button i, and that
     * index is what the button listener receives.
     */
    protected ArrayList<String> mButtonTitles = new ArrayList<String>();
    protected ArrayList<Integer> mButtonImages = new ArrayList<Integer>();
    /**
     * Controls both whether the cancel button is visible and whether the dialog is cancelable.
     */
    protected boolean mShowCancel = true;

    private DialogInterface.OnClickListener onButtonClickListener;
    private DialogInterface.OnCancelListener onCancelListener;
    protected boolean mDismissOnItemClick = true;

    /**
     * Gravity and theme are read from the arguments only if a Bundle is already set when the
     * constructor runs; otherwise both stay -1.
     */
    public ChoiceDialogFragment() {
        Bundle args = getArguments();
        if (args != null) {
            mGravity = args.getInt("hp10", -1);
            mTheme = args.getInt("hp11", -1);
        }
    }

    /**
     * A null title adds nothing, so the titles and icons lists keep the same length.
     */
    public ChoiceDialogFragment addButton(int icon, String buttonTitle) {
        if (buttonTitle != null) {
            mButtonTitles.add(buttonTitle);
            mButtonImages.add(icon);
        }

        return this;
    }

    public ChoiceDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ChoiceDialogFragment setMessage(String message) {
        mMessage = message;
        return this;
    }

    public ChoiceDialogFragment setMessageDrawableLeft(Drawable drawableLeft) {
        mMessageDrawableLeft = drawableLeft;
        return this;
    }

    public ChoiceDialogFragment setShowCancel(boolean showCancel) {
        mShowCancel = showCancel;
        super.setCancelable(mShowCancel);
        return this;
    }

    public ChoiceDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener onClickListener) {
        onButtonClickListener = onClickListener;
        return this;
    }

    public ChoiceDialogFragment setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mTheme == -1)
            mTheme = R.style.cyDialogTheme_Fix;

        setStyle(STYLE_NO_TITLE, mTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mGravity == -1)
            mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // The window is sized full width with wrapped height, so the buttons stretch across the
        // screen.
        getDialog().getWindow().setGravity(mGravity);
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View view = inflater.inflate(R.layout.dialog_choice, container);
        TextView t;

        // Setup title
        t = (TextView) view.findViewById(R.id.dialog_choice_textview_title);
        if (!TextUtils.isEmpty(mTitle)) {
            t.setText(mTitle);
        }

        // Setup content
        t = (TextView) view.findViewById(R.id.dialog_choice_textview_content);
        if (!TextUtils.isEmpty(mMessage)) {
            t.setText(mMessage);
            t.setVisibility(View.VISIBLE);
            if (mMessageDrawableLeft != null)
                t.setCompoundDrawablesWithIntrinsicBounds(mMessageDrawableLeft, null, null, null);
        } else {
            t.setVisibility(View.GONE);
        }

        super.setCancelable(mShowCancel);

        {
            // Setup cancel button
            View cancel = view.findViewById(R.id.dialog_choice_button_cancel);
            cancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
            cancel.setTag(CANCEL_TAG);
            cancel.setOnClickListener(this);
        }

        // Setup buttons
        LinearLayout layoutContainer = (LinearLayout) view.findViewById(R.id.dialog_choice_layout_buttons);
        // For each button: inflate its own layout, give it the alert_dialog_button_height height
        // and a margin15 bottom margin, then append it to the container in list order.
        for (int i = 0; i < mButtonTitles.size(); i++) {
            String text = mButtonTitles.get(i);
            final int icon = mButtonImages.get(i);
            View button = getActivity().getLayoutInflater().inflate(R.layout.dialog_choice_button, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.alert_dialog_button_height));
            lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin15);
            button.setLayoutParams(lp);

            t = (TextView) button.findViewById(R.id.dialog_choice_button_textview_text);
            t.setText(text);

            ImageView im = (ImageView) button.findViewById(R.id.dialog_choice_button_imageview_icon);
            // Icon ids above zero are shown and any other value hides the ImageView; for example,
            // addButton(0, "x") gives a text-only button.
            im.setVisibility(icon > 0 ? View.VISIBLE : View.GONE);
            im.setImageResource(icon);

            layoutContainer.addView(button);
            // This Integer tag is the position passed to the button listener; for example, the
            // second button added reports 1.
            button.setTag(Integer.valueOf(i));
            button.setOnClickListener(this);
        }
        return view;
    }

    public List<String> getButtonTitles() {
        return mButtonTitles;
    }

    @Override
    public void onClick(View v) {
        // With no button listener set, only the cancel button responds; item clicks are ignored
        // and do not dismiss the sheet.
        if (onButtonClickListener != null || CANCEL_TAG.equals(v.getTag())) {
            if (mDismissOnItemClick)
                dismiss();

            // Each tag is either CANCEL_TAG or an Integer index set in onCreateView.
            Object object = v.getTag(); // Integer or String
            if (object.equals(CANCEL_TAG)) {
                dismiss();
                if (onCancelListener != null)
                    onCancelListener.onCancel(getDialog());
            } else if (onButtonClickListener != null) {
                int position = ((Integer) object).intValue();
                onButtonClickListener.onClick(getDialog(), position);
            }
        }
    }

    /**
     * Pass false to keep the sheet open after an item click, as ChoosePhotoDialogFragment does.
     */
    public void setmDismissOnItemClick(boolean dismissOnItemClick) {
        mDismissOnItemClick = dismissOnItemClick;
    }
}
