/*
 * Screen for adding a family member. When it is created, the save button gets an
 * AddFamilyUserClickListener2 for this activity. AddFamilyUser then sends an AddFamilyOperation
 * through the activity's scheduler as a blocking operation, using the username from BloodApp's
 * getCCUser account.
 */
package comm.cchong.PersonCenter.Family;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.account.AccountInfo;

@ContentView(id = R.layout.activity_edit_patient_profile)
public class FamilyProfileEditActivity40 extends CCSupportNetworkActivity {
	@ViewBinding(id=R.id.button_save)
	protected Button mSaveProfile;
	@ViewBinding(id=R.id.edit_mobile)
	protected EditText mMobile;

	@ViewBinding(id=R.id.edit_relation)
	protected EditText mRelation;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
		setTitle(R.string.editpatientprofile_title);
		mSaveProfile.setOnClickListener(new AddFamilyUserClickListener2(FamilyProfileEditActivity40.this));
    }
	
	/**
	 * AddFamilyUser reads these values when it builds the request and passes them to
	 * AddFamilyOperation as they stand at call time.
	 */
	String strMobile, strRelation;

	public void AddFamilyUser() {
		try {			
			AddFamilyUserCallback cb = new AddFamilyUserCallback(FamilyProfileEditActivity40.this, FamilyProfileEditActivity40.this.getApplicationContext());
			AccountInfo ai = BloodApp.getInstance().getCCUser();
			AddFamilyOperation op = new AddFamilyOperation(ai.Username, strMobile, strRelation, cb);
			// sendBlockOperation gets the adding_family string as its message, and
			// AddFamilyUserCallback receives the outcome.
			getScheduler().sendBlockOperation(FamilyProfileEditActivity40.this, op, getString(R.string.adding_family));
		} catch(Exception e) {
			e.printStackTrace();
		}		
	}
}
