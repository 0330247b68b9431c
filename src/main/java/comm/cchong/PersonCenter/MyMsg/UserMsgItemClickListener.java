/*
 * Click handler for a conversation row: it calls NV.o with FamilyChatDetailActivity and key-value
 * pairs taken from the item.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Family.FamilyChatDetailActivity;

final class UserMsgItemClickListener implements View.OnClickListener {
    final UserMsgItemHolder holder;
    final Context context;
    final UserMsgItem item;

    UserMsgItemClickListener(UserMsgItemHolder holder, Context context, UserMsgItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The username goes under the mobile key, and relation is always an empty string.
        NV.o(this.context, FamilyChatDetailActivity.class, 
                "mobile", this.item.username, "nickname", this.item.nickname, 
                "userface", this.item.userface, "relation", "");
    }
}
