/*
 * Click handler for a message row's first action button: it runs the message's first callback link
 * through the row holder, then sends the request that marks that message read.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;
import android.view.View;

final class Button1ClickListener implements View.OnClickListener {
    final MsgListItemHolder holder;
    final Context context;
    final MsgItem msg;

    Button1ClickListener(MsgListItemHolder holder, Context context, MsgItem item) {
        this.holder = holder;
        this.context = context;
        this.msg = item;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onBtnClick(this.context, this.msg.msg_callback_1, this.msg.msg_id);
        this.holder.setMsgReaded(this.context, this.msg.msg_id);
    }
}
