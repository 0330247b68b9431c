package comm.cchong.Measure.lungsbreathe;

/**
 * What AudioRecorder tells its host: the loudness of each block of sound and the blows.
 */
public interface BlowListener {

    /** A blow into the microphone began. */
    void onStartBlow();

    /** The blow ended; scoreLevel is the air blown out, in ml (the lung capacity). */
    void onStopBlow(int scoreLevel);

    /** Loudness of the last block, in dB (0 .. about 90). */
    void onLevelChange(int level);
}
