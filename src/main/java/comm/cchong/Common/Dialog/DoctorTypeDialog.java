/*
 * Dialog offering three options whose views are each tagged with a one-letter code and share one
 * click listener, which reports the tag through DoctorTypeListener and closes the dialog. The
 * layout is set in the constructor, so the option views already exist when onCreate looks them up.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import comm.cchong.BreathRatePro.R;

@Deprecated
public final class DoctorTypeDialog extends Dialog {

    DoctorTypeListener mListener;

    /**
     * One instance serves all three options and tells them apart only by the view tag set in
     * onCreate.
     */
    private android.view.View.OnClickListener onClickListener = new DoctorTypeClickListener(this);

    public DoctorTypeDialog(Context context, DoctorTypeListener listener) {
        super(context);
        mListener = listener;
        setContentView(R.layout.new_commit_dialog_view);
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Window window = getWindow();

        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layoutparams = window.getAttributes();

        window.setGravity(17);
        window.setAttributes(layoutparams);

        // These tags are the exact strings that onChooseDoctorType receives, so receivers must
        // match on "n", "g" and "q".
        View view = findViewById(R.id.commit_free);
        view.setTag("n");
        view.setOnClickListener(onClickListener);
        view = findViewById(R.id.commit_good_doc);
        view.setTag("g");
        view.setOnClickListener(onClickListener);
        view = findViewById(R.id.commit_quick_doc);
        view.setTag("q");
        view.setOnClickListener(onClickListener);
    }
}
