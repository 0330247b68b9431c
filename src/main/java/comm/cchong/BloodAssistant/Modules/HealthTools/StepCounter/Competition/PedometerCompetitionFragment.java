/*
 * Shows the daily step competition between the user and friends as a list of cards. setState
 * switches among four states: INACTIVE shows a login card, EMPTY shows an invite card, ACTIVE
 * sends the friends request, and NORMAL shows the plain list. Binding starts when the auth
 * broadcast or retryUpload passes profile fields to uploadData. uploadData sends a contest_start
 * request handled by BindOperationListener. The friends request reports to
 * FragmentOperationCallback, which moves the state on. The card set is restored from preferences
 * when the list is built, with the user's own entry refreshed, and is saved back on pause while
 * NORMAL.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog.StatisticCardDialog;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.CardAdapter;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.CardListView;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.CardSet;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendInfo;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card.ActiveCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card.InactiveCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response.FriendsResponse;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Fragment.G7Fragment;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.net.URLEncoder;
import java.util.Calendar;

@ContentView(id = R.layout.fragment_pedometer_competition)
public class PedometerCompetitionFragment extends G7Fragment{
    /**
     * Also serves as the preference key for the saved cards, the action of the reload broadcast
     * and the tag of the statistic dialog.
     */
    public static final String TAG = "CompetitionFragment";
    /**
     * The tag by which dismissDialogLoading finds the loading dialog again.
     */
    private static final String DIALOG_LOADING = "loading_dialog";

	@ViewBinding(id = R.id.pedometer_competition_list)
	private CardListView mListCard;
    @ViewBinding(id = R.id.pedometer_competition_relativelayout)
    private RelativeLayout mRelativeLayout;
    CardAdapter mAdapterCard;
    CardSet mCardSet;

    /**
     * Starts as INACTIVE. setState assigns it after each switch, and setLoginStateViews(true) sets
     * it directly without running showActiveViews.
     */
    private int mState = CompetitionType.INACTIVE;
    /**
     * Set from outside before onResume. onResume reads it together with pushAction and then clears
     * both.
     */
    public String pushUnionId;
    public String pushAction;

    /**
     * The state card currently laid over the list, or null when the list itself is showing.
     */
    private View mHeaderView;
    private RelativeLayout.LayoutParams mLayoutParams;
    private ApiRequest mWebOperation;
    /**
     * Union id to select once the friends request succeeds. FragmentOperationCallback reads it and
     * clears it.
     */
    String mAcceptedUnionId;

    // Swallows clicks so they don't reach the views underneath
    @ClickResponder(idStr = "pedometer_competition_relativelayout")
    private void shieldClickListener(View view) {
    }

    /**
     * Logs the account in and rebuilds the adapter and card set before going ACTIVE, so the
     * friends request fills a fresh list.
     */
    final void bindSucceed() {
		UserAccount.getUser(getActivity()).login();

		setupListView();
		setState(CompetitionType.ACTIVE);
	}

    /**
     * The invite link carries the user's union id, today's zero-padded date and a fixed platform
     * value.
     */
    final String buildShareUrl() {
        return String.format("%s/api/pedometer/invite/?src_union_id=%s&date=%s&platform=%s",
															   HostConfig.getInstance(getAppContext()).onlineShareHost(),
															   UserAccount.getUser(getActivity()).getUnionId(),
															   DateUtils.getServerStrYMD(Calendar.getInstance()),
                                                               "android");
    }

    private void clearStateHeaderView() {
        if (mHeaderView != null) {
            mListCard.setVisibility(View.VISIBLE);
            mRelativeLayout.removeView(mHeaderView);
            mHeaderView = null;
        }
    }

    /**
     * dismiss can throw IllegalStateException once the activity has saved its state. That
     * exception is printed and otherwise ignored.
     */
    final void dismissDialogLoading() {
        DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(DIALOG_LOADING);

        if (fragment != null) {
            try {
                fragment.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private View.OnClickListener getActiveListener() {
        return new WeChatLoginClickListener(this);
    }

    private View.OnClickListener getAwakeListener() {
        return new ShareClickListener(this);
    }

    final String getAwakeUrl() {
        return String.format("%s/api/pedometer/open/?date=%s&platform=%s",
                HostConfig.getInstance(getAppContext()).onlineShareHost(),
                DateUtils.getServerStrYMD(Calendar.getInstance()),
                "android");
    }

    /**
     * Restores the cards that onPause saved under the TAG key, or starts empty. It then replaces
     * the user's own entry with the current account fields and PedometerManager's current step
     * count.
     */
    private CardSet getCardSet() {
		String data = PreferenceUtils.get(getActivity(), TAG, "");
		if (TextUtils.isEmpty(data)) {
            mCardSet = new CardSet();
		} else {
            mCardSet = (CardSet) new CardSet().fromJSONString(data);
		}

        FriendInfo mFriendInfo = new FriendInfo();
        mFriendInfo.setFriendName(UserAccount.getUser(getActivity()).getNickname());
        mFriendInfo.setPortrait(UserAccount.getUser(getActivity()).getPortrait());
        mFriendInfo.setUnionId(UserAccount.getUser(getActivity()).getUnionId());
        mFriendInfo.setStepCounts(PedometerManager.sharedInstance().getCurrentStep());

        mCardSet.setMyInfo(mFriendInfo);
        return mCardSet;
    }

    final String getImageUrl() {
        return getResources().getString(R.string.cc_share_default_image);
    }

    private View.OnClickListener getInviteListener() {
        return new ShareInviteClickListener(this);
    }

    /**
     * Built lazily on first use. setLoginStateViews replaces it through renewWebOperation so the
     * query carries the current union id.
     */
    private ApiRequest getOperation() {
        if (mWebOperation == null) {
            renewWebOperation();
        }

        return mWebOperation;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        setupLayoutParams();
        setupListView();
    }

    public boolean isSelected() {
        // False until initView has created the adapter.
        return mAdapterCard != null && mAdapterCard.mSelected;
    }

    /**
     * True before 21:15 local time. For example, 21:14 gives true and 21:15 gives false.
     */
    private boolean needReload() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minutes = Calendar.getInstance().get(Calendar.MINUTE);
        return hour < 21 || hour == 21 && minutes < 15;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only a NORMAL list is saved, so pausing in EMPTY, INACTIVE or ACTIVE keeps the cards
        // saved last time.
        if (mState == CompetitionType.NORMAL) {
            if (mAdapterCard.mSelected) {
                mAdapterCard.doUnchecked();
            }
            PreferenceUtils.set(getActivity(), TAG, mCardSet.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // mAdapterCard is used without a null check, so this depends on initView having run
        // setupListView first.
        if (mAdapterCard.mSelected) {
            mAdapterCard.doUnchecked();
        }

        // With false, a logged-in user goes through setState(ACTIVE), where the loading dialog
        // appears only if no cards are cached. A logged-out user goes to retryUpload.
        setLoginStateViews(false);

        // A push carrying a union id is handled once. The AFTERNOON action selects that friend's
        // card, and the WEEK action opens the weekly statistic dialog for the user and that
        // friend. Any other action refetches with a loading dialog and leaves the selection to the
        // callback.
        if (!TextUtils.isEmpty(pushUnionId)) {
            if ("comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.ACTION_PEDOMETER_COMPETITION_AFTERNOON".equals(pushAction)) {
                for (int i = 0; i < mCardSet.getCards().size(); i++) {
                    if (mCardSet.getCards().get(i).getFriendInfo().getUnionId().equals(pushUnionId)) {
                        setState(CompetitionType.NORMAL);
                        mAdapterCard.setSelected(i);
                        break;
                    }
                }
            } else if ("comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.ACTION_PEDOMETER_COMPETITION_WEEK".equals(pushAction)) {
                for (FriendCard friendCard : mCardSet.getCards()) {
                    if (pushUnionId.equals(friendCard.getFriendInfo().getUnionId())) {
                        setState(CompetitionType.NORMAL);
                        StatisticCardDialog statisticCardDialog = new StatisticCardDialog();
                        statisticCardDialog.setUnionId(UserAccount.getUser(getActivity()).getUnionId(),
                                friendCard.getFriendInfo().getUnionId());
                        statisticCardDialog.setPortrait(UserAccount.getUser(getActivity()).getPortrait(),
                                friendCard.getFriendInfo().getPortrait());
                        showDialog(statisticCardDialog, TAG);
                        break;
                    }
                }
            } else {
                mAcceptedUnionId = pushUnionId;
                setLoginStateViews();
            }

            pushUnionId = null;
            pushAction = null;
        }
    }

    /**
     * Refreshes the user's own step count before reloading.
     */
    @BroadcastResponder(action = TAG)
    private void reloadData(Context context, Intent intent) {
        mCardSet.getMyInfo().setStepCounts(PedometerManager.sharedInstance().getCurrentStep());

        reload();
    }

    /**
     * The union id is appended to the path as it is.
     */
    private void renewWebOperation() {
        String unionId = UserAccount.getUser(getActivity()).getUnionId();
        mWebOperation = new GenericRequest("/api/pedometer/friends/?union_id=" + unionId, FriendsResponse.class, new FragmentOperationCallback(this));
    }

    /**
     * From NORMAL, a reload goes back to ACTIVE to refetch. Any other state reruns its own view
     * setup.
     */
    public void reload() {
        if (mState == CompetitionType.NORMAL) {
            setState(CompetitionType.ACTIVE);
        } else {
            setState(mState);
        }
    }

    /**
     * Binds again with the stored profile when union id, nickname and portrait are all non-empty.
     * Otherwise it shows the INACTIVE login card.
     */
    private void retryUpload() {
        UserAccount account = UserAccount.getUser(getActivity());
        String unionId = account.getUnionId();
        String nickName = account.getNickname();
        String headImgUrl = account.getPortrait();

        if (!TextUtils.isEmpty(unionId) && !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(headImgUrl)) {
            uploadData(unionId, nickName, headImgUrl);
        } else {
            setState(CompetitionType.INACTIVE);
        }
    }

    private void setLoginStateViews() {
        setLoginStateViews(true);
    }

    /**
     * With isLoading true, local step data is uploaded through PedometerManager and the loading
     * dialog is always shown, and mState is set without calling setState. setState(ACTIVE) instead
     * shows the dialog only when no cards are cached.
     */
    private void setLoginStateViews(boolean isLoading) {
		if (UserAccount.getUser(getActivity()).isLogin()) {
			renewWebOperation();

            if (isLoading) {
                showLoadingActiveViews();
                mState = CompetitionType.ACTIVE;
            } else {
                setState(CompetitionType.ACTIVE);
            }

            mAdapterCard.showCountDown();
		} else {
			retryUpload();
		}
    }

    /**
     * An unknown value shows the NORMAL views but is still stored in mState as given.
     */
    final void setState(int state){
        switch (state) {
            case CompetitionType.EMPTY:
                showEmptyViews();
                break;
            case CompetitionType.INACTIVE:
                showInactiveViews();
                break;
            case CompetitionType.ACTIVE:
                showActiveViews();
                break;
            case CompetitionType.NORMAL:
            default:
                showNormalViews();
                break;
        }
        mState = state;
    }

    /**
     * Replaces any earlier header with view, sized by mLayoutParams. The list is hidden even when
     * view is null.
     */
    private void setStateHeaderView(View view){
        clearStateHeaderView();

        mListCard.setVisibility(View.INVISIBLE);
        if (view != null) {
            view.setLayoutParams(mLayoutParams);
            mHeaderView = view;
            mRelativeLayout.addView(mHeaderView);
        }
    }

    /**
     * Takes the profile fields carried by the auth_succeed broadcast and binds with them.
     */
    @BroadcastResponder(action = "auth_succeed")
    public void getUserInfo(Context context, Intent intent){
        String headImgUrl = intent.getStringExtra("headimgurl");
        String nickName = intent.getStringExtra("nickname");
        String unionId = intent.getStringExtra("unionId");
        uploadData(unionId, nickName, headImgUrl);
    }

    /**
     * Header height is the display height minus one card. For example, a 1920-pixel display and a
     * 300-pixel card give 1620 pixels.
     */
    private void setupLayoutParams() {
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int cardHeight = getResources().getDimensionPixelSize(R.dimen.pedometer_competition_card);
        mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height - cardHeight);
    }

    /**
     * Makes a new adapter on every call, so anything still holding the previous adapter no longer
     * drives the list.
     */
    private void setupListView() {
        mListCard.setDividerHeight(0);
        mAdapterCard = new CardAdapter(getActivity(), mListCard);
        mAdapterCard.mInviteListener = getInviteListener();
        mAdapterCard.mAwakeListener = getAwakeListener();
        mAdapterCard.setCardSet(getCardSet());
        mListCard.setAdapter(mAdapterCard);
    }

    /**
     * Both branches send the request. The loading dialog appears only when no cards are cached, so
     * cached cards stay visible while they refresh.
     */
    private void showActiveViews() {
        if (mCardSet.getCards().size() == 0) {
            showDialogLoading();
            new RequestScheduler(getActivity()).sendOperation(getOperation());
        } else {
            new RequestScheduler(getActivity()).sendOperation(getOperation());
        }
    }

    /**
     * Dismisses any earlier loading dialog first, so repeated calls replace the dialog instead of
     * stacking. A failed show is printed and otherwise ignored.
     */
    private void showDialogLoading() {
        dismissDialogLoading();

        ProgressDialogFragment dialogFragment = new ProgressDialogFragment().setTitle(getString(R.string.loading));
        try {
            dialogFragment.show(getActivity().getSupportFragmentManager(), DIALOG_LOADING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The EMPTY card shows the user's portrait, and its button starts the invite share.
     */
    private void showEmptyViews(){
        ActiveCard activeCard = new ActiveCard(getActivity());
        activeCard.setPortraitMe(UserAccount.getUser(getActivity()).getPortrait());
        activeCard.setButtonClickListener(getInviteListener());
        setStateHeaderView(activeCard.getContentView());
    }

    /**
     * The INACTIVE card's button starts the WeChat login.
     */
    private void showInactiveViews(){
        InactiveCard inactiveCard = new InactiveCard(getActivity());
        inactiveCard.setButtonClickListener(getActiveListener());
        setStateHeaderView(inactiveCard.getContentView());
    }

    private void showLoadingActiveViews() {
        PedometerManager.sharedInstance().uploadData(getActivity());
        showDialogLoading();

        new RequestScheduler(getActivity()).sendOperation(getOperation());
    }

    /**
     * Removing the header also makes the list visible again.
     */
    private void showNormalViews() {
        clearStateHeaderView();
    }

    /**
     * Skips the update while the adapter's atTime() returns true, so the user's shown step count
     * stays fixed during that time.
     */
    @BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
    public void stepCounterChanged(Context context, Intent intent) {
        if (!mAdapterCard.atTime()) {
            mCardSet.getMyInfo().setStepCounts(PedometerManager.sharedInstance().getCurrentStep());
        }
    }

    /**
     * The profile is stored on the account first so retryUpload can reuse it later. The nickname
     * is URL-encoded with the platform's default charset before the contest_start request is
     * built.
     */
    private void uploadData(String unionId, String nickName, String headImgUrl) {
        UserAccount account = UserAccount.getUser(getActivity());
        account.setUnionId(unionId);
        account.setNickname(nickName);
        account.setPortrait(headImgUrl);

        String changeName = URLEncoder.encode(nickName);
        BindOperationListener bindOperationListener = new BindOperationListener(this);
        ApiRequest operation = new GenericRequest("/api/pedometer/contest_start/?union_id="
                + unionId + "&nickname=" + changeName + "&figure=" + headImgUrl,
                FriendsResponse.class, bindOperationListener);
        RequestScheduler scheduler = new RequestScheduler(getActivity());
        scheduler.sendOperation(operation);
    }

    public void clipCards() {
        mAdapterCard.setUnchecked();
    }
}
