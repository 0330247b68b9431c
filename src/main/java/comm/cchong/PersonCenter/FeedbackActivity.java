/*
 * Reuses the problem-detail chat screen as a feedback thread. The thread needs no login and loads
 * its history through a FeedbackDetailRequest keyed by device id. All pending local posts go out
 * together in one FeedbackRequest, and this activity is that request's callback. Both outcomes
 * move every pending post into the synced list with its new status, empty the pending list and
 * redraw.
 */
package comm.cchong.PersonCenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.FeedbackDetailRequest;
import comm.cchong.BloodAssistant.net.request.FeedbackRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity;
import comm.cchong.account.AccountInfo;

import java.util.Iterator;

@URLRegister(url="cchong://problem/feedback/")
public class FeedbackActivity extends MineProblemDetailActivity implements OperationCallback
{
	@Override
	protected void commitProblems()
	{
		// Nothing is sent while no posts are pending. Otherwise all of them go in one request
		// along with the short app version, "-1" and the current username.
		if (!this.mLocalPosts.isEmpty())
		{
			AccountInfo localAccountInfo = BloodApp.getInstance().getCCUser();
			FeedbackRequest localFeedbackRequest = new FeedbackRequest(this.mLocalPosts, AppVersion.getShortAppVersion(), "-1", localAccountInfo.Username, this);
	
			getScheduler().sendOperation(localFeedbackRequest);
		}
	}
	
	@Override
	protected ApiRequest getLoadDataWebOperation(int paramInt1, int paramInt2)
	{
		// The paging arguments are ignored, so every load issues the same device-id request.
		return new FeedbackDetailRequest(DeviceInfo.getInstance(this).getDeviceId(), getWebOperationCallback());
	}
	
	@Override
	protected boolean isNewProblem()
	{
		return false;
	}
	
	@Override
	protected boolean needLogin()
	{
		return false;
	}
	
	@Override
	public void onContinueCreate(Bundle paramBundle)
	{
		super.onContinueCreate(paramBundle);
		ViewGroup localViewGroup = (ViewGroup)this.mProfileLayout.getParent();
		localViewGroup.removeView(this.mProfileLayout);
		setTitle(R.string.feedback_title);
		// 8 is View.GONE.
		findViewById(R.id.myproblem_layout_recordarea).setVisibility(8);
		((TextView)findViewById(R.id.myproblem_edittext_content)).setHint(R.string.suggestion_input_hint);
	}
	
	@Override
	public void operationExecutedFailed(ApiRequest request, Exception exception)
	{
		// On failure, each pending post is marked unsynchronized and FAILED. It is added to the
		// synced list only when absent, so a post already there is not listed twice.
		Iterator localIterator = mLocalPosts.iterator();
		while (localIterator.hasNext())
		{
			ChatMessage msg = (ChatMessage)localIterator.next();
			((LocalProblemPost)msg).setSynchronized(false);
			msg.setStatus(MessageStatus.FAILED);
			if (!mSyncedPosts.contains(msg))
				mSyncedPosts.add(msg);
		}

		mLocalPosts.clear();
		updateContentList();
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
	{
		// Removing the pending posts first and adding them back below leaves each one listed once,
		// at the end of the synced list and marked SUCCESS.
		this.mSyncedPosts.removeAll(this.mLocalPosts);
		Iterator localIterator = this.mLocalPosts.iterator();
		while (localIterator.hasNext())
		{
			ChatMessage localChatMessage = (ChatMessage)localIterator.next();
			((LocalProblemPost)localChatMessage).setSynchronized(true);
			localChatMessage.setStatus(MessageStatus.SUCCESS);
		}

		this.mSyncedPosts.addAll(this.mLocalPosts);
		this.mLocalPosts.clear();
		updateContentList();
	}
	
	@Override
	protected void setAlertText(String paramString, Drawable paramDrawable, View.OnClickListener paramOnClickListener)
	{
	}
	
	@Override
	protected void setBottomPanel()
	{
		// The fade-in plays only when the frame was not already visible, so repeated calls do not
		// replay it.
		if (this.mBottomFrame.getVisibility() != View.VISIBLE)
		{
			this.mBottomFrame.setVisibility(View.VISIBLE);
			this.mBottomFrame.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		}
		this.mPostBar.setVisibility(View.VISIBLE);
		// The frame is emptied before the post bar is added, so the post bar is its only child.
		this.mBottomFrame.removeAllViews();
		this.mBottomFrame.addView(this.mPostBar);
		this.mBottomFrame.invalidate();
	}
	
	@Override
	protected void setDocHeader()
	{
	}
	
	@Override
	protected void updateContentList()
	{
		super.updateContentList();
		// The navigation buttons are hidden after every base refresh, so they stay hidden whatever
		// the base update did.
		getCCSupportActionBar().showNaviBtn(false);
		getCCSupportActionBar().showNaviImgBtn(false);
	}
}
