/*
 * Shows a chat thread with one contact identified by a mobile value, with a header for their face,
 * name and relation, and follow and family buttons. Messages load in pages of 20 through a friend
 * message request. Each response sends one mark-as-read request per unread message, then replaces
 * or extends the list. The chat input, the measurement-invite panel and the exercise-invite panel
 * are switched by change2State, with mState recording which one is shown. Server actions are URL
 * operations sent through schedulers, and their results go to callback classes that hold this
 * fragment.
 */
package comm.cchong.PersonCenter.Family;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.MyMsg.MsgItem;
import comm.cchong.PersonCenter.UserPage.UserInfoRequest;
import comm.cchong.PersonCenter.UserPage.UserPageUrlOperation;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_chat_detail)
public class FamilyChatDetailFragment extends RemoteDataList2Fragment {
    @ViewBinding(id = R.id.et_sendmessage)
    private EditText mEditContentView;
    @ViewBinding(id = R.id.btn_send)
    View mSubmitView;
    @ViewBinding(id = R.id.FaceRelativeLayout)
    private View mInputLayout;
    @ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv)
    private View mChoosImage;
    @ViewBinding(id = R.id.act_check)
    private View mTryCheck;
    @ViewBinding(id = R.id.act_exe)
    private View mTryExe;

    @ViewBinding(id = R.id.act_check_txt)
    private TextView mTryCheckTxt;
    @ViewBinding(id = R.id.act_exe_txt)
    private TextView mTryExeTxt;

    @ViewBinding(id = R.id.act_heartrate)
    private TextView mCheckHeartRate;
    @ViewBinding(id = R.id.act_bloodpress)
    private TextView mCheckBloodPress;
    @ViewBinding(id = R.id.act_emo)
    private TextView mCheckEmo;
    @ViewBinding(id = R.id.act_vision_value)
    private TextView mCheckVisonValue;
    @ViewBinding(id = R.id.act_lungsbreath)
    private TextView mCheckLungsBreath;
    @ViewBinding(id = R.id.act_bmi)
    private TextView mCheckBmi;
    @ViewBinding(id = R.id.act_vison_semang)
    private TextView mCheckVisionSemang;
    @ViewBinding(id = R.id.act_listen)
    private TextView mCheckListen;
    @ViewBinding(id = R.id.act_oxygen)
    private TextView mCheckOxygen;
    @ViewBinding(id = R.id.act_seruo)
    private TextView mCheckSeruo;

    @ViewBinding(id = R.id.act_exe_eye1)
    private TextView mExeeye1;
    @ViewBinding(id = R.id.act_exe_eye2)
    private TextView mExeeye2;
    @ViewBinding(id = R.id.act_exe_eye3)
    private TextView mExeeye3;
    @ViewBinding(id = R.id.act_exe_eye4)
    private TextView mExeeye4;
    @ViewBinding(id = R.id.act_exe_eye5)
    private TextView mExeeye5;
    @ViewBinding(id = R.id.act_exe_eye6)
    private TextView mExeeye6;
    @ViewBinding(id = R.id.act_exe_eye7)
    private TextView mExeeye7;
    @ViewBinding(id = R.id.act_exe_eye8)
    private TextView mExeeye8;
    @ViewBinding(id = R.id.act_exe_eye9)
    private TextView mExeeye9;
    @ViewBinding(id = R.id.act_exe_listen)
    private TextView mExeListen;
    @ViewBinding(id = R.id.act_exe_bloodpress)
    private TextView mExeBloodPress;
    @ViewBinding(id = R.id.act_exe_loseweight1)
    private TextView mExeLoseweight1;

    @ViewBinding(id = R.id.layout_chat)
    private View mLayoutChat;
    @ViewBinding(id = R.id.layout_check)
    private View mLayoutCheck;
    @ViewBinding(id = R.id.layout_exe)
    private View mLayoutExe;

    @ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
    private View mProgress;
    @ViewBinding(id = R.id.refreshable_no_data)
    private TextView mText;

    /**
     * Contact identity set by initData; the request URLs, the header and resetFragment all read
     * these.
     */
    String mNickName;
    String mUsrface;
    String mMobile;
    private String mRelation;

    @ViewBinding(id = R.id.user_name)
    private TextView user_name_view;
    @ViewBinding(id = R.id.user_relation)
    private TextView user_relation_view;
    @ViewBinding(id = R.id.userface)
    private WebImageView userface_view;
    @ViewBinding(id = R.id.btn_add)
    protected TextView mBtnNotice;
    @ViewBinding(id = R.id.btn_friend)
    protected TextView mBtnFriend;
    /**
     * mbFun, mbFriend and mFriendName drive resetUserHeaderInfo: the relation label and whether
     * each header button adds or cancels.
     */
    boolean mbFun = false;
    boolean mbFriend = false;
    String mFriendName = "";
    /**
     * 0 means the chat input is shown, 1 the measurement panel, 2 the exercise panel; only
     * change2State writes it.
     */
    private int mState = 0;
    private boolean mHasFooter = false;
    /**
     * Start index of the most recent list request, recorded by getLoadDataWebOperation.
     */
    private int mStartNum = 0;

    /**
     * Follows the contact as the current user; the result goes to UserFunStateCallback, while
     * cancelNotice below reports to UserHeaderFunCallback instead.
     */
    final void addNotice() {
        String url = "http://www.health-app.example/api/do_userpage.php?Action=addNotice&" + "username=" + BloodApp.getInstance().getCCUser().Username + "&user_id=" + mMobile;
        UserPageUrlOperation userPageUrlOperation = new UserPageUrlOperation(url, new UserFunStateCallback(this));
        getScheduler().sendOperation(userPageUrlOperation);
    }

    final void cancelNotice() {
        String url = "http://www.health-app.example/api/do_userpage.php?Action=cancelNotice&" + "username=" + BloodApp.getInstance().getCCUser().Username + "&user_id=" + mMobile;
        UserPageUrlOperation userPageUrlOperation = new UserPageUrlOperation(url, new UserHeaderFunCallback(this));
        getScheduler().sendOperation(userPageUrlOperation);
    }

    /**
     * Each case recolors and relabels both panel buttons and shows exactly one of the three
     * layouts. In states 1 and 2 the chosen button is highlighted, its label turns into the cancel
     * text, and the text input is hidden. A value outside 0–2 changes nothing, mState included.
     */
    private void change2State(int clickIntent) {
        switch (clickIntent) {
            case 0:
                mTryCheck.setBackgroundColor(getResources().getColor(R.color.text_gray));
                mTryCheckTxt.setText(getString(R.string.cc_chat_invite_measure));
                mTryExe.setBackgroundColor(getResources().getColor(R.color.text_gray));
                mTryExeTxt.setText(getString(R.string.cc_chat_invite_exe));
                mLayoutCheck.setVisibility(View.GONE);
                mLayoutExe.setVisibility(View.GONE);
                mLayoutChat.setVisibility(View.VISIBLE);
                mInputLayout.setVisibility(View.VISIBLE);
                mState = 0;
                break;
            case 1:
                mTryCheck.setBackgroundColor(getResources().getColor(R.color.light_gray));
                mTryCheckTxt.setText(getString(R.string.cc_chat_invite_cancel));
                mTryExe.setBackgroundColor(getResources().getColor(R.color.text_gray));
                mTryExeTxt.setText(getString(R.string.cc_chat_invite_exe));
                mLayoutCheck.setVisibility(View.VISIBLE);
                mLayoutExe.setVisibility(View.GONE);
                mLayoutChat.setVisibility(View.GONE);
                mInputLayout.setVisibility(View.GONE);
                mState = 1;
                break;
            case 2:
                mTryCheck.setBackgroundColor(getResources().getColor(R.color.text_gray));
                mTryCheckTxt.setText(getString(R.string.cc_chat_invite_measure));
                mTryExe.setBackgroundColor(getResources().getColor(R.color.light_gray));
                mTryExeTxt.setText(getString(R.string.cc_chat_invite_cancel));
                mLayoutCheck.setVisibility(View.GONE);
                mLayoutExe.setVisibility(View.VISIBLE);
                mLayoutChat.setVisibility(View.GONE);
                mInputLayout.setVisibility(View.GONE);
                mState = 2;
            default:
                break;
        }
    }

    /**
     * Tapping the button of the panel already open returns to chat. For example, with mState 1,
     * tapping the measurement button (1) gives state 0, while tapping the exercise button (2)
     * gives state 2.
     */
    final void change2State_before(int clickIntent) {
        if (clickIntent == mState) {
            change2State(0);
        } else {
            change2State(clickIntent);
        }
    }

    private void getUserInfo() {
        // No request is made until a mobile is known. Both initData and onResume call this.
        if (!TextUtils.isEmpty(mMobile)) {
            String url = "http://www.health-app.example/api/do_userpage.php?Action=getUserInfo&" + "username=" + BloodApp.getInstance().getCCUser().Username + "&user_id=" + mMobile;
            UserInfoRequest userInfoRequest = new UserInfoRequest(url, new UserInfoLoadCallback(this));
            getScheduler().sendOperation(userInfoRequest);
        }
    }

    /**
     * The family button shows the cancel label and listener when already linked, and the add label
     * and listener otherwise, so one view toggles between the two actions.
     */
    private void initFriendBtn(boolean isFriend) {
        if (isFriend) {
            mBtnFriend.setText(getString(R.string.cc_userpage_cancel_family));
            mBtnFriend.setOnClickListener(new CancelFamilyUserClickListener(this));
        } else {
            mBtnFriend.setText(getString(R.string.cc_userpage_add_family));
            mBtnFriend.setOnClickListener(new AddFamilyUserClickListener(this));
        }
    }

    /**
     * Same toggle for following; the background also switches between gray (following) and green
     * (not following).
     */
    private void initNoticeBtn(boolean isNotice) {
        if (isNotice) {
            mBtnNotice.setText(getString(R.string.cc_userpage_cancel_notice));
            mBtnNotice.setBackgroundResource(R.drawable.button_bkg_gray_40);
            mBtnNotice.setOnClickListener(new CancelNoticeClickListener(this));
        } else {
            mBtnNotice.setText(getString(R.string.cc_userpage_add_notice));
            mBtnNotice.setBackgroundResource(R.drawable.button_bkg_green_40);
            mBtnNotice.setOnClickListener(new AddNoticeClickListener(this));
        }
    }

    final void onSubmit() {
        // Without a logged-in username, the login screen opens instead of sending. The typed text
        // is trimmed, so whitespace-only input gets the empty-content toast.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(this.getActivity(), CChongLoginActivity40.class);
        } else {
            String content = mEditContentView.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(R.string.please_input_content);
                return;
            } else {
                this.startPost(content);
            }
        }
    }

    /**
     * Reloads the screen by launching a fresh activity with the same four extras, then finishing
     * the current one.
     */
    final void resetFragment() {
        NV.o(this, FamilyChatDetailActivity.class, "mobile", mMobile, "nickname", mNickName, "userface", mUsrface, "relation", mRelation);
        getActivity().finish();
    }

    final void resetUserHeaderInfo() {
        // An empty face value falls back to a default photo chosen from the mobile.
        if (!TextUtils.isEmpty(this.mUsrface)) {
            userface_view.setImageURL(AccountInfo.getUsablePhoto(this.mUsrface), this.getActivity());
        } else {
            userface_view.setImageResource(AccountInfo.getDefaultUserPhoto(this.mMobile));
        }
        userface_view.setOnClickListener(new OpenUserPageClickListener(this));
        user_name_view.setText(AccountInfo.getUsableNickname(this.mNickName));

        // Relation label priority: a non-empty mFriendName wins, then the family default, then the
        // follower label, then the no-relation label.
        if (!TextUtils.isEmpty(mFriendName)) {
            user_relation_view.setText(AccountInfo.getUsableNickname(mFriendName));
        } else {
            if (mbFriend) {
                user_relation_view.setText(getString(R.string.cc_userpage_family_default));
            } else if (mbFun) {
                user_relation_view.setText(getString(R.string.cc_userpage_funs));
            } else {
                user_relation_view.setText(getString(R.string.cc_userpage_family_none));
            }
        }
        initNoticeBtn(this.mbFun);
        initFriendBtn(this.mbFriend);
    }

    /**
     * Only items whose status is exactly "unread" are sent; each one costs a separate request.
     */
    private void setMsgListRead(ArrayList<MsgItem> msgItems) {
        if (msgItems != null && msgItems.size() != 0) {
            for (int i = 0; i < msgItems.size(); i++) {
                MsgItem msgItem = msgItems.get(i);
                if ("unread".equals(msgItem.msg_status)) {
                    // 设置成已读
                    setMsgReaded(msgItem.msg_id);
                }
            }
        }
    }

    /**
     * An empty id is skipped. The request uses a NoOpOperation callback and a new RequestScheduler
     * instead of getScheduler.
     */
    private void setMsgReaded(String msgid) {
        if (!TextUtils.isEmpty(msgid)) {
            NoOpOperation noOpOperation = new NoOpOperation(this, getActivity());
            String url = "http://www.health-app.example/api/do_msg.php?Action=setMsgReaded&" + "msg_id=" + msgid;
            UrlQueryOperation scheduler = new UrlQueryOperation(url, noOpOperation);
            RequestScheduler scheduler2 = new RequestScheduler(getActivity());
            scheduler2.sendOperation(scheduler);
        }
    }

    private void startPost(String content) {
        // Only the message content is URL-encoded here; username and target go into the query as
        // they are.
        String url = "http://www.health-app.example/api/do_msg.php?Action=createChatMsg&" + "from=" + BloodApp.getInstance().getCCUser().Username + "&target=" + mMobile + "&content=" + URLEncoder.encode(content);
        UrlQueryOperation urlQueryOperation = new UrlQueryOperation(url, new ChatSubmitCallback(this));
        // A blocking operation with the given progress text; ChatSubmitCallback receives the
        // result.
        getScheduler().sendBlockOperation(this.getActivity(), urlQueryOperation, "正在刷新");
    }

    /**
     * Sends an invitation message to the contact: the title is the template text, and it carries
     * one callback link with its button title, all three URL-encoded. The result goes to
     * ChatCreateCallback.
     */
    private void tryAskAct(String msg_template, String url, String text) {
        String URL = "http://www.health-app.example/api/do_msg.php?Action=tryAskAct&" +
                "msg_from=" + BloodApp.getInstance().getCCUser().Username + "&msg_username=" + mMobile +
                "&msg_title=" + URLEncoder.encode(msg_template) +
                "&msg_callback_1=" + URLEncoder.encode(url) + "&msg_cb_title_1=" + URLEncoder.encode(text);
        UrlQueryOperation request = new UrlQueryOperation(URL, new ChatCreateCallback(this));
        getScheduler().sendBlockOperation(this.getActivity(), request, "正在刷新");
    }

    /**
     * The tapped item's own label becomes the message title; key selects the target under the
     * check scheme.
     */
    final void tryAskActCheck(View view, String key) {
        tryAskAct(((TextView) view).getText().toString(), "cchong://check/" + key, "去测量");
    }

    /**
     * Same as tryAskActCheck, but the link points under the exe_plan scheme with the exercise
     * button title.
     */
    final void tryAskActExe(View view, String key) {
        tryAskAct(((TextView) view).getText().toString(), "cchong://exe_plan/" + key, "去锻炼");
    }

    /**
     * Adds the contact as family, using the default family label as the relation name, and shows
     * the adding-family progress text while blocking. Any exception is printed and swallowed.
     */
    public void AddFamilyUser() {
        try {
            ShowMessageOperation addFamilyCallback = new ShowMessageOperation(this, this.getActivity());
            AccountInfo sender = BloodApp.getInstance().getCCUser();
            AddFamilyOperation roAddFamilyOperation = new AddFamilyOperation(sender.Username, mMobile, getString(R.string.cc_userpage_family_default), addFamilyCallback);
            this.getScheduler().sendBlockOperation(getActivity(), roAddFamilyOperation, getString(R.string.cc_userpage_adding_family));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the family link without blocking the UI; FriendStateCallback receives the result.
     * Exceptions are printed and swallowed.
     */
    public void cancelFamilyUser() {
        try {
            String url = "http://www.health-app.example/api/do_user_friends.php?Action=cancelFamily&" + "username=" + BloodApp.getInstance().getCCUser().Username + "&user_id=" + mMobile;
            FamilyUrlRequest familyUrlRequest = new FamilyUrlRequest(url, new FriendStateCallback(this));
            getScheduler().sendOperation(familyUrlRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page size for each request; refreshListView also compares it with the returned count to
     * decide whether load-more stays on.
     */
    @Override
    protected int getBatchSize() {
        return 20;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        // Each MsgItem in the list is drawn by a MsgViewHolder.
        G7BaseAdapter lds = new G7BaseAdapter(getActivity());
        lds.setHolderForObject(MsgItem.class, MsgViewHolder.class);
        return lds;
    }

    /**
     * Requests "chat" messages between the current user and mMobile, starting at start_index.
     * batchSize is not passed on.
     */
    @Override
    protected ApiRequest getLoadDataWebOperation(int start_index, int batchSize) {
        mStartNum = start_index;
        AccountInfo itemAccountInfo = BloodApp.getInstance().getCCUser();
        return new FriendMsgListRequest(itemAccountInfo.Username, mMobile, "chat", start_index, getWebOperationCallback(start_index));
    }

    @Override
    protected OperationCallback getWebOperationCallback(int startIndex) {
        // The base callback is wrapped in a ListRefreshCallback that carries the same start index.
        OperationCallback webOpCallback = super.getWebOperationCallback(startIndex);
        return new ListRefreshCallback(this, this.getActivity(), startIndex, webOpCallback);
    }

    /**
     * Stores the contact's values before fetching their user info, so getUserInfo sees the new
     * mobile.
     */
    public void initData(String mobile, String nickname, String head, String relation) {
        mNickName = nickname;
        mMobile = mobile;
        mUsrface = head;
        mRelation = relation;
        getUserInfo();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // No dividers and a transparent selector, so rows show no separator or press highlight.
        getListView().setDividerHeight(0);
        getListView().setSelector(new ColorDrawable(android.R.color.transparent));

        enablePullRefresh(true);
        mEditContentView.setHint(getString(R.string.cc_chat_input));
        // The image picker is hidden, so this chat sends text only.
        mChoosImage.setVisibility(View.GONE);

        mSubmitView.setOnClickListener(new SubmitClickListener(this));

        // Both panel buttons go through change2State_before, so a second tap closes the panel.
        mTryCheck.setOnClickListener(new StateBefore1ClickListener(this));
        mTryExe.setOnClickListener(new StateBefore2ClickListener(this));

        // Every measurement and exercise item gets its own listener instance holding this
        // fragment.
        mCheckHeartRate.setOnClickListener(new HeartRateCheckClickListener(this));
        mCheckBloodPress.setOnClickListener(new BloodPressureCheckClickListener(this));
        mCheckEmo.setOnClickListener(new EmoCheckClickListener(this));
        mCheckVisonValue.setOnClickListener(new VisionValueCheckClickListener(this));
        mCheckLungsBreath.setOnClickListener(new LungsBreathCheckClickListener(this));
        mCheckBmi.setOnClickListener(new BmiCheckClickListener(this));
        mCheckVisionSemang.setOnClickListener(new VisionSemangCheckClickListener(this));
        mCheckListen.setOnClickListener(new ListenCheckClickListener(this));
        mCheckOxygen.setOnClickListener(new OxygenCheckClickListener(this));
        mCheckSeruo.setOnClickListener(new VisonSeruoCheckClickListener(this));

        mExeeye1.setOnClickListener(new VisionTrain1ExeClickListener(this));
        mExeeye2.setOnClickListener(new VisionTrain2ExeClickListener(this));
        mExeeye3.setOnClickListener(new VisionTrain3ExeClickListener(this));
        mExeeye4.setOnClickListener(new VisionTrain4ExeClickListener(this));
        mExeeye5.setOnClickListener(new VisionTrain5ExeClickListener(this));
        mExeeye6.setOnClickListener(new VisionTrain6ExeClickListener(this));
        mExeeye7.setOnClickListener(new TrainVision7ClickListener(this));
        mExeeye8.setOnClickListener(new TrainVision8ClickListener(this));
        mExeeye9.setOnClickListener(new TrainVision9ClickListener(this));
        mExeListen.setOnClickListener(new ListenTrain1ClickListener(this));
        mExeBloodPress.setOnClickListener(new BloodPressTrain1ClickListener(this));
        mExeLoseweight1.setOnClickListener(new WeightTrain1ClickListener(this));
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * down_refresh appends: with 40 items loaded the request starts at 40. Otherwise it starts at
     * 0 and shows a loading state, or a refresh state when manual is true.
     */
    @Override
    protected void loadDataList(boolean down_refresh, boolean manual) {
        int startIndex = 0;

        if (down_refresh) {
            startIndex = mDataArray.size();
        } else {
            if (!manual) {
                setListStatus(ListState.STATE_LOADING);
            } else {
                setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
            }
        }

        getScheduler().sendOperation(getLoadDataWebOperation(startIndex, getBatchSize()));
    }

    /**
     * Every resume reloads the first page and refreshes the contact's user info.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadDataList(false, false);
        getUserInfo();
    }

    protected void refreshListView(boolean down_refresh, RequestResult result) {
        // Messages are marked read as soon as the response arrives, before they are shown.
        FriendMsgListResult item = (FriendMsgListResult) result.getData();
        List<MsgItem> lds = item.list;
        // 每一个信息置成已读
        setMsgListRead(item.list);

        // The empty-thread text appears only when nothing is listed yet and the response has no
        // items.
        if (mDataArray.size() == 0 && (lds == null || lds.size() == 0)) {
            mText.setText("还没有消息，快发个消息吧");
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }

        mProgress.setVisibility(View.GONE);
        // These values are handed to MsgViewHolder through static setters before the rows are
        // bound; setMyName receives the current user's Photo field.
        MsgViewHolder.setUserName(mMobile);
        MsgViewHolder.setUserFace(mUsrface);
        MsgViewHolder.setMyName(BloodApp.getInstance().getCCUser().Photo);
        preProcessData(lds);
        // A first-page or refresh load replaces the list: data, adapter items and footers are all
        // cleared before adding.
        if (!down_refresh) {
            mDataArray.clear();
            mAdapter.clearItems();
            mAdapter.clearFooters();
        }
        mDataArray.addAll(lds);

        postProcessData(mDataArray);
        mAdapter.addGroup(lds, getListTitle(isLoadMoreEnabled()));
        mAdapter.notifyDataSetChanged();
        if (mDataArray.size() > 0) {
            setListStatus(ListState.STATE_IDLE);
        }

        // A short page means the end was reached. For example, 13 items against a batch size of 20
        // turns load-more off, while a full 20 keeps it on.
        if (isLoadMoreEnabled()) {
            if (lds.size() < getBatchSize()) {
                enableLoadMore(false);
            } else {
                enableLoadMore(true);
            }
        }

        mAdapter.notifyDataSetChanged();

    }
}
