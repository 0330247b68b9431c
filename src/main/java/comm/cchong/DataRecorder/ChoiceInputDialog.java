/*
 * Builds an alert dialog that offers two text-button choices in one centred row, plus OK and
 * Cancel buttons. The constructor stores the two labels and the title, then initView creates a
 * vertical container and adds the choice row, title and buttons. Both choice views get listeners
 * holding this dialog. OK passes mValue to onOk, which does nothing unless a subclass overrides
 * it.
 */
package comm.cchong.DataRecorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;

/**
 * 两个选项输入框
 *
 */
public class ChoiceInputDialog extends AlertDialog implements
        DialogInterface.OnClickListener {
    @ViewBinding(idStr = "container")
    private LinearLayout mPickerContainerLayout;
    TextView mLeftView;
    TextView mRightView;
    /**
     * Starts at 0, and nothing in this class writes it later. It and the two views are
     * package-private, so same-package listeners holding the dialog can change them.
     */
    int mValue = 0;
    private String mLeftStr;
    private String mRightStr;
    private String mTitleStr;
    
    public ChoiceInputDialog(Context context, String leftStr,String rightStr,String title) {
        super(context);
        mLeftStr = leftStr;
        mRightStr = rightStr;
        mTitleStr = title;
        // Must run after the three fields are set, because initRadioBtns reads the labels and
        // initButtons reads the title.
        initView(context);
    }

    private void initButtons() {
        // TextUtils.isEmpty is true for null and for "", and both fall back to the
        // mumber_input_title resource. Any other title is wrapped in a font tag and parsed by
        // Html.fromHtml, so markup inside it is interpreted too.
        if(TextUtils.isEmpty(mTitleStr)){
            setTitle(R.string.mumber_input_title);
        }else{
            setTitle(Html.fromHtml("<font color=\"#c8111b\">" + mTitleStr + "</font>"));
        }
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), this);
    }

    private void initRadioBtns(Context context) {
        LinearLayout tempLayout = new LinearLayout(context);
        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        // All spacing scales from this pixel size. With pa = 4 px, for example, the row gets 4 px
        // side padding and 40 px above and below.
        int pa = getContext().getResources().getDimensionPixelSize(R.dimen.margin3);
        tempLayout.setPadding(pa,
                pa * 10, pa, pa * 10);
        tempLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        mLeftView = new TextView(context);
        mLeftView.setBackgroundResource(R.drawable.button_bkg_red_cc);

        mRightView = new TextView(context);
        mRightView.setBackgroundResource(R.drawable.button_bkg_red_cc);

        // Both views share this one LayoutParams instance, so a change to it affects both. Each
        // gets a 3*pa margin, which is 12 px when pa is 4.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(pa * 3, pa * 3, pa * 3, pa * 3);
        mLeftView.setLayoutParams(layoutParams);
        mRightView.setLayoutParams(layoutParams);

        mLeftView.setPadding(pa, pa, pa,
                pa);
        mRightView.setPadding(pa, pa, pa,
                pa);
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies it without
        // scaling it a second time.
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_normal));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_normal));

        mLeftView.setTextColor(getContext().getResources().getColor(R.color.button_text_white));
        mRightView.setTextColor(getContext().getResources().getColor(R.color.button_text_white));

        mLeftView.setText(mLeftStr);
        mRightView.setText(mRightStr);

        mLeftView.setOnClickListener(new ChoiceLeftClickListener(this));
        mRightView.setOnClickListener(new ChoiceRightClickListener(this));

        tempLayout.addView(mLeftView);
        tempLayout.addView(mRightView);

        // Only the left view starts disabled; the right one keeps the default enabled state.
        mLeftView.setEnabled(false);

        mPickerContainerLayout.addView(tempLayout);
    }

    public void initView(Context context) {
        mPickerContainerLayout = new LinearLayout(context);
        mPickerContainerLayout.setOrientation(LinearLayout.VERTICAL);
        int pa = getContext().getResources().getDimensionPixelSize(R.dimen.margin3);
        mPickerContainerLayout.setPadding(pa,
                pa * 10, pa, 0);
        ViewBinder.bindView(mPickerContainerLayout, this);

        initRadioBtns(context);
        initButtons();
        mPickerContainerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        setView(mPickerContainerLayout);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive button reaches onOk. AlertDialog closes itself after either button.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                onOk(mValue);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }

    public void onOk(int value) {

    }
}
