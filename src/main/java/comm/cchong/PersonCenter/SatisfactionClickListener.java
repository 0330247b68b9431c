/*
 * Returns the tapped view's integer tag to the caller as extra "k0" with RESULT_OK and closes the
 * activity. Every view given this listener needs an Integer tag, or the cast or unboxing throws.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

final class SatisfactionClickListener implements View.OnClickListener
{
    final SatisfactionActivity activity;

    SatisfactionClickListener(SatisfactionActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("k0", ((Integer)view.getTag()).intValue());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
