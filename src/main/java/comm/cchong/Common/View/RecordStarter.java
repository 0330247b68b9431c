/*
 * Starts the button's recording, then stores the start time that the volume monitor measures
 * elapsed seconds from.
 */
package comm.cchong.Common.View;

final class RecordStarter implements Runnable {

	final RecordButton recordButton;

	RecordStarter(RecordButton recordButton) {
		this.recordButton = recordButton;
	}

	@Override
	public final void run() {
		this.recordButton.startRecording();
		this.recordButton.startTime = System.currentTimeMillis();
	}
}
