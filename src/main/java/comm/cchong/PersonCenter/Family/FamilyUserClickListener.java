/*
 * Opens UserPageDetailActivity when a family-list row is tapped. FamilyUserViewHolder creates one
 * such listener each time it binds a row.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

final class FamilyUserClickListener implements View.OnClickListener {
    final Context context;
    final FamilyUser familyUser;
    final FamilyUserViewHolder viewHolder;

    FamilyUserClickListener(FamilyUserViewHolder viewHolder2, Context context2, FamilyUser familyUser2) {
        this.viewHolder = viewHolder2;
        this.context = context2;
        this.familyUser = familyUser2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The member's mobile is passed as the "username" extra, so the detail page identifies the
        // member by that number.
        NV.o(this.context, UserPageDetailActivity.class, "username", this.familyUser.mobile);
    }
}
