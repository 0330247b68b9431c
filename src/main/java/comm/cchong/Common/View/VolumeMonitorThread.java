/*
 * Background loop that posts the elapsed recording seconds and the recorder's peak amplitude to
 * the record button's handler every 200 ms, until it is stopped or the recorder is gone.
 */
package comm.cchong.Common.View;

import android.os.Message;

final class VolumeMonitorThread extends Thread {
	
	final RecordButton recordButton;
	private volatile boolean running = true;

	VolumeMonitorThread(RecordButton recordButton) {
		super();
		this.recordButton = recordButton;
	}

	public final void stopLoop() {
		this.running = false;
	}

	@Override
	public final void run() {
		while (this.running) {
			// record duration
			int duration = (int) (System.currentTimeMillis() - this.recordButton.startTime) / 1000;
			Message msg = new Message();
			// A what of 5 marks a duration message, while the amplitude below is sent as the
			// message's what code itself.
			msg.what = 5;
			msg.obj = duration;
			this.recordButton.volumeHandler.sendMessage(msg);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// check recording
			if (recordButton.recorder == null || !running) {
				break;
			}
			int amplitude = recordButton.recorder.getMaxAmplitude();
			this.recordButton.volumeHandler.sendEmptyMessage(amplitude);
		}
	}

}
