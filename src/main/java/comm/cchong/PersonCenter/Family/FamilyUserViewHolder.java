/*
 * Fills a family-list row from a FamilyUser: nickname, mobile, relation, avatar, and a tap handler
 * that opens the member's page. Every item uses the same layout.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.account.AccountInfo;

public class FamilyUserViewHolder extends G7ViewHolder<FamilyUser> {
    @ViewBinding(id = R.id.item_user_list)
    private View mItem;
    @ViewBinding(id = R.id.user_nick)
    private TextView mNicknameTxt;
    @ViewBinding(id = R.id.relation)
    private TextView mRelationTxt;
    @ViewBinding(id = R.id.userface)
    private WebImageView mUserface;
    @ViewBinding(id = R.id.user_name)
    private TextView mUsernameTxt;

    @Override // comm.cchong.G7Annotation.Adapter.G7ViewHolder
    public int getViewLayout(FamilyUser obj) {
        return R.layout.cell_family_user_list;
    }

    @Override // comm.cchong.G7Annotation.Adapter.G7ViewHolder
    protected void setData(Context context, FamilyUser obj) {
        try {
            // The raw nickname goes through AccountInfo.getUsableNickname before it is shown.
            this.mNicknameTxt.setText(AccountInfo.getUsableNickname(obj.nickname));
            this.mUsernameTxt.setText(obj.mobile);
            this.mRelationTxt.setText(obj.relation);
            // A non-empty userface is loaded by URL through AccountInfo.getUsablePhoto. Otherwise
            // AccountInfo.getDefaultUserPhoto picks an image resource from the mobile number.
            if (!TextUtils.isEmpty(obj.userface)) {
                this.mUserface.setImageURL(AccountInfo.getUsablePhoto(obj.userface), context);
            } else {
                this.mUserface.setImageResource(AccountInfo.getDefaultUserPhoto(obj.mobile));
            }
            // A new listener is set on every bind and replaces the one left by the row's previous
            // item, so a reused row opens the member it now shows.
            this.mItem.setOnClickListener(new FamilyUserClickListener(this, context, obj));
        } catch (Exception e) {
            // An exception at any step skips the steps after it, so the row can be left partly
            // filled.
            e.printStackTrace();
        }
    }
}
