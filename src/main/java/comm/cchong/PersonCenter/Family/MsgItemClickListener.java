/*
 * Handles a tap tied to one message and one action string. It passes both to
 * MsgViewHolder.onBtnClick and then marks that message read.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.view.View;

import comm.cchong.PersonCenter.MyMsg.MsgItem;

final class MsgItemClickListener implements View.OnClickListener {
    final String action;
    final Context context;
    final MsgViewHolder adapter;
    final MsgItem msg;

    MsgItemClickListener(MsgViewHolder adapter, Context context, String str, MsgItem msgItem) {
        this.adapter = adapter;
        this.context = context;
        this.action = str;
        this.msg = msgItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action runs first and the read mark second; both use the same msg_id.
        this.adapter.onBtnClick(this.context, this.action, this.msg.msg_id);
        this.adapter.setMsgReaded(this.context, this.msg.msg_id);
    }
}
