/*
 * Family list screen. It sets its title from the my-family string and passes taps on the
 * add_family_number view to an OpenFamilyProfileEditListener bound to this activity.
 */
package comm.cchong.PersonCenter.Family;

import android.os.Bundle;
import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

@ContentView(id = R.layout.activity_patient_info_list_40)
public class FamilyProfileInfoActivity40 extends CCSupportNetworkActivity {
	@ViewBinding(id=R.id.add_family_number)
	private View mAddFamilyNumber;
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_usercenter_my_family));
        mAddFamilyNumber.setOnClickListener(new OpenFamilyProfileEditListener(this));
    }
}
