/*
 * Click handler for a whole message row that shows no action buttons: it runs the link the holder
 * picked at bind time, then sends the mark-as-read request for that message id.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;
import android.view.View;

final class MsgItemClickListener implements View.OnClickListener {
    final MsgListItemHolder holder;
    final Context context;
    final MsgItem msg;
    final String callbackUrl;

    MsgItemClickListener(MsgListItemHolder holder, Context context, String callbackUrl, MsgItem item) {
        this.holder = holder;
        this.context = context;
        this.callbackUrl = callbackUrl;
        this.msg = item;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onBtnClick(this.context, this.callbackUrl, this.msg.msg_id);
        this.holder.setMsgReaded(this.context, this.msg.msg_id);
    }
}
