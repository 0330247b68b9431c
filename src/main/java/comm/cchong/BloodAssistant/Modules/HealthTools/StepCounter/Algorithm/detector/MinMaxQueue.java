/*
 * Fixed-size circular buffer of timestamped magnitudes that reports whether the sample at a fixed
 * offset behind the newest one is a local extreme. addNorm overwrites the oldest slot. Once the
 * buffer is full, centerItem and centerPeakType both read the slot half the buffer size behind the
 * write index. reset only clears the fill count, so no peak is reported until the buffer fills
 * again.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

// min-max queue of size _bufferSize
public final class MinMaxQueue {

    /**
     * Slots are preallocated and mutated in place, so an item returned by centerItem changes once
     * its slot is overwritten.
     */
    private PeakSample[] _buffer;
    /**
     * Next slot to write; once the buffer is full it also holds the oldest sample.
     */
    private int _bufferIndex;
    private int _bufferSize;
    private int _bufferSizeHalf;
    private int _queueSize;

    public MinMaxQueue(int bufferSize)
    {
        _bufferSize = bufferSize;
        _bufferSizeHalf = _bufferSize / 2;
        _buffer = new PeakSample[_bufferSize];
        _bufferIndex = 0;
        for (int i = 0; i < _bufferSize; i++)
        {
            _buffer[i] = new PeakSample();
        }
        _queueSize = 0;
    }

    // public methods
    public final void addNorm(float norm, long time)
    {
        PeakSample item = _buffer[_bufferIndex];

        item.value = norm;
        item.time = time;

        if (_queueSize < _bufferSize)
        {
            _queueSize++;
        }
        _bufferIndex++;
        if (_bufferIndex >= _bufferSize)
        {
            _bufferIndex = 0;
        }
    }

    public final PeakSample centerItem()
    {
        PeakSample item = null;
        if (isFull())
        {
            // With size 9 the half is 4; if the write index is 2, pos = 2 - 4 + 9 = 7, three slots
            // before the newest sample at slot 1.
            int pos = _bufferIndex - _bufferSizeHalf;
            if (pos < 0)
            {
                pos += _bufferSize;
            }
            item = _buffer[pos];
        }
        return item;
    }

    public final PeakType centerPeakType()
    {
        PeakType type = PeakType.NONE;

        if (isFull())
        {

            int pos = _bufferIndex - _bufferSizeHalf;
            if (pos < 0)
            {
                pos += _bufferSize;
            }

            float normCenter = _buffer[pos].value;
            boolean bAllSmaller = true;
            boolean bAllBigger = true;
            // Values equal to the center change neither flag, so a completely flat buffer is
            // reported as UP.
            for (int i = 0; i < _bufferSize; i++)
            {
                if (i != pos)
                {
                    PeakSample item = _buffer[i];
                    if (item.value > normCenter)
                    {
                        bAllSmaller = false;
                    }
                    else if (item.value < normCenter)
                    {
                        bAllBigger = false;
                    }
                }
            }
            if (bAllSmaller)
            {
                type = PeakType.UP;
            }
            else if (bAllBigger)
            {
                type = PeakType.DOWN;
            }
        }

        return type;
    }

    public final boolean isFull()
    {
        return (_queueSize == _bufferSize);
    }

    public final void reset()
    {
        // Refilling takes bufferSize adds, which write every slot in turn, so no stale sample
        // remains once isFull() is true again.
        _queueSize = 0;
    }


}
