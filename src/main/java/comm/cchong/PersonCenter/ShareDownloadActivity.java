/*
 * Shows the activity_sharedownload layout and sets its title from the cc_qr_code string after the
 * base creation step.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_sharedownload)
public class ShareDownloadActivity extends CCSupportActivity
{
	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		setTitle(getString(R.string.cc_qr_code));
	}
}
