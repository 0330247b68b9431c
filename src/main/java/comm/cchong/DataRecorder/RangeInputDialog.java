/*
 * Two-field counterpart of MeasureInputDialog. The constructor lays the fields side by side with "
 * - " between them. OK reads both fields, checks each against [min, max] and calls onOk, which
 * subclasses override; any other button returns at once.
 */
package comm.cchong.DataRecorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

/**
 * 两个数值的输入框(如血压的高压/低压、听力的起止频率)，两值都须在[min, max]内
 */
public class RangeInputDialog extends AlertDialog implements DialogInterface.OnClickListener {
    EditText mInput1;
    EditText mInput2;
    private final float mMin;
    private final float mMax;

    public RangeInputDialog(Context context, float min, float max, float value1, float value2, String title) {
        super(context);
        mMin = min;
        mMax = max;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        mInput1 = newInput(context, R.id.data_input, value1);
        mInput2 = newInput(context, R.id.data_input2, value2);
        TextView divider = new TextView(context);
        divider.setText(" - ");
        layout.addView(mInput1);
        layout.addView(divider);
        layout.addView(mInput2);
        setView(layout);

        setTitle(title);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), this);
    }

    /**
     * Both fields start with the rounded value, e.g. 119.6 shows as "120".
     */
    private static EditText newInput(Context context, int id, float value) {
        EditText input = new EditText(context);
        input.setId(id);
        // No decimal flag here, unlike MeasureInputDialog, so the fields are set for whole
        // numbers.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setEms(4);
        input.setText(String.valueOf(Math.round(value)));
        return input;
    }

    private float read(EditText input) {
        try {
            return Float.parseFloat(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text becomes NaN, which then fails the range test.
            return Float.NaN;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        float value1 = read(mInput1);
        float value2 = read(mInput2);
        // Each value is tested on its own and their order is not compared, so 8000 followed by 250
        // passes the 20 to 20000 listen range. NaN fails because every comparison with it is
        // false.
        if (!(value1 >= mMin && value1 <= mMax && value2 >= mMin && value2 <= mMax)) {
            // Bounds are shown rounded, e.g. "20" and "20000" for the listen dialog.
            Toast.makeText(getContext(), getContext().getString(R.string.cc_data_input_range,
                    Math.round(mMin) + "", Math.round(mMax) + ""), Toast.LENGTH_SHORT).show();
            return;
        }
        onOk(value1, value2);
    }

    /** 两值有效时回调，顺序同输入框(构造时的value1, value2) */
    public void onOk(float value1, float value2) {
    }
}
