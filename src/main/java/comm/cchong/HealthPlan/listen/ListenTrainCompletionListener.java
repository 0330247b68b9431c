/*
 * Runs when the training audio ends: it releases the player, records a completed session and
 * replaces the exercise with the result screen.
 */
package comm.cchong.HealthPlan.listen;

import android.content.Intent;
import android.media.MediaPlayer;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.coin.HealthDataHelper;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;

import java.util.Calendar;

final class ListenTrainCompletionListener implements MediaPlayer.OnCompletionListener {
	final ListenTrainExericeActivity	exerciseActivity;
	ListenTrainCompletionListener(final ListenTrainExericeActivity $) {
		exerciseActivity = $;
	}
	
	@Override
	public final void onCompletion(final MediaPlayer mp) {
		// Nulling the field after release keeps onPause from stopping or releasing the same player
		// a second time.
		exerciseActivity.mediaPlayer.release();
		exerciseActivity.mediaPlayer = null;
		
		final HealthDataHelper helper = DataWriter.getInstance(exerciseActivity);
		final RecordData rd = new RecordData();
		// Each completed session is stored as the value "1" with the current user name and the
		// time of completion.
		rd.setValue("1");
		rd.setUserName(BloodApp.getInstance().getCCUser().Username);
		rd.setAllDateInfo(Calendar.getInstance());
		// The record key is "listenTrain" plus mTitleID. For an id outside 1–5 nothing is stored,
		// but the activity still finishes and the result screen still opens.
		if (exerciseActivity.mTitleID == 1)
			helper.insertTijianItem(rd, "listenTrain1");
		else if (exerciseActivity.mTitleID == 2)
			helper.insertTijianItem(rd, "listenTrain2");
		else if (exerciseActivity.mTitleID == 3)
			helper.insertTijianItem(rd, "listenTrain3");
		else if (exerciseActivity.mTitleID == 4)
			helper.insertTijianItem(rd, "listenTrain4");
		else if (exerciseActivity.mTitleID == 5)
			helper.insertTijianItem(rd, "listenTrain5");
		// The exercise is finished before the result starts, so it does not stay on the back stack
		// behind the result screen.
		exerciseActivity.finish();
		Intent intent = new Intent(exerciseActivity,VisionTrainResultActivity.class);
		// The result screen receives one coin, the training type "listen" and the exercise id that
		// was chosen.
		intent.putExtra("coin_num",1);
		intent.putExtra("train_type","listen");
		intent.putExtra("train_id", exerciseActivity.mTitleID);
		exerciseActivity.startActivity(intent);
	}
}
