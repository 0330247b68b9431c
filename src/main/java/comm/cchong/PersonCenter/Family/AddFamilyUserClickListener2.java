/*
 * On click, checks the mobile and relation fields of FamilyProfileEditActivity40 and asks the
 * activity to add the family member only when both are filled.
 */
package comm.cchong.PersonCenter.Family;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BreathRatePro.R;

final class AddFamilyUserClickListener2 implements View.OnClickListener {
    final FamilyProfileEditActivity40 activity;

    AddFamilyUserClickListener2(FamilyProfileEditActivity40 familyProfileEditActivity40) {
        this.activity = familyProfileEditActivity40;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both values are stored on the activity before the check, which lets AddFamilyUser read
        // them; they stay set even when the check fails.
        this.activity.strMobile = this.activity.mMobile.getText().toString();
        this.activity.strRelation = this.activity.mRelation.getText().toString();
        // Only null or zero-length text fails, so input of just spaces passes. Mobile is checked
        // first, so at most one error toast appears.
        if (TextUtils.isEmpty(this.activity.strMobile)) {
            this.activity.showToast(R.string.register_username_err);
        } else if (TextUtils.isEmpty(this.activity.strRelation)) {
            this.activity.showToast(R.string.register_relation_err);
        } else {
            this.activity.AddFamilyUser();
        }
    }
}
