package comm.cchong.Common.BaseActivity;

import comm.cchong.G7Annotation.Activities.G7Activity;

/**
 * 无ActionBar的基础Activity(多为全屏界面)
 */
public abstract class CCDoctorActivity40 extends G7Activity {
}
