/*
 * Copies the volume seek bar's progress into fragment.volume and shows it with a percent sign.
 * Every change, whether from the user or from code, is taken, and touch start and stop do nothing.
 */
package comm.cchong.Measure.listening;

import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
	VolumeSeekListener(final ListenMeasureFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) 
	{
		fragment.volume = progress;
		fragment.textVolume.setText(Integer.toString(fragment.volume) + "%");
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) 
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) 
	{
	}

    final ListenMeasureFragment fragment;
}
