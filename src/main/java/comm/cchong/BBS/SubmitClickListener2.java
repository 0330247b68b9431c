/*
 * Click listener that forwards the submit tap to the detail fragment's onSubmit.
 */
package comm.cchong.BBS;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener
{
    final BBSDetailFragment fragment;
    
    SubmitClickListener2(BBSDetailFragment bbsdetailfragment)
    {
        fragment = bbsdetailfragment;
    }

    public final void onClick(View view)
    {
        fragment.onSubmit();
    }
}
