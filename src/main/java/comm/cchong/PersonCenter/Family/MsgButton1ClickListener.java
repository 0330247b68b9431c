/*
 * Handles a click on a message's first button. It runs msg_callback_1 through
 * MsgViewHolder.onBtnClick with the message id, then sends the read report for that message.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.view.View;

import comm.cchong.PersonCenter.MyMsg.MsgItem;

final class MsgButton1ClickListener implements View.OnClickListener {
    final Context context ;
    final MsgItem message ;
    final MsgViewHolder viewHolder ;

    MsgButton1ClickListener(MsgViewHolder msgVH, Context context, MsgItem msgItem) {
        this.viewHolder = msgVH ;
        this.context = context ;
        this.message = msgItem ;
    }

    @Override
    public final void onClick( View view ) {
        this.viewHolder.onBtnClick( this.context, this.message.msg_callback_1, this.message.msg_id );
        // The read report runs after the action, even when onBtnClick ignored the callback or
        // caught an error.
        this.viewHolder.setMsgReaded( this.context, this.message.msg_id );
    }
}
