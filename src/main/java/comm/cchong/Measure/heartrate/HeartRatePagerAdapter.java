/*
 * Supplies the pages of the heart-rate ViewPager. The constructor builds three fragments keyed
 * "PHONE", "DEVICE" and "HAND". setItems then gives the ordered categories, and each page is the
 * fragment whose key equals its category's type. setItems must come before the pager asks for a
 * count, or getCount fails on a null list.
 */
package comm.cchong.Measure.heartrate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fennonex.cardioface.HeartRateFragment;

import comm.cchong.BloodAssistant.consult.NewsCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class HeartRatePagerAdapter extends FragmentPagerAdapter {
   final HeartRateMeasureActivity activity;
   private ArrayList<NewsCategory> items;
   private Map<String, Fragment> fragmentMap = new HashMap<String, Fragment>();

   public HeartRatePagerAdapter(HeartRateMeasureActivity activity, FragmentManager manager) {
      super(manager);
      this.activity = activity;
      // The phone fragment reports results to HeartRatePagerCallback and is set to show its
      // result.
      HeartRateFragment phoneFragment = new HeartRateFragment();
      phoneFragment.setCb(new HeartRatePagerCallback(this, activity));
      phoneFragment.setMbShowResult(true);
      this.fragmentMap.put("PHONE", phoneFragment);
      this.fragmentMap.put("DEVICE", new HeartRateMeasureDeviceFragment());
      this.fragmentMap.put("HAND", new HeartRateMeasureHandFragment());
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Fragment getItem(int position) {
      // A category type with no key in the map yields a null page.
      return this.fragmentMap.get(this.items.get(position).getType());
   }

   public final void setItems(ArrayList<NewsCategory> items) {
      this.items = items;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      Object item = super.instantiateItem(container, position);
      if (item instanceof HeartRateFragment) {
         ((HeartRateFragment) item).setCb(new HeartRatePagerCallback(this, activity));
         ((HeartRateFragment) item).setMbShowResult(true);
      }
      return item;
   }
}
