/*
 * Pager adapter that gives one PedometerStaticFragment page per step-record date. The page count
 * is set when the adapter is built, as the manager's current date index plus one, so an index of 6
 * gives 7 pages at positions 0 to 6. Each getItem builds a new fragment and passes the position's
 * date as the "date" argument that the fragment's onResume reads.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;

final class StepDatePagerAdapter extends FragmentStatePagerAdapter {
	protected int count = 1 + PedometerManager.sharedInstance().getCurrentDateIndex();
  
	public StepDatePagerAdapter(FragmentManager manager) {
		super(manager);
	}
  
	protected final void setCount(int count) {
		this.count = count;
	}
  
	public final int getCount() {
		return count;
	}
  
	public final Fragment getItem(int position) {
    PedometerStaticFragment fragment = new PedometerStaticFragment();
    String date = PedometerManager.sharedInstance().getStepRecordDate(position);
    Bundle bundle = new Bundle();
    bundle.putString("date", date);
    fragment.setArguments(bundle);
    return fragment;
  }
}
