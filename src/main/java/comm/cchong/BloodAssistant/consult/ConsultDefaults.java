/*
 * Builds fallback clinic and news tab lists from fixed arrays, creating fresh ArrayLists on each
 * call.
 */
package comm.cchong.BloodAssistant.consult;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

public final class ConsultDefaults {
    private static String[] clinicNames = {"妇产科"};

    public static int[] clinicIcons = {R.drawable.clinic_00_icon};

    private static final String[] NEWS_TABS = { "", "热点",
            "MYBJ", "育儿",
            "XLQX,LXXZ", "两性",
            "HYH", "红与黑" };

    public static ArrayList<Clinic> getDefaultClinic()
    {
        ArrayList<Clinic> clinics = new ArrayList<Clinic>();

        // Ids are position plus one, so the single name here gets id 1; the other Clinic fields
        // are empty strings and null.
        for (int idx = 0; idx < clinicNames.length; ++idx) {
            Clinic cinic = new Clinic(idx+1, clinicNames[idx], "", "", "", "", null);
            clinics.add(cinic);
        }

        return clinics;
    }

    public static ArrayList<NewsCategory> getDefaultNewsTabList()
    {
        ArrayList<NewsCategory> newsTabs = new ArrayList<NewsCategory>();

        // NEWS_TABS is read in pairs, even index then odd index, so its eight entries give four
        // tabs; an odd length would make idx+1 run past the end.
        for (int idx = 0; idx < NEWS_TABS.length; idx+=2) {
            NewsCategory tab = new NewsCategory(NEWS_TABS[idx], NEWS_TABS[idx+1]);
            newsTabs.add(tab);
        }

        return newsTabs;
    }
}
