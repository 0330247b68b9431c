/*
 * Opens FamilyProfileEditActivity40 from FamilyProfileInfoActivity40 when tapped. No extras are
 * passed, and the clicked view is not used.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class OpenFamilyProfileEditListener implements View.OnClickListener {
    final FamilyProfileInfoActivity40 activity;

    OpenFamilyProfileEditListener(FamilyProfileInfoActivity40 familyProfileInfoActivity40) {
        this.activity = familyProfileInfoActivity40;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NV.o(this.activity, FamilyProfileEditActivity40.class);
    }
}
