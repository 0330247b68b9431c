/*
 * Binds one notification message to a list cell and turns taps into actions. setData fills the
 * texts and read icon, shows up to two action buttons, and wires listeners that call back into
 * onBtnClick and then setMsgReaded on this same holder. onBtnClick dispatches a callback link by
 * its prefix, while setMsgReaded queues a server request whose reply goes to SetReadedCallback.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.PersonCenter.link.UrlRouter;
import comm.cchong.account.AccountInfo;

public class MsgListItemHolder extends G7ViewHolder<MsgItem> {

    @ViewBinding(id = R.id.item_msg_list)
    private View mItem;
    
    @ViewBinding(id = R.id.msg_date)
    private TextView mTimeView;

    @ViewBinding(id = R.id.msg_title)
    private TextView mTitleView;

    @ViewBinding(id = R.id.msg_content)
    private TextView mContentView;

    @ViewBinding(id = R.id.msg_status)
    private ImageView mNewStatus;

    @ViewBinding(id = R.id.msg_from_title)
    private View mMsgFromTitle;

    @ViewBinding(id = R.id.msg_from)
    private TextView mMsgFrom;

    @ViewBinding(id = R.id.btn_1)
    private TextView mBtn1;
    
    @ViewBinding(id = R.id.btn_2)
    private TextView mBtn2;
    
    @Override
    public int getViewLayout(MsgItem item) {
        return R.layout.cell_msg_list;
    }

    @Override
    protected void setData(final Context context, final MsgItem item) {
        // Any exception while binding is caught and printed, so a bad field stops the remaining
        // views of this row from being updated instead of crashing the list.
        try {
            // Title and content are hidden rather than left blank when null or empty.
            if (!TextUtils.isEmpty(item.msg_title)) {
                mTitleView.setText(item.msg_title);
                mTitleView.setVisibility(View.VISIBLE);
            } else {
                mTitleView.setVisibility(View.GONE);
            }
            
            if (!TextUtils.isEmpty(item.msg_content)) {
                mContentView.setText(item.msg_content);
                mContentView.setVisibility(View.VISIBLE);
            } else {
                mContentView.setVisibility(View.GONE);
            }
            
            // 时间
            String sTime = BBSTextUtils.getDistTime(context, item.msg_date);
            mTimeView.setText(sTime);
            
            // 消息来源
            if (TextUtils.isEmpty(item.msg_from)) {
                mMsgFromTitle.setVisibility(View.GONE);
            } else {
                mMsgFromTitle.setVisibility(View.VISIBLE);
                mMsgFrom.setText(AccountInfo.getShowUsername(item.msg_from));
            }
            
            // 未读 / 已读
            if (!"unread".equals(item.msg_status)) {
                mNewStatus.setImageResource(R.drawable.msg_readed);
            } else {
                mNewStatus.setImageResource(R.drawable.msg_unread);
            }
            
            // 动作按钮
            boolean bUseItemClick = true;
            
            if (!TextUtils.isEmpty(item.msg_cb_title_1)) {
                mBtn1.setVisibility(View.VISIBLE);
                mBtn1.setText(item.msg_cb_title_1);
                mBtn1.setOnClickListener(new Button1ClickListener(this, context, item));
                
                bUseItemClick = false;
            } else {
                mBtn1.setVisibility(View.GONE);
            }
            
            if (!TextUtils.isEmpty(item.msg_cb_title_2)) {
                mBtn2.setVisibility(View.VISIBLE);
                mBtn2.setText(item.msg_cb_title_2);
                mItem.setBackgroundResource(R.drawable.chatfrom_bg_normal);
                mBtn2.setOnClickListener(new Button2ClickListener(this, context, item));

                bUseItemClick = false;
            } else {
                mBtn2.setVisibility(View.GONE);
            }
            
            // item click
            if (bUseItemClick) {
                // Callback 1 wins, and callback 2 is used only when callback 1 is null or empty.
                String cb1 = item.msg_callback_1;
                if (TextUtils.isEmpty(cb1)) {
                    cb1 = item.msg_callback_2;
                }
                
                mItem.setBackgroundResource(R.drawable.chatfrom_bg_normal);
                mItem.setOnClickListener(new MsgItemClickListener(this, context, cb1, item));
            } else {
                mItem.setBackgroundResource(R.drawable.chatfrom_bg_normal);
                // Clearing matters because this view may still hold a listener from an earlier
                // bind.
                mItem.setOnClickListener(null);
            }
            
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A null callback throws inside the try and is only printed; a link with none of the three
     * prefixes does nothing.
     */
    final void onBtnClick(Context context, String callback, String msgId) {
        try {

            if (callback.startsWith("api://")) {
                final String linkURL = callback.replace("api://", "http://") + "&msg_id=";
                NV.o(context, MsgProcDlgActivity.class, "z5", linkURL + msgId);

            } else if (callback.startsWith("cchong://")) {
                Intent intent = UrlRouter.getIntentByURL(context, callback);

                // UrlRouter may return null, and then nothing is started.
                if (intent != null) {
                    context.startActivity(intent);
                }

            } else if (callback.startsWith("http://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(callback));
                context.startActivity(intent);

            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    final void setMsgReaded(Context context, String msgId) {
        SetReadedCallback cb = new SetReadedCallback(this, context);

        final String linkURL = "http://www.app.example/api/do_msg.php?";
        // The id is appended without URL encoding.
        String linkParams = "Action=setMsgReaded&msg_id=" + msgId;
        
        UrlQueryOperation op = new UrlQueryOperation(linkURL + linkParams, cb);
        
        RequestScheduler rs = new RequestScheduler(context);
        rs.sendOperation(op);
    }

}
