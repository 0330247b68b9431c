/*
 * Shows a 0 to 10 satisfaction scale. Its eleven views share one SatisfactionClickListener, and
 * each is tagged with its Integer level.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.URLRegister;

@ContentView(id=R.layout.activity_satisfaction)
@URLRegister(url="cchong://usercenter/satisfaction/")
public class SatisfactionActivity extends CCSupportActivity
{
	View.OnClickListener mOnClickListener = new SatisfactionClickListener(this);

	@Override
	protected void onContinueCreate(Bundle paramBundle)
	{
		super.onContinueCreate(paramBundle);
		setTitle(R.string.satisfaction_activity_title);
		int level = 0;
		// Views are found by building their id names, so the layout must define
		// satisfaction_layout_0 through satisfaction_layout_10. A missing one makes findViewById
		// return null and setTag throw.
		for (level=0; level<=10; level++)
		{
			View localView = findViewById(getResources().getIdentifier("satisfaction_layout_" + level, "id", getPackageName()));
			// Only levels 1 to 9 are cast to TextView and labelled; 0 and 10 take their labels
			// from the separate text views below.
			if (0<level && level<=9)
				((TextView)localView).setText(String.valueOf(level));
			localView.setTag(Integer.valueOf(level));
			localView.setOnClickListener(this.mOnClickListener);
		}
		
		((TextView)findViewById(R.id.satisfaction_textview_rate_10)).setText("10");
		((TextView)findViewById(R.id.satisfaction_textview_rate_0)).setText("0");
	}
}
