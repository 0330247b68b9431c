/*
 * Receives measurement results for XinliKangyaDirectMeasureActivity, acting only on the string
 * form of syncResult. When the activity's finishFlg is set, it saves the data under xinliKangya
 * with a mobile type tag, shows a data-stored toast and closes the activity.
 */
package comm.cchong.Measure.xinli;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class XinliKangyaDirectMeasureCallback implements ScoreResultListener
{
	final XinliKangyaDirectMeasureActivity activity;
	XinliKangyaDirectMeasureCallback(XinliKangyaDirectMeasureActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void syncResult(int type, int sid, int score, int run_state, float ration, String reason)
	{
	}
	@Override
	public final void addScore(int value)
	{
	}
	@Override
	public final void syncResult(int type, int sid, String data)
	{
		// When finishFlg is false the result is dropped and the activity stays open.
		if (activity.finishFlg)
		{
			DataWriter.writeDataWithExtra(activity, "xinliKangya", data, "type:mobile;");

			Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();

			activity.finish();
		}
	}
}
