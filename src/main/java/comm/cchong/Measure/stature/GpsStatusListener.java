/*
 * Passes each GPS status event to StatureFragment.GetGPSStatus, together with a status freshly
 * fetched from the fragment's location manager.
 */
package comm.cchong.Measure.stature;

import android.location.GpsStatus;

/**
 * GPS状态
 */
final class GpsStatusListener implements GpsStatus.Listener
{
    @Override
    public final void onGpsStatusChanged(int event)
    {
        // Passing null makes the location manager allocate a new GpsStatus for every event.
        GpsStatus gpsStatus = owner.mLocationManager.getGpsStatus(null); // 获取当前状态
        owner.GetGPSStatus(event, gpsStatus);
    }
    
	GpsStatusListener(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}
