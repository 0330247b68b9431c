/*
 * Dialog with one number field. Its OK button parses the text, checks it against the bounds and
 * passes the formatted value to onOk, which subclasses override to save it; any other button
 * returns at once.
 */
package comm.cchong.DataRecorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

import java.util.Locale;

/**
 * 数值输入框：最大值的写法(如"299.9")定出小数位数；
 * 空白或超出[最小值, 最大值]的输入不保存
 */
public class MeasureInputDialog extends AlertDialog implements DialogInterface.OnClickListener {
    EditText mInput;
    private final float mMax;
    private final float mMin;
    private final int mDecimals;

    public MeasureInputDialog(Context context, String max, String min, String current, String title) {
        super(context);
        mMax = Float.parseFloat(max);
        mMin = Float.parseFloat(min);
        int dot = max.indexOf('.');
        // Counts the digits after the dot in max: "299.9" gives dot 3 and 5 - 3 - 1 = 1 decimal,
        // while "200" gives 0.
        mDecimals = dot < 0 ? 0 : max.length() - dot - 1;

        mInput = new EditText(context);
        mInput.setId(R.id.data_input);
        // The decimal flag is added only when max has a fractional part.
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | (mDecimals > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
        mInput.setText(current);
        mInput.setSelectAllOnFocus(true);
        setView(mInput);

        setTitle(title);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        float value;
        try {
            value = Float.parseFloat(mInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = Float.NaN;
        }
        // Written as a negated range test so that NaN from empty or unparseable text also fails,
        // since every comparison with NaN is false.
        if (!(value >= mMin && value <= mMax)) {
            Toast.makeText(getContext(), getContext().getString(R.string.cc_data_input_range, format(mMin), format(mMax)),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // With max "299.9", a typed "72" is passed on as "72.0"; with max "250" it stays "72".
        onOk(format(value));
    }

    private String format(float value) {
        // Locale.US keeps the dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%." + mDecimals + "f", value);
    }

    /** 输入有效时回调，数值按最大值的小数位数写出 */
    public void onOk(String value) {
    }
}
