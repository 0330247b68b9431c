package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

import android.os.Build;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;

import java.util.Locale;

public final class PeakStepCounter implements StepAlgorithm
{

    static final float MAX_LOCAL_MIN = 0.0f;
    public static final int kPeakBufferSize = 100;
    public static final int MINIMUM_PEAK_NUM = 8;
    public static final long TIME_INTERVAL_TWO_PEAK = 1200; // 1.2 second
    public static final long TIME_INTERVAL_TWO_STEPS = 220; // 0.22 second
    private static final String TAG = "CCStep";

    /**
     * Static, so these local extremes are shared by every instance and survive reset().
     */
    static float lastLocalMinValue = 0.0f;
    static float lastLocalMaxValue = 0.0f;

    private int _walkingMode;
    private Peak[] _peaks;
    private int _lastPeakPos;
    private int _lastCountedPos;
    private long _lastPeakUpTime;
    private int _pendingPeakNum;
    private int _totalStep;
    private MinMaxQueue _minMaxQueue;
    private StepListener listener;
    private long minPeakIntervalSameStep;
    float thresholdWalking;
    float thresholdNonWalking;
    float thresholdPeak;


    private long lastAccelerateTime = 0;
    private int lastStepCount = 0;
    private boolean mDidDetectNewStep = false;

    public PeakStepCounter()
    {
        listener = null;
        _peaks = new Peak[kPeakBufferSize];
        // Nine samples: a peak is reported only after three newer samples arrive.
        _minMaxQueue = new MinMaxQueue(9); // min-max queue with 9 values

        // create peaks buffer
        for (int i = 0; i < _peaks.length; i++)
        {
            _peaks[i] = new Peak();
        }

        thresholdWalking = 0.065f;
        thresholdNonWalking = 0.08f;
        thresholdPeak = 0.03f;

        reset();

        String.format("Model: %s, Manufacture: %s", Build.MODEL, Build.MANUFACTURER);

        // These device checks raise all three thresholds; they run after reset() and override the
        // defaults above.
        if (Build.MODEL != null && Build.MODEL.startsWith("NU"))
        {
            thresholdPeak = 0.1f;
            thresholdWalking = 0.2f;
            thresholdNonWalking = 0.22f;
        }
        else if ("BBK".equals(Build.MANUFACTURER))
        {
            thresholdPeak = 0.08f;
            thresholdWalking = 0.16f;
            thresholdNonWalking = 0.20f;
        }
    }

    private void addPeak(float norm, long time, PeakType peakType)
    {
        PedometerManager.sharedInstance().increaseLastPeakNum();

        String.format(Locale.CHINA, "norm: %.3f, time: %s, PeakType: %s", norm, String.valueOf(time), peakType.toString());

        Peak lastAddedPeak = null;
        // _lastPeakPos is -1 after reset, meaning no peak has been stored yet.
        if (_lastPeakPos >= 0)
        {
            lastAddedPeak = _peaks[_lastPeakPos];
        }

        if (lastAddedPeak != null)
        {
            // Two UPs closer than minPeakIntervalSameStep (200 ms after reset) merge into one,
            // keeping the higher.
            if (peakType == PeakType.UP)
            {
                if (lastAddedPeak.peakType == PeakType.UP) // 连续两个UP
                {
                    if (time - lastAddedPeak.time < minPeakIntervalSameStep) // avoid two adjacent peaks to be counted as two steps, maybe lead to one step missed!
                    {
                        if (norm > lastAddedPeak.magnitude) // use the highest peak
                        {
                            lastAddedPeak.set(time, peakType, norm); // reset this peak value to be higher
                        }
                        return;
                    }
                }
            }
            else
            {
                // Consecutive DOWNs always merge regardless of time, keeping the lower.
                if (lastAddedPeak.peakType == PeakType.DOWN) // update the previous down peak
                {
                    if (norm < lastAddedPeak.magnitude)
                    {
                        lastAddedPeak.set(time, peakType, norm);
                    }
                    return;
                }
            }
        }

        // If an earlier UP within 220 ms is found, it is overwritten and _lastPeakPos rewinds to
        // it, dropping the peaks after it; no step detection runs in that case.
        if (peakType == PeakType.UP && _lastPeakPos >= 0)
        {
            for (int i = 0; i < kPeakBufferSize; i++) // find the recent lots peaks in buffer
            {
                int pos = _lastPeakPos - i;
                if (pos < 0)
                {
                    pos += kPeakBufferSize;
                }

                Peak peak = _peaks[pos];
                if (peak.peakType == PeakType.UP) // this is still up value we don't find recent _down peak, so need to reset time and norm
                {
                    if (time - peak.time < TIME_INTERVAL_TWO_STEPS)
                    {
                        _lastPeakPos = pos;
                        Peak currentPeak = _peaks[_lastPeakPos];

                        currentPeak.time = time;
                        currentPeak.magnitude = norm;
                        currentPeak.peakType = peakType;
                        currentPeak.isCounted = false;
                        return;
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }

        _lastPeakPos++;
        if (_lastPeakPos >= _peaks.length)
        {
            _lastPeakPos -= _peaks.length;
        }

        Peak peak = _peaks[_lastPeakPos];

        peak.set(time, peakType, norm);
        peak.isCounted = false;

        if (peakType == PeakType.UP)
        {
            detectSteps();
        }
    }

    // 对检测到的steps进行计数，对不规则的走路模式做噪音过滤
    private void detectSteps()
    {

        // The end is unwrapped by adding the buffer size when the write position has wrapped
        // behind the last counted one.
        int end = _lastPeakPos;

        if (_lastCountedPos > _lastPeakPos)
        {
            end = _lastPeakPos + kPeakBufferSize;
        }


        // i < end, so the newest peak is never pos1; it is judged only after a later peak arrives.
        // After reset, _lastCountedPos is -1, so the first pair is slots 0 and 1.
        for (int i = _lastCountedPos + 2; i < end; )
        {

            // current peak index
            int pos1 = i;
            if (pos1 >= kPeakBufferSize)
            {
                pos1 = pos1 - kPeakBufferSize;
            }

            // previous peak index
            int pos2 = i - 1;
            if (pos2 >= kPeakBufferSize)
            {
                pos2 = pos2 - kPeakBufferSize;
            }


            Peak p1 = _peaks[pos1];
            Peak p2 = _peaks[pos2];

            // An UP/DOWN pair yields one step from its UP peak and both peaks are consumed.
            if (p1.peakType != p2.peakType) // if two peaks peaktype are different
            {
                if (p1.peakType == PeakType.UP)
                {
                    // have found one NewStep, don't care when to pass this NewStep to listeners
                    // lets do this in function onIregularStepFilter()

                    onGenerateNewStep(p1);
                }
                else
                {
                    onGenerateNewStep(p2);
                }
                _lastCountedPos = pos1;
                i += 2;
                continue;
            }

            // For a same-type pair only the older peak is consumed.
            if (p2.peakType == PeakType.UP) // these two peaks have the same type, count the previous one if it is an up peak
            {
                onGenerateNewStep(p2);
            }

            _lastCountedPos = pos2;
            i += 1;
        }
    }

    private void onGenerateNewStep(Peak currentPeak)
    {
        mDidDetectNewStep = true;
        onIregularStepFilter(currentPeak);
    }

    // onIregularStepFilter() handle either two-step discrete pattern and walking pattern
    // 对不规则的走路模式做噪音过滤
    private void onIregularStepFilter(Peak p)
    {

        // In walking mode every UP counts at once, unless over 2000 ms passed since the previous
        // one; then that peak starts a new pending run instead.
        if (_walkingMode == WalkingMode.WALKING)
        {
            if (p.time - _lastPeakUpTime > 2000)
            {
                _pendingPeakNum = 1;
                _walkingMode = WalkingMode.NON_WALKING;

                lastStepCount = 1;
            }
            else
            {
                _totalStep += 1;
                lastStepCount += 1;
                String.format("===> NewStep found IN walking mode: >>> %d", lastStepCount);
                listener.onStep(p, _totalStep);
            }
        }
        else // non walking mode
        {
            // Steps are held until MINIMUM_PEAK_NUM UPs arrive, each within 1.2 s of the last;
            // then all 8 are released at once with a null peak.
            if (p.time - _lastPeakUpTime <= TIME_INTERVAL_TWO_PEAK) // inside the interval time
            {
                _pendingPeakNum++;
                String.format(Locale.CHINA, "---> %d NewSteps, POSSIBLE", _pendingPeakNum);

                if (_pendingPeakNum >= MINIMUM_PEAK_NUM)
                {
                    _walkingMode = WalkingMode.WALKING;
                    for (int i = 0; i < _pendingPeakNum; i++)
                    {
                        _totalStep += 1;
                        if (listener != null)
                        {
                            listener.onStep(null, _totalStep);
                        }
                    }
                    lastStepCount = _pendingPeakNum;
                    _pendingPeakNum = 0;

                    String.format("---> Non-Walking ===> Walking: >>>  %d", lastStepCount);
                }
            }
            else // not under the interval time
            {
                String.format(Locale.CHINA, "---> %d NewSteps, RESET to 1, Time Diff: %d milliseconds",
                        _pendingPeakNum, (int) (p.time - _lastPeakUpTime));
                _pendingPeakNum = 1;

                lastStepCount = 1;
            }
        }
        // Updated for every UP, counted or pending, so gaps are always measured from the previous
        // UP.
        _lastPeakUpTime = p.time;
    }

    // ------------------------------------- View this class as one step detector  --------------------------------------------
    public final boolean didDetectNewStep()
    {
        // Reading clears the flag, so each detection is reported once.
        boolean v = mDidDetectNewStep;
        mDidDetectNewStep = false;
        return v;
    }
    // ------------------------------------- View this class as one step detector  --------------------------------------------
    public final void onAccelerometerChanged(long time, float x, float y, float z, float norm)
    {
        // A gap over one second or a NaN norm restarts detection; the current sample is still
        // added afterwards.
        if (Math.abs(time - lastAccelerateTime) > 1000 || Float.isNaN(norm)) {
            new StringBuilder("time = ").append(time).append(", lastAccelerateTime = ").append(lastAccelerateTime);
            new StringBuilder("Float.isNaN(norm) = ").append(Float.isNaN(norm));
            reset();
        }
        lastAccelerateTime = time;

        _minMaxQueue.addNorm(norm, time); // add accelerometer norm and time into minMaxQueue, and find the possible peak
        
        PeakType peakType = _minMaxQueue.centerPeakType();

        if (peakType != PeakType.NONE)
        {
            // Not null here: a type other than NONE implies the queue is full.
            PeakSample center = _minMaxQueue.centerItem();

            if (peakType == PeakType.DOWN)
            {
                lastLocalMinValue = center.value;
                // 忽略在零点附近的下降
                if (center.value < 0.005 && center.value > -0.005)
                {
                    return;
                }
            }
            else // peak.type == PeakTypeUp
            {
                // handle non-walking mode
                float threshold = (_walkingMode == WalkingMode.NON_WALKING) ? thresholdNonWalking : thresholdWalking;
                float delta = center.value - lastLocalMinValue;
                // the new local max value is greater than previous local min value a lot so that this is obviously a step, accept it no matter how big or small it is
                boolean bHasLargeWave = (center.value >= thresholdPeak) || (delta > threshold);
                if (!bHasLargeWave)
                    return;

                // Have got a valid new local max value,then save it and reset
                lastLocalMaxValue = center.value;
                // With the minimum back at zero, the next UP's rise is measured from zero until a
                // new DOWN arrives.
                lastLocalMinValue = MAX_LOCAL_MIN;

            }

            addPeak(center.value, center.time, peakType); // found one possible peak and add it into peak queue
        }
    }

    // ------------------------------------- Public methods --------------------------------------------


    @Override
    public final void reset()
    {
        // Clears counting state but not the peak buffer contents, the static extremes,
        // lastAccelerateTime or lastStepCount.
        _lastPeakPos = -1;
        _lastCountedPos = -1;
        minPeakIntervalSameStep = 200;
        _walkingMode = WalkingMode.NON_WALKING;
        _lastPeakUpTime = 0;
        _pendingPeakNum = 0;
        _totalStep = 0;
        _minMaxQueue.reset();
    }

    @Override
    public final void setUseWalkingMode(boolean _value)
    {
        // NO MATTER WHAT
        return ;
    }

    @Override
    public final boolean useWalkingMode()
    {
        return true;
    }

    @Override
    public final int getStepCount()
    {
        return _totalStep;
    }

    @Override
    public final void setStepCount(int _value)
    {
        _totalStep = _value;
    }

    @Override
    public final void setStepListener(StepListener _listener)
    {
        listener = _listener;
    }
    // ------------------------------------- Public methods --------------------------------------------
}
