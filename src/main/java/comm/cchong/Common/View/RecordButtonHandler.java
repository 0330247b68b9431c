/*
 * Handles messages for a recording button. A what of 5 carries the timer count in obj, and any
 * other what value is read as a raw volume amplitude. The timer branch hides the seconds view and
 * finishes recording at MAX_TIME; from ALERT_TIME on, it shows MAX_TIME minus the count in red.
 * The volume branch lights a number of volume segments based on the amplitude.
 */
package comm.cchong.Common.View;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

@SuppressLint("HandlerLeak")
final class RecordButtonHandler extends  Handler
{
	final RecordButton recordButton;
	RecordButtonHandler(RecordButton button)
	{
		super();
		recordButton = button;
	}
	public final void handleMessage(Message msg)
	{
		if (msg.what == 5) // 计时更新
		{
			Integer remain = (Integer) msg.obj;
			String str = (RecordButton.MAX_TIME - remain) + "";
			
			recordButton.secondView.setVisibility(View.INVISIBLE);

			if (remain >= RecordButton.MAX_TIME)
			{
				recordButton.finishRecord();
			}
			else if (remain >= RecordButton.ALERT_TIME)
			{
				Spannable span = new SpannableString(str);
				span.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				recordButton.secondView.setText(span);
				recordButton.secondView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			try
			{
				int vol = msg.what;
				// An amplitude of 0 leaves the meter as it is.
				if (vol != 0)
				{
					// Converts to 10·log10 decibels, then maps 15–42 dB linearly onto
					// 0..VOLUM_LEVEL_NUM. For example, amplitude 1000 gives 30 dB and a level of
					// 15·VOLUM_LEVEL_NUM/27, just over half.
					vol = (int) (10 * Math.log(vol) / Math.log(10));
					System.err.println(vol);
					int level = (vol - 15) * RecordButton.VOLUM_LEVEL_NUM / 27;
					
					if (level < 0)
					{
						level = 0;
					}
					else if (level > RecordButton.VOLUM_LEVEL_NUM)
					{
						level = RecordButton.VOLUM_LEVEL_NUM;
					}
					
					// Segments below the level are enabled and the rest disabled, so the meter
					// shows one bar of that length.
					for (int i = 0; i < level; i++)
					{
						recordButton.volumView[i].setEnabled(true);
					}
					
					for (int i = level; i < RecordButton.VOLUM_LEVEL_NUM; i++)
					{
						recordButton.volumView[i].setEnabled(false);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
