/*
 * Applies a tapped emoji grid cell to whichever of the post's title or content fields has focus,
 * either erasing text for the delete cell or appending the emoji as a styled span.
 */
package comm.cchong.BBS;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Emoji.EmojiAdapter;
import comm.cchong.Emoji.EmojiItem;
import comm.cchong.Emoji.EmojiManager;

final class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    final BBSStartPostActivity activity;

    EmojiItemClickListener(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter for the emoji page now shown is picked by the activity's current index.
        EmojiItem item = (EmojiItem) ((EmojiAdapter) activity.emojiFaceAdapters.get(activity.current)).getItem(position);
        EditText edittext;
        if (activity.mEditTitleView.hasFocus()) edittext = activity.mEditTitleView;
        else {
            // With neither field focused, the tap is ignored.
            if (!activity.mEditContentView.hasFocus()) return;
            edittext = activity.mEditContentView;
        }

        if (item.getId() == R.drawable.face_del_icon) {
            int i = edittext.getSelectionStart();
            String str = edittext.getText().toString();

            if (i > 0) {
                // A trailing "]" closes an emoji code, so remove the whole "[...]" code
                if ("]".equals(str.substring(i - 1, i))) {
                    // Example: text "ab[x]" with the cursor at 5 finds "[" at 2 and deletes 2..5,
                    // leaving "ab"; if there is no "[", only the "]" goes.
                    int j = str.lastIndexOf("[", i - 1);
                    edittext.getText().delete(j >= 0 ? j : i - 1, i);
                    return;
                } else {
                    edittext.getText().delete(i - 1, i);
                }
            }
        }

        // Also reached after a plain one-character delete or with the cursor at 0; only cells with
        // a non-empty character are inserted, after the listener, if one is set, is told of the
        // pick.
        if (!TextUtils.isEmpty(item.getCharacter())) {
            if (activity.mListener != null)
                activity.mListener.onCorpusSelected(item);

            SpannableString s = EmojiManager.getInstace(activity).addFace(activity, item.getId(), item.getCharacter());
            edittext.append(s);
        }

    }
}
