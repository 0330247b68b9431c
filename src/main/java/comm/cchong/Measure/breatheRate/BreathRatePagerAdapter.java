/*
 * Supplies the measurement pages of a view pager, with one fragment for each category type key
 * ("PPG", "VOICE", "HAND"), in the order that setItems gives. The camera page gets a
 * StoreResultCallback both when it is built here and each time the pager instantiates it, so
 * results are stored whichever instance is shown.
 */
package comm.cchong.Measure.breatheRate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fennonex.cardioface.BreathRateCardioFragment;

import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class BreathRatePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<NewsCategory> items;
    /**
     * Fragments are built once and keyed by type, so one instance serves every position whose
     * category has that type.
     */
    private Map<String, Fragment> fragments = new HashMap<>();
    final BreathRateMeasureActivity activity;

    public BreathRatePagerAdapter(BreathRateMeasureActivity breathRateMeasureActivity, FragmentManager fm) {
        super(fm);
        this.activity = breathRateMeasureActivity;
        this.fragments.put("PPG", new BreathRateCardioFragment());
        BreathRateCardioFragment f = new BreathRateCardioFragment();
        f.setCb(new StoreResultCallback(this, breathRateMeasureActivity));
        f.setMbShowResult(true);
        // Replaces the instance put under "PPG" just above, so getItem returns this configured
        // one.
        this.fragments.put("PPG", f);
        this.fragments.put("VOICE", new BreathRateSoundFragment());
        this.fragments.put("HAND", new BreathRateMeasureHandFragment());
    }

    /**
     * Must be called before the pager asks for pages, because getItem and getCount read this list.
     */
    public final void setItems(ArrayList<NewsCategory> items) {
        this.items = items;
    }

    @Override
    public final Fragment getItem(int position) {
        // A type outside the three keys yields null.
        return this.fragments.get(this.items.get(position).getType());
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment that the FragmentManager already holds instead of
        // one from getItem, so the listener and the result flag are set again here.
        Object item = super.instantiateItem(container, position);
        if (item instanceof BreathRateCardioFragment) {
            ((BreathRateCardioFragment) item).setCb(new StoreResultCallback(this, activity));
            ((BreathRateCardioFragment) item).setMbShowResult(true);
        }
        return item;
    }
}
