/*
 * Receives location fixes for StatureFragment and shows latitude, longitude and altitude in its
 * test text views. It also copies the altitude into the field for the current step unless mGPSDone
 * has locked the reading.
 */
package comm.cchong.Measure.stature;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener
{
    /** 位置变化 */
    @Override
    public final void onLocationChanged(Location location)
    {

        // A null fix leaves every field unchanged.
        if (location != null)
        {
            double Altitude = location.getAltitude();
            owner.mWeiduTxt.setText("test-维度:" + location.getLatitude());
            owner.mJingduTxt.setText("test-经度:" + location.getLongitude());
            owner.mGaoduTxt.setText("test-高度:" + location.getAltitude());
            // The ground step writes mGaodu1 and any other state writes mGaodu2. For example, an
            // altitude of 35.0 becomes the text "35.0", but only while mGPSDone is false.
            if (owner.mStepState == StepState.SetepState_GROUND)
            {
                if (!owner.mGPSDone) owner.mGaodu1.setText("" + Altitude);
            }
            else
            {
                if (!owner.mGPSDone) owner.mGaodu2.setText("" + Altitude);
            }
        }

    }

    /**
     * Provider and status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    @Override
    public void onProviderEnabled(String provider)
    {
    }

    @Override
    public void onProviderDisabled(String provider)
    {
    }

	LocationUpdateListener(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}
