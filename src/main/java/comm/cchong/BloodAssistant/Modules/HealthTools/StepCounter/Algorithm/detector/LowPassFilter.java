/*
 * Smooths each accelerometer axis with a first-order low-pass filter, then turns the smoothed
 * vector into a magnitude scaled by SensorGravity's gravityInv() with a running baseline
 * subtracted. filter() first updates the frame-rate estimate, which in turn recomputes the filter
 * coefficient. A NaN result puts every piece of state back to its defaults.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.SensorGravity;

public final class LowPassFilter {
	private float dt, RC, _filterConstant, _filterConstant1Minus;

	private int _frameRateEstimate = 50;
	private long _last30FrameTime = 0;
	private int _frameIndex = 0;

	private RunningAverage _averageFilter;
    private double _norm;
	
	private float _currentX;
	private float _currentY;
	private float _currentZ;
	
	public LowPassFilter(){
		_averageFilter = new RunningAverage();
		_currentX = 0;
		_currentY = 0;
		_currentZ = 0;
		
		calculateFilterParameters();
	}
	
	private void calculateFilterParameters() {
		RC = 0.2f;

		dt = 1.0f / _frameRateEstimate;

		// At the default 50 Hz, dt = 0.02 and the coefficient is 0.02 / 0.22 ≈ 0.091, so each new
		// sample moves the output about 9% of the way toward it.
		_filterConstant = dt / (dt + RC);
		_filterConstant1Minus = 1.0f - _filterConstant;
	}

	public final float getCurrentX()
	{
		return _currentX;
	}
	
	public final float getCurrentY()
	{
		return _currentY;
	}
	
	public final float getCurrentZ()
	{
		return _currentZ;
	}
	
	public final double getNorm()
	{
		return _norm;
	}

	public final int getFrameRateEstimate() {
		return _frameRateEstimate;
	}

	// 维护当前帧率和相关参数
	private void updateAverageAndFs(long time) {
		try {
			if (_frameIndex == 0) {
				_last30FrameTime = time;
				_frameIndex = 1;
			} else if (_frameIndex == 30) {
				long duration = time - _last30FrameTime;
				// Times are in milliseconds, so a duration of 580 gives 1000 * 29 / 580 = 50. A
				// zero duration throws ArithmeticException, which is caught, and the index stays
				// at 30 so the next call retries.
				_frameRateEstimate = (int) (1000L * 29 / duration);
				calculateFilterParameters();
				_last30FrameTime = time;
				// Index 60 matches no branch, so the estimate is measured once and then frozen
				// until a NaN reset sets the index back to 0.
				_frameIndex = 60;
			} else if (_frameIndex != 60) {
				_frameIndex += 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 低通滤波
	 */
	public final void filter(long time, float x, float y, float z){
		updateAverageAndFs(time);

        _currentX = _filterConstant * x + _filterConstant1Minus * _currentX;
		_currentY = _filterConstant * y + _filterConstant1Minus * _currentY;
		_currentZ = _filterConstant * z + _filterConstant1Minus * _currentZ;

        _norm = Math.sqrt(_currentX * _currentX + _currentY * _currentY + _currentZ * _currentZ);

        SensorGravity sensorGravity = SensorGravity.getInstance();
        _norm *= sensorGravity.gravityInv();
        
        _averageFilter.addData(_norm);
        
        // RunningAverage never returns a negative value, so the baseline can only lower the norm.
        _norm -= _averageFilter.getAverage();

        if(Double.isNaN(_norm)){
            _averageFilter.reset();
            _currentX = 0;
            _currentY = 0;
            _currentZ = 0;
            _frameRateEstimate = 50;
            _frameIndex = 0;
            calculateFilterParameters();
        }
	}
}
