/*
 * Save action for TextInputActivity. Non-empty text is returned to the caller under "hp12" with a
 * success result, and the activity finishes. Empty text leaves the screen open.
 */
package comm.cchong.Common.ExActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class SaveTextClickListener implements View.OnClickListener {
    final TextInputActivity activity;

    SaveTextClickListener(TextInputActivity textinputactivity) {
        super();
        activity = textinputactivity;
    }

    public final void onClick(View view) {
        String str1 = activity.inputText.getText().toString();
        boolean flag = TextUtils.isEmpty(str1);
        if (!flag) {
            Intent intent = new Intent();
            String str2 = "hp12";
            intent.putExtra(str2, str1);
            // -1 is Activity.RESULT_OK; whitespace-only text counts as non-empty and is returned.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
