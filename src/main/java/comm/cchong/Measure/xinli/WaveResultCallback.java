/*
 * Receives results from the BodyWaveFragment that ResultPagerAdapter creates and records them as
 * data entries, each with the extra "type:mobile;". Only the six-argument syncResult stores
 * anything; addScore and the three-argument syncResult ignore their input.
 */
package comm.cchong.Measure.xinli;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;

final class WaveResultCallback implements ScoreResultListener
{
	final ResultPagerAdapter adapter;
	final XinliMeasureActivity activity;
	
	WaveResultCallback(ResultPagerAdapter adapter, XinliMeasureActivity activity)
	{
		this.adapter = adapter;
		this.activity = activity;
	}
	
	@Override
	public final void addScore(int score)
	{
		
	}
	
	@Override
	public final void syncResult(int SBP, int DBP, String strHr)
	{
		
	}
	
	@Override
	public final void syncResult(int bp1, int bp2, int heartRate, int oxygen, float nfc, String heartRateStamp)
	{
		// Blood pressure is stored as a single text value, so a bp1 of 120 and a bp2 of 80 become
		// "120/80".
		DataWriter.writeDataWithExtra(this.adapter.activity, "bloodPressure", (new StringBuilder()).append(bp1).append("/").append(bp2).toString(), "type:mobile;");
		DataWriter.writeDataWithExtra(this.adapter.activity, "heartRate", String.valueOf(heartRate), "type:mobile;");
		DataWriter.writeDataWithExtra(this.adapter.activity, "kkk", String.valueOf(nfc), "type:mobile;");
		DataWriter.writeDataWithExtra(this.adapter.activity, "oxygen", String.valueOf(oxygen), "type:mobile;");
		DataWriter.writeDataWithExtra(this.adapter.activity, "wave", heartRateStamp, "type:mobile;");
	}
}
