/*
 * Shows the outcome of a share as a toast on the owning listener's fragment. It shows the given
 * text, or the share-failed string when that text is null or empty.
 */
package comm.cchong.PersonCenter;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareToastRunnable implements Runnable
{
    final String text;
    final WeiboShareListener owner;

    ShareToastRunnable(WeiboShareListener owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    public final void run()
    {
        if(TextUtils.isEmpty(this.text))
        {
            this.owner.fragment.showToast(this.owner.fragment.getString(R.string.share_failed));
            return;
        }

        this.owner.fragment.showToast(this.text);
    }
}
