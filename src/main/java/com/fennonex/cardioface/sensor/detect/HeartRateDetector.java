/*
 * Estimates heart rate from camera frames while a fingertip covers the lens. Each pushData call
 * measures mean brightness and averaged chroma, decides whether a finger is present, and
 * timestamps brightness minima deeper than an adaptive threshold as beats. updateBpmAndDeviation
 * turns the beat times into a rate and a regularity measure that smooths the reported bpm. State
 * persists between frames; clearData wipes it when the finger is lost or beats stop for over 2 s.
 * The listener gets finger messages, a tick per accepted beat and an update per analysed frame.
 */
package com.fennonex.cardioface.sensor.detect;

import com.fennonex.cardioface.StringResources;
import com.fennonex.cardioface.sensor.SensorListener;

public final class HeartRateDetector extends FrameProcessor {
	
	/**
	 * Consecutive finger frames needed before beat detection starts.
	 */
	public static final int MIN_FRAMES_WITH_FINGER = 20;
	public static final float DIFFERENCE = 0.1f;
	/**
	 * Mean brightness must exceed 1.1 for a finger to count.
	 */
	public static final float MIN_CHROMA = DIFFERENCE * 11;
	public static final int MIN_BEATS = 4;
	public static final int RECOMMENDED_BEATS = 20;
	public static final int EDGE_V = 30 + 10;
	public static final int EDGE_U = -10 + 2;
	
	// adaptive threshold for detecting a chroma minimum
	private float difference = DIFFERENCE;
	
	private int totalFramesReceived = 0;
	private float prevLastChroma = 0;
	private float lastChroma = 0;
	
	private int bpm = 0;
	// smoothed heart rate reported to the listener
	private int avrBpm = 0;
	private float deviation = 0;
	
	private boolean fingerOnCamera = true;
	private int framesWithFinger = 0;
	
	// bpm peaks
	private float[] peaksChroma = new float[RECOMMENDED_BEATS + 1];
	private double[] peaksTime = new double[RECOMMENDED_BEATS + 1];
	private int peaksIndex = 0;
	
	// depths of the latest chroma minima
	private float[] peaksDiff = new float[5];
	/**
	 * peaksDiffIndex stops at 4; after that, each new depth shifts the first four down and is
	 * written to slot 4.
	 */
	private int peaksDiffIndex = 0;
	
	public final int getTotalFrames() {
		return totalFramesReceived;
	}
	
	public final int getTotalPeaks() {
		return peaksIndex;
	}
	
	public final int getBpm() {
		return avrBpm;
	}
	
	public final float getAccuracy() {
		final float minDeviation = 0.65f;
		// Zero deviation, as before enough beats, gives 0. Otherwise the result is (0.65 -
		// deviation) * 2 capped at 1; e.g. 0.4 gives 0.5, and 0.15 or less gives 1.
		float accuracy = deviation != 0 && deviation < minDeviation ? (minDeviation - deviation) * 2.0f : 0.0f;
		return accuracy > 1.0f ? 1.0f : accuracy;
	}
	
	private boolean updateBpmAndDeviation() {
		
		// Needs at least 5 beats. True is returned in every case, so each accepted beat fires
		// onSensorTick.
		if (peaksIndex <= MIN_BEATS) return true;
		
		double last = 0;
		final int num_peaks = Math.min(peaksIndex, RECOMMENDED_BEATS);
		final double secs = peaksTime[peaksIndex - num_peaks];
		
		// Beats per minute over the window plus 1, truncated; e.g. 5 beats spanning 3.2 s give
		// 60/3.2*4 + 1 = 76.
		bpm = (int) (60.0 / (peaksTime[peaksIndex - 1] - secs) * (num_peaks - 1.0) + 1.0);
		
		// mean relative change between consecutive beat intervals
		double dev = 0.0f;
		double prevInterval = 0;
		for (int k = peaksIndex - 1; k >= peaksIndex - num_peaks; k--) {
			double tt = peaksTime[k];
			if (k != peaksIndex - 1) {
				double interval = last - tt;
				// The newest interval has no predecessor, so relative changes start from the
				// second interval; the sum is then divided by num_peaks - 1.
				if (k != peaksIndex - 2) dev += Math.abs((prevInterval - interval) / prevInterval);
				prevInterval = interval;
			}
			
			last = tt;
		}
		dev /= (num_peaks - 1.0);
		
		deviation = (float) dev;
		if (bpm != 0) {
			final int dbpm = bpm - avrBpm;
			// A regular rhythm, a change under 2 bpm or the first estimate is taken directly.
			// Rougher rhythms move the average by 2 or 1 per beat, and a deviation of 0.65 or more
			// leaves it unchanged.
			if (deviation < 0.20 || Math.abs(dbpm) < 2 || avrBpm == 0) {
				avrBpm = bpm;
			}
			else if (deviation < 0.40) {
				int d = (dbpm > 0) ? 2 : -2;
				avrBpm += d;
			}
			else if (deviation < 0.65) {
				int d = (dbpm > 0) ? 1 : -1;
				avrBpm += d;
			}
		}
		
		return true;
	}
	
	public HeartRateDetector(SensorListener callback) {
		super(callback);
	}
	
	@Override
	public final void clearData() {
		difference = DIFFERENCE;
		totalFramesReceived = 0;
		lastChroma = prevLastChroma = 0;
		bpm = avrBpm = 0;
		deviation = 0;
		framesWithFinger = 0;
		peaksIndex = peaksDiffIndex = 0;
	}
	
	private boolean isRed(int u, int v) {
		// u and v are averages of signed bytes from pushData, so these thresholds apply to values
		// in -128..127.
		return (u < EDGE_U && v > EDGE_V) || (u < -110 && v > -90) || (u < 0 && v > 40) || (u > -10 && v > -10);
	}
	
	@Override
	public final void pushData(final byte[] data, final int width, final int height) {
		
		totalFramesReceived++;
		
		int i;
		// hr spaces the fully read rows; wq and w3 give the columns sampled on the other rows.
		final int hr = height / 4;
		final int he = height - 1;
		final int wq = width / 4;
		final int w3 = 3 * width / 4;
		final int wm = width * height;
		
		// average brightness of the Y plane, sampled on a sparse grid
		float g = 0;
		// This is the number of samples the loop reads: 5 full rows plus 5 per other row. E.g.
		// 640x480 gives 3200 + 475*5 = 5575 = 1120*5 - 25, for dimensions divisible by 4.
		float n = (width + height) * 5 - 25;
		for (int h = 0; h < height; h++) {
			int rowOffset = h * width;
			for (i = 0; i < width; ) {
				int y = ((int) data[i + rowOffset]) & 0xFF;
				g += y;
				if (h % hr != 0 && h != he) {
					// From the column at 3/4 width, this jump lands on the last column, width - 1.
					if (i == w3) i += (wq - 1);
					else i += wq;
				}
				else i += 1;
			}
		}
		final float chroma = g / n;
		
		int totu = 0, totv = 0;
		int hf = height / 2;
		int wf = width / 2;
		// The loops visit rows 0, height/4 and height/2 - 2, each at columns 0, width/2 and width
		// - 2, giving the 9 samples divided below.
		int qq = height / 4;
		int qe = qq;
		// Chroma is taken as interleaved byte pairs starting right after the width*height Y plane,
		// summed as signed bytes.
		int yw = wm;
		// sum a few interleaved chroma samples that follow the Y plane
		for (int h = 0; h < hf; ) {
			int rowOffset = h * width;
			for (int w = 0; w < width; ) {
				int dd = yw + w + rowOffset;
				totu += data[dd];
				totv += data[dd + 1];
				
				if (w == 0) w += wf;
				else if (w == wf) w += (wf - 2);
				else w += 2;
			}
			
			if (h == 0) h += qq;
			else if (h == qq) h += (qe - 2);
			else h += 2;
		}
		
		final int u = (int) (totu / 9.0f);
		final int v = (int) (totv / 9.0f);
		// Losing the finger clears all history and shows the message once; regaining it hides the
		// message.
		final boolean finger = !(chroma <= MIN_CHROMA) && isRed(u, v);
		if (finger) {
			if (!fingerOnCamera) {
				fingerOnCamera = true;
				callback.onSensorHideMessage();
			}
			framesWithFinger++;
		}
		else {
			if (fingerOnCamera) {
				fingerOnCamera = false;
				clearData();
				callback.onSensorMessage(StringResources.message_finger);
			}
		}
		
		// lastChroma and prevLastChroma advance only inside this block, so frames whose brightness
		// changes by less than 0.1 are skipped rather than recorded.
		if (fingerOnCamera && framesWithFinger >= MIN_FRAMES_WITH_FINGER && Math.abs(chroma - lastChroma) >= DIFFERENCE) {
			// minimum found with the base threshold: adapt the threshold to the signal depth
			if (prevLastChroma - 0.1 > lastChroma && lastChroma < chroma - 0.1) {
				// The shallower side of the dip is its depth; depths above 1.2 are replaced by the
				// current threshold.
				final float pkdc0 = Math.min(prevLastChroma - lastChroma, chroma - lastChroma);
				final float pkdc = (pkdc0 > 1.2f) ? difference : pkdc0;
				
				if (peaksDiffIndex >= 4) {
					for (int k = 0; k < 4; k++) peaksDiff[k] = peaksDiff[k + 1];
					peaksDiff[peaksDiffIndex] = pkdc;
				}
				else {
					peaksDiff[peaksDiffIndex] = pkdc;
					peaksDiffIndex++;
				}
				
				// Once four depths exist, the threshold becomes half of (threshold + the five
				// stored depths) / 6 if any depth exceeds 0.2, and otherwise resets. E.g. 0.1 with
				// five depths of 0.3 gives 0.5*1.6/6 = 0.133, clamped to 0.1..1.
				if (peaksDiffIndex == 4) {
					float ds = difference;
					boolean hasLargeDrop = false;
					for (int k = 0; k < peaksDiffIndex + 1; k++) {
						if (peaksDiff[k] > 0.2) {
							hasLargeDrop = true;
						}
						ds += peaksDiff[k];
					}
					difference = hasLargeDrop ? 0.5f * (float) (ds / (peaksDiffIndex + 2)) : DIFFERENCE;
					difference = (float) Math.min(Math.max(DIFFERENCE, difference), 1);
				}
				
			}
			
			// minimum found with the adaptive threshold marks a beat
			if (prevLastChroma - difference > lastChroma && lastChroma < chroma - difference) {
				final double peakTime = System.currentTimeMillis() / 1000.0;
				double t = 0;
				if (peaksIndex > 0) {
					// t stays 0 only for the first beat. Beats closer than 0.4 s are dropped,
					// which caps the detectable rate at 150 bpm.
					t = peakTime - peaksTime[peaksIndex - 1];
					// A gap over 2 s after 3 or more beats restarts the count. t keeps its value,
					// so this beat is still stored as the first of the new series.
					if (peaksIndex > 2 && t > 2.0) clearData();
				}
				
				// peaks closer than 0.4 s to the previous one are ignored
				if (t == 0 || t >= 0.4) {
					peaksTime[peaksIndex] = peakTime;
					peaksChroma[peaksIndex] = lastChroma;
					peaksIndex++;
					// Drops the oldest beat when 20 are held, so the window keeps the 19 most
					// recent.
					if (peaksIndex >= RECOMMENDED_BEATS) {
						for (int k = 0; k < peaksIndex - 1; k++) {
							peaksTime[k] = peaksTime[k + 1];
							peaksChroma[k] = peaksChroma[k + 1];
						}
						peaksIndex--;
					}
					
					if (updateBpmAndDeviation()) {
						callback.onSensorTick();
					}
				}
			}
			
			prevLastChroma = lastChroma;
			lastChroma = chroma;
			
			// Sent for every frame that reaches this block, with the smoothed rate rather than the
			// raw one.
			callback.onSensorUpdate(getBpm(), getTotalFrames(), getTotalPeaks(), getAccuracy());
		}
	}
}
