package comm.cchong.Measure.lungsbreathe;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone (8 kHz, mono, 16 bit) on its own thread in blocks of 50 ms. The loudness of each
 * block (10 log10 of the mean square of its samples, in dB) goes to onLevelChange. A blow is a run of
 * blocks at BLOW_LEVEL or louder: onStartBlow when it begins, onStopBlow when half a second has stayed
 * below, with the air blown out, reckoned from how far and how long the sound stayed above BLOW_LEVEL.
 */
public class AudioRecorder implements Runnable {

    static final int SAMPLE_RATE = 8000;
    static final int BLOCK = SAMPLE_RATE / 20;
    /** Loudness of blowing into the microphone, in dB. */
    static final int BLOW_LEVEL = 60;
    /** Blocks below BLOW_LEVEL that end a blow (0.5 s). */
    static final int QUIET_BLOCKS = 10;
    /** Air flow per dB above BLOW_LEVEL: 30 dB above it is about one litre a second. */
    static final float ML_PER_DB_SECOND = 1000f / 30;

    private final BlowListener mListener;
    private AudioRecord mRecord;
    private volatile boolean mRunning;

    public AudioRecorder(BlowListener listener) {
        mListener = listener;
    }

    public void start() {
        int size = Math.max(BLOCK * 2, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        mRecord.startRecording();
        mRunning = true;
        new Thread(this, "AudioRecorder").start();
    }

    public void end() {
        mRunning = false;
    }

    /** Loudness in dB of the first n samples. */
    static int level(short[] buf, int n) {
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (double) buf[i] * buf[i];
        }
        double meanSquare = sum / n;
        return meanSquare < 1 ? 0 : (int) Math.round(10 * Math.log10(meanSquare));
    }

    @Override
    public void run() {
        short[] buf = new short[BLOCK];
        boolean blowing = false;
        int quiet = 0;
        float volume = 0;
        while (mRunning) {
            int n = mRecord.read(buf, 0, BLOCK);
            if (n <= 0) {
                break;
            }
            int level = level(buf, n);
            mListener.onLevelChange(level);
            if (level >= BLOW_LEVEL) {
                if (!blowing) {
                    blowing = true;
                    volume = 0;
                    mListener.onStartBlow();
                }
                quiet = 0;
                volume += (level - BLOW_LEVEL) * ML_PER_DB_SECOND * n / SAMPLE_RATE;
            } else if (blowing && ++quiet >= QUIET_BLOCKS) {
                blowing = false;
                mListener.onStopBlow(Math.round(volume));
            }
        }
        mRecord.stop();
        mRecord.release();
    }
}
