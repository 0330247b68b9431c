/*
 * Binds one chat message into a bubble row and handles its actions. setData fills the title,
 * content and relative time, and picks the outgoing or incoming layout by comparing the sender
 * with the static userName. It then wires up either the optional buttons or a click on the whole
 * row. Those listeners call onBtnClick, which dispatches a callback URL by its scheme, and
 * setMsgReaded, which reports the message as read.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.MyMsg.MsgItem;
import comm.cchong.PersonCenter.MyMsg.MsgProcDlgActivity;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.PersonCenter.link.UrlRouter;
import comm.cchong.account.AccountInfo;

public class MsgViewHolder extends G7ViewHolder<MsgItem> {

	@ViewBinding(id=R.id.item_msg_list)
	private View mItem;
	@ViewBinding(id=R.id.msg_title)
	private TextView mTitleView;
	@ViewBinding(id=R.id.msg_content)
	private TextView mContentView;
	@ViewBinding(id=R.id.msg_date)
	private TextView mTimeView;

	@ViewBinding(id=R.id.btn_1)
	private TextView mBtn1;
	@ViewBinding(id=R.id.btn_2)
	private TextView mBtn2;
	
	@ViewBinding(id=R.id.left_stretch)
	private View mLeftStretch;
	@ViewBinding(id=R.id.right_stretch)
	private View mRightStretch;
	@ViewBinding(id=R.id.userface_my)
	private WebImageView mUsrFaceFrom;
	@ViewBinding(id=R.id.userface_mobile)
	private WebImageView mUsrFaceMobile;
	

	/**
	 * These fields belong to the class, not to each holder. One setter call changes how every row
	 * bound afterwards compares senders and which avatars it loads.
	 */
	private static String userName = "";
	private static String userFace = "";
	private static String myFace = "";

	/**
	 * Stores its argument as myFace, the image loaded into mUsrFaceFrom.
	 */
	public static void setMyName(String face) {
		myFace = face;
	}
	public static void setUserFace(String face) {
		userFace = face;
	}

	public static void setUserName(String name) {
		userName = name;
	}
	
	@Override
	public int getViewLayout(MsgItem item) {
		return R.layout.cell_chat_msg_list;
	}
	
	@Override
	protected void setData(Context ctx, MsgItem item) {
		try {
			boolean hasButton = true;
			
			if(!TextUtils.isEmpty(item.msg_title)) {
				mTitleView.setText(EmojiManager.getInstace(ctx).getExpressionString(ctx, item.msg_title));				
				mTitleView.setVisibility(View.VISIBLE);
			} else
				mTitleView.setVisibility(View.GONE);	

			if(!TextUtils.isEmpty(item.msg_content)) {
				mContentView.setText(EmojiManager.getInstace(ctx).getExpressionString(ctx, item.msg_content));
				mContentView.setVisibility(View.VISIBLE);
			} else
				mContentView.setVisibility(View.GONE);

			String txt = BBSTextUtils.getDistTime(ctx, item.msg_date);
			mTimeView.setText(txt);
			
			// Both avatars are loaded on every bind. The branch below only decides which of them
			// is visible.
			mUsrFaceMobile.setImageURL(AccountInfo.getUsablePhoto(userFace), ctx);
			mUsrFaceFrom.setImageURL(AccountInfo.getUsablePhoto(myFace), ctx);
			// Rows sent by userName get the mUsrFaceFrom avatar, right-aligned time and the chatto
			// background, and other senders get the mirrored layout. INVISIBLE keeps the hidden
			// avatar's space, unlike GONE.
			if(item.msg_username.equals(userName)) {
				mUsrFaceMobile.setVisibility(View.INVISIBLE);
				mUsrFaceFrom.setVisibility(View.VISIBLE);
				mLeftStretch.setVisibility(View.VISIBLE);
				mRightStretch.setVisibility(View.GONE);
				mTimeView.setGravity(Gravity.RIGHT);
				mItem.setBackgroundResource(R.drawable.chatto_bg_normal);
			} else {
				mUsrFaceMobile.setVisibility(View.VISIBLE);
				mUsrFaceFrom.setVisibility(View.INVISIBLE);
				mLeftStretch.setVisibility(View.GONE);
				mRightStretch.setVisibility(View.VISIBLE);
				mTimeView.setGravity(Gravity.LEFT);
				mItem.setBackgroundResource(R.drawable.chatfrom_bg_normal);
			}

			if(!TextUtils.isEmpty(item.msg_cb_title_1)) {
				mBtn1.setVisibility(View.VISIBLE);
				mBtn1.setText(item.msg_cb_title_1);
				MsgButton1ClickListener button1Click = new MsgButton1ClickListener(this, ctx, item);
				mBtn1.setOnClickListener(button1Click);
				// hasButton becomes false once any button is shown, which skips the row-click
				// setup below.
				hasButton = false;
			} else
				mBtn1.setVisibility(View.GONE);
			
			if(!TextUtils.isEmpty(item.msg_cb_title_2)) {
				mBtn2.setVisibility(View.VISIBLE);
				mBtn2.setText(item.msg_cb_title_2);
				MsgButton2ClickListener button2Click = new MsgButton2ClickListener(this, ctx, item);
				mBtn2.setOnClickListener(button2Click);
				hasButton = false;
			} else
				mBtn2.setVisibility(View.GONE);
			
			// the whole item is clickable only when neither button is shown
			if(hasButton) {
				// The row click uses the first callback, or the second when the first is empty.
				// When buttons are shown, the row listener is set to null instead, so a listener
				// from an earlier setData call does not fire.
				String callback = item.msg_callback_1;
				if(TextUtils.isEmpty(callback))
					callback = item.msg_callback_2;
				
				MsgItemClickListener onClick = new MsgItemClickListener(this, ctx, callback, item);
				mItem.setOnClickListener(onClick);
			} else
				mItem.setOnClickListener(null);
		} catch(Exception e) {
			// Any binding error is only printed. Views already updated keep their new values, and
			// the rest keep their old ones.
			e.printStackTrace();
		}
    }
	
	/**
	 * Builds the read query with msg_id appended and sends it on a new RequestScheduler without
	 * waiting. ReadMsgCallback handles the reply.
	 */
	final void setMsgReaded(Context ctx, String msg_id) {
		ReadMsgCallback cb = new ReadMsgCallback(MsgViewHolder.this, ctx);
		String urlQuery = "http://www.app-server.example/api/do_msg.php?Action=setMsgReaded&msg_id=" + msg_id;
		UrlQueryOperation op = new UrlQueryOperation(urlQuery, cb);
		RequestScheduler sch = new RequestScheduler(ctx);
		sch.sendOperation(op);
	}

    final void onBtnClick(Context ctx, String callback, String msg_id) {
    	try {
	    	if(callback.startsWith("api://")) {
				NV.o(ctx, MsgProcDlgActivity.class, 
						"z5", callback.replace("api://", "http://") + "&msg_id=" + msg_id);
	    	} else if(callback.startsWith("cchong://")) {
	    		Intent intent = UrlRouter.getIntentByURL(ctx, callback);
	    		if(intent != null) {
	    			ctx.startActivity(intent);
	    		}
	    	} else if(callback.startsWith("http://")) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse(callback));
		        ctx.startActivity(intent);
	    	}
    	} catch(Exception e) {
    		// A null callback or an activity that fails to start ends up here and is only printed.
    		e.printStackTrace();
    	}
    }
}
