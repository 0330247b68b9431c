/*
 * Keeps two sliding-window sums of the same input, over the last 50 values and the last 500
 * values. It reports the larger of the two averages, but never less than zero.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public final class RunningAverage {
    private static final int kRunningAverageBufferSize = 50;
    private static final int kRunningAverageBufferSize1 = 500;

    private int _bufferIdx, _size;
    private double _accumulator, _buffer[], _accumulator1, _buffer1[];

    private int _bufferIdx1, _size1;

    public RunningAverage() {
        _buffer = new double[kRunningAverageBufferSize];
        _buffer1 = new double[kRunningAverageBufferSize1];
    }

    public final void addData(double fd) {
        // The index is advanced before writing, so the first value lands in slot 1. Once the
        // window is full, the slot about to be overwritten holds the oldest value, which is
        // subtracted first.
        _bufferIdx++;
        if (_bufferIdx >= _buffer.length) {
            _bufferIdx = 0;
        }
        if (_size >= _buffer.length) {
            _accumulator -= _buffer[_bufferIdx];
        } else {
            _size += 1;
        }
        _accumulator += fd;
        _buffer[_bufferIdx] = fd;


        _bufferIdx1++;
        if (_bufferIdx1 >= _buffer1.length) {
            _bufferIdx1 = 0;
        }
        if (_size1 >= _buffer1.length) {
            _accumulator1 -= _buffer1[_bufferIdx1];
        } else {
            _size1 += 1;
        }
        _accumulator1 += fd;
        _buffer1[_bufferIdx1] = fd;
    }

    public final double getAverage() {
        // _size1 grows in step with _size, so this one check also keeps the second division from
        // dividing by zero.
        if (_size != 0) {
            double avg_small = _accumulator / _size;
            double avg_large = _accumulator1 / _size1;

            // For example, averages of 0.2 and 0.3 give 0.3, and two negative averages give 0.
            return Math.max(Math.max(avg_small, avg_large), (double) 0.0f);
        }
        return 0;
    }

    public final void reset() {
        // Old buffer contents stay, but each slot is rewritten before a window fills again and its
        // values are subtracted.
        _bufferIdx = _size = 0;
        _accumulator = 0;

        _bufferIdx1 = _size1 = 0;
        _accumulator1 = 0;
    }
}
