/*
 * Lets the user ask a new question or keep talking with a doctor in an existing one. Text, image
 * and audio entries first go into mSyncedPosts. Sending copies the pending ones into the outgoing
 * batch mLocalPosts and runs UploadPostsRunnable, and commitProblems turns that batch into a
 * follow-up, free or paid creation request. For a new problem, media waits for the text, a doctor
 * type must be chosen before the first commit, and unsent entries are saved to SharedPreferences
 * per page and problem id, then restored in onContinueCreate. setBottomPanel swaps the bottom area
 * between the input bar and a status bar, based on payment, the free limit and closed status.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MediaChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.consult.MessageUserType;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.consult.PostBatch;
import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.data.PatientProfileManager;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BloodAssistant.net.UploadItem;
import comm.cchong.BloodAssistant.net.UploadManager;
import comm.cchong.BloodAssistant.net.request.CreateProblemLegacyRequest;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BloodAssistant.problem.ProblemAdapter;
import comm.cchong.BloodAssistant.request.FreeProblemCreateRequest;
import comm.cchong.BloodAssistant.request.ProblemContentCreateRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.Common.Dialog.DoctorTypeDialog;
import comm.cchong.Common.Dialog.PatientSelectDialog;
import comm.cchong.Common.Dialog.PhotoPickerDialog;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.View.RecordButton;
import comm.cchong.Common.View.ViewState;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.LoginRequired;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 我的问题：提一个新问题（病人资料、医生类型、文字、图片、语音），或在已有的问题里继续和医生对话；
 * 未发出的内容存在本地，下次打开时恢复。需要付费的问题停在付费状态。
 */
@LoginRequired(entry = CChongLoginActivity40.class)
@ContentView(id = R.layout.mine_problem_detail_361)
public class MineProblemDetailActivity361 extends ProblemDetailActivity361 {

    // 选择图片来源（拍照或相册）的对话框
    private static final int DIALOG_PHOTO_SOURCE = 824;
    /**
     * Request codes matched in onActivityResult; when REQ_ADD_PATIENT returns, it only triggers a
     * reload of the patient profiles.
     */
    private static final int REQ_TAKE_PHOTO = 80;
    private static final int REQ_GALLERY = 85;
    private static final int REQ_ADD_PATIENT = 144;
    // 新问题的文字至少这么长
    private static final int MIN_FIRST_TEXT = 10;
    /**
     * Preferences file holding unsent entries, one JSON array string per key from unpostKey.
     */
    private static final String PREF_UNPOSTED = "unposted_problems";

    // 正在发送的一批
    protected ArrayList<ChatMessage> mLocalPosts = new ArrayList<ChatMessage>();
    // 本地的内容：待发、发送中、失败的和刚发出的
    protected ArrayList<ChatMessage> mSyncedPosts = new ArrayList<ChatMessage>();

    @ViewBinding(id = R.id.myproblem_textview_alert)
    TextView mAlertTextView;
    @ViewBinding(id = R.id.myproblem_edittext_content)
    EditText mEditText;
    @ViewBinding(id = R.id.myproblem_layout_patient_profile)
    protected View mProfileLayout;
    @ViewBinding(id = R.id.myproblem_textview_patient_profile)
    TextView mProfileTextView;
    @ViewBinding(id = R.id.myproblem_button_patient_profile_ok)
    View mSubmitProfileBtn;
    @ViewBinding(id = R.id.myproblem_layout_bottom_bar)
    protected ViewGroup mBottomFrame;
    @ViewBinding(id = R.id.myproblem_layout_post_bar)
    protected View mPostBar;
    @ViewBinding(id = R.id.myproblem_layout_indicator)
    View mIndicatorBar;
    @ViewBinding(id = R.id.myproblem_textview_problem_closed)
    TextView mIndicatorText;
    @ViewBinding(id = R.id.myproblem_layout_edit)
    View mEditLayout;
    @ViewBinding(id = R.id.myproblem_button_record)
    RecordButton mRecordButton;

    Drawable mDrawableWarning;
    Drawable mDrawableMark;
    int mInteractiveCount;
    String mInteractiveString;
    String mImageTitle;
    /**
     * Stays null until a doctor type is chosen; while it is null, commitProblems opens the type
     * dialog instead of sending.
     */
    String mDoctorType;
    /**
     * When true, the bottom area shows the pay-to-ask bar instead of the input bar.
     */
    boolean mNeedToPay;
    /**
     * Fixed in parseExtras; setProblemId does not update it.
     */
    boolean mIsNewProblem;
    /**
     * Patient attached to a new problem or submitted for an existing one; may stay null if none is
     * chosen or stored.
     */
    PatientInfo mSelectedPatient;

    /**
     * Raw status from the last parsed detail; isClosed treats 3, 5 and 7 as closed.
     */
    private int mProblemStatus;
    /**
     * Target file for the camera. It is kept across recreation through onSaveInstanceState,
     * because the activity can be recreated before the camera result arrives.
     */
    private File mCameraFile;
    private static final String KEY_CAMERA_FILE = "camera_file";

    @Override
    protected boolean hasLoggedIn() {
        // Logged in means the current app user has a non-empty Username.
        return !TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username);
    }

    @Override
    protected void parseExtras() {
        super.parseExtras();
        // A null or empty problem id marks a new question.
        mIsNewProblem = TextUtils.isEmpty(mProblemId);
    }

    @Override
    public void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // The camera file is restored first, so a photo result delivered after recreation can
        // still find its file.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAMERA_FILE) != null) {
            mCameraFile = new File(savedInstanceState.getString(KEY_CAMERA_FILE));
        }
        setTitle(R.string.ask_doctors);
        mDrawableWarning = getResources().getDrawable(R.drawable.myproblem_icon_warning);
        mDrawableMark = getResources().getDrawable(R.drawable.myproblem_icon_mark);
        ((ProblemAdapter) mAdapter).setOnWariningButtonClickListener(new RepostClickListener2(this));
        mRecordButton.setRecordFinishListener(new AudioRecordFinishListener(this));
        mEditText.setOnFocusChangeListener(new FocusChangeListener(this));
        mEditText.addTextChangedListener(new SimpleTextWatcher(this));
        mCommonListView.getListView().setOnTouchListener(new OnTouchHideKeyboardListener(this));
        // Unsent entries are restored before the bottom panel and list are drawn, so they appear
        // on first display.
        restoreUnpostProblem();
        setBottomPanel();
        // Only a new problem fills the patient row now; the remote profile fetch updates it later
        // through its callback.
        if (isNewProblem()) {
            setPatientProfile();
            PatientProfileManager.getInstance().getRemoteData(this, new PatientProfileCallback(this));
        }
        updateContentList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
    }

    protected boolean isNewProblem() {
        return mIsNewProblem;
    }

    void setProblemId(String problemId) {
        mProblemId = problemId;
    }

    int getProblemStatus() {
        return mProblemStatus;
    }

    void setProblemStatus(int status) {
        mProblemStatus = status;
    }

    @Override
    protected boolean isProblemMine() {
        // Every problem on this page is the user's own, whatever the detail reports.
        return true;
    }

    @Override
    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return new MineProblemLongClickListener(this);
    }

    /** 新问题还没有可加载的内容，只显示本地的 */
    @Override
    protected void loadDataList(boolean moreData, boolean refresh) {
        // A new problem has no id to request, so only local entries are shown and the refresh
        // indicator is stopped directly.
        if (isNewProblem()) {
            setBottomPanel();
            updateContentList();
            mCommonListView.setStatus(ViewState.IDLE);
            mCommonListView.getListView().onRefreshComplete();
        } else {
            super.loadDataList(moreData, refresh);
        }
    }

    @Override
    protected void parseProblemDetail(ProblemDetail detail) {
        // Status is stored before super runs, because super calls setDocHeader, whose override
        // here reads isClosed().
        mProblemStatus = detail.getProblemStatus();
        super.parseProblemDetail(detail);
        mInteractiveCount = detail.getInteractiveCount();
        mInteractiveString = detail.getInteractiveString();
        // 已发出的内容现在由服务器给出
        for (int i = mSyncedPosts.size() - 1; i >= 0; i--) {
            if (((LocalProblemPost) mSyncedPosts.get(i)).isSynchronized()) {
                mSyncedPosts.remove(i);
            }
        }
    }

    /** 医生回答后，医生信息条上的按钮用来评价 */
    @Override
    protected void setDocHeader() {
        // super sets up the follow button. Once a doctor has replied, the same view becomes the
        // assess button, hidden when the problem is closed.
        super.setDocHeader();
        if (hasDoctorReply()) {
            TextView assess = (TextView) findViewById(R.id.myproblem_doc_header_tv_follow_or_assess);
            assess.setVisibility(isClosed() ? View.GONE : View.VISIBLE);
            assess.setText(R.string.myproblem_assess_me);
            assess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAssessDialog();
                }
            });
        }
    }

    private boolean isClosed() {
        // Statuses 3, 5 and 7 count as closed; this decides the bottom bar and the assess button's
        // visibility.
        return mProblemStatus == 3 || mProblemStatus == 5 || mProblemStatus == 7;
    }

    boolean hasDoctorReply() {
        // Before a detail is loaded there is no reply.
        if (mProblemDetail != null) {
            for (PostBatch batch : mProblemDetail.getPostList()) {
                for (MediaChatMessage post : batch.getPostList()) {
                    if (post.getUserType() == MessageUserType.DOCTOR) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 评价医生的回答，评价后问题关闭 */
    private void showAssessDialog() {
        final String[] choices = getResources().getStringArray(R.array.myproblem_assess_choices);
        final ChoiceDialogFragment dialog = new ChoiceDialogFragment();
        for (String choice : choices) {
            dialog.addButton(0, choice);
        }
        dialog.setTitle(getString(R.string.myproblem_assess_me));
        dialog.setOnButtonClickListener(new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface d, int which) {
                // Button index maps to assess type index plus one, so the first choice sends 1;
                // indices past the choice list are ignored.
                if (which < choices.length) {
                    assess(which + 1);
                }
            }
        });
        showDialog(dialog, "assess");
    }

    private void assess(int choice) {
        // The progress dialog tagged "assessing" is dismissed on both success and failure.
        showDialog(R.string.myproblem_assess_me, "assessing");
        getScheduler().sendOperation(new GenericRequest(String.format("/api/problem/%s/assess/", getProblemId()), null,
                new String[]{"assess_type", String.valueOf(choice)}, G7HttpMethod.POST, new ToastOperationCallback(this) {
            @Override
            public void operationExecutedFailed(ApiRequest request, Exception e) {
                dismissDialog("assessing");
                super.operationExecutedFailed(request, e);
            }

            @Override
            public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
                dismissDialog("assessing");
                // A forced reload fetches the updated detail and redraws the header, list and
                // bottom panel.
                loadDataList(false, true);
            }
        }));
    }

    /** 底部：可以继续说话时是输入栏，否则是问题的状态（待付费、已关闭） */
    @Override
    protected void setBottomPanel() {
        // The frame holds one child at a time, so it is emptied before either bar is added.
        mBottomFrame.removeAllViews();
        // Payment is checked first: mNeedToPay shows the pay text, otherwise an existing problem
        // over its free limit shows the server's exceed-limit text. Closed comes next, and only
        // otherwise the input bar.
        if (mNeedToPay || (mProblemDetail != null && !isNewProblem() && mProblemDetail.isFreeLimited())) {
            mIndicatorText.setText(mNeedToPay ? getString(R.string.pay_to_ask) : mProblemDetail.getExceedLimitStr());
            mBottomFrame.addView(mIndicatorBar);
        } else if (isClosed()) {
            mIndicatorText.setText(R.string.problem_closed);
            mBottomFrame.addView(mIndicatorBar);
        } else {
            mBottomFrame.addView(mPostBar);
        }
        // The patient row shows for any new problem and for an existing one whose detail lacks
        // patient data; an existing problem with no detail yet hides it.
        mProfileLayout.setVisibility(isNewProblem()
                || (mProblemDetail != null && !mProblemDetail.hasPatientMeta()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void updateContentList() {
        // Local entries are added as one extra untitled group after the server batches. The group
        // is a copy, so later changes to mSyncedPosts do not alter it. The list then scrolls to
        // its end.
        super.updateContentList();
        if (!mSyncedPosts.isEmpty()) {
            mAdapter.addGroup("", new ArrayList<ChatMessage>(mSyncedPosts));
        }
        mCommonListView.getListView().setSelection(mAdapter.getCount());
    }

    static void showAlert(MineProblemDetailActivity361 activity, String text, Drawable icon) {
        // Static entry point for listener classes holding the activity; this alert gets no click
        // action.
        activity.setAlertText(text, icon, null);
    }

    protected void setAlertText(String text, Drawable icon, View.OnClickListener listener) {
        mAlertTextView.setText(text);
        mAlertTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // Passing null clears any earlier click action on the alert.
        mAlertTextView.setOnClickListener(listener);
        mAlertTextView.setVisibility(View.VISIBLE);
    }

    @ClickResponder(id = R.id.myproblem_button_send)
    protected void onSendClicked(View view) {
        // Whitespace-only input is ignored, since the text is trimmed before the empty check.
        String text = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A new question needs at least MIN_FIRST_TEXT characters after trimming; 9 characters
        // show the warning and leave the text in the box.
        if (isNewProblem() && text.length() < MIN_FIRST_TEXT) {
            showAlert(this, getString(R.string.myproblem_alert_content_too_short), mDrawableWarning);
            return;
        }
        // The box is cleared only after the checks pass. The entry then joins the local list with
        // the next post id, and all pending entries are sent.
        mEditText.setText("");
        mSyncedPosts.add(LocalProblemPost.LocaltProblemTextPost(text, nextPostId()));
        sendPendingPosts();
    }

    /** 发出所有待发的内容 */
    private void sendPendingPosts() {
        // Pending means not synchronized, not failed and not already in the outgoing batch; failed
        // entries wait for a manual resend.
        for (ChatMessage post : mSyncedPosts) {
            if (!((LocalProblemPost) post).isSynchronized() && post.getStatus() != MessageStatus.FAILED && !mLocalPosts.contains(post)) {
                mLocalPosts.add(post);
            }
        }
        new UploadPostsRunnable(this).run();
    }

    private int nextPostId() {
        // Ids are the list size plus one, so the fourth local entry gets 4.
        return mSyncedPosts.size() + 1;
    }

    @ClickResponder(id = R.id.myproblem_button_camara)
    protected void onCameraClicked(View view) {
        new PhotoPickerDialog(this, R.style.cyDialogTheme, new PhotoTypeSelectListener(this)).show();
    }

    @ClickResponder(id = {R.id.myproblem_button_microphone, R.id.myproblem_button_keyboard})
    protected void onInputModeClicked(View view) {
        // One handler for both buttons: the microphone switches to the record button, the keyboard
        // back to the text box, swapping which of each pair is visible.
        boolean voice = view.getId() == R.id.myproblem_button_microphone;
        findViewById(R.id.myproblem_button_microphone).setVisibility(voice ? View.GONE : View.VISIBLE);
        findViewById(R.id.myproblem_button_keyboard).setVisibility(voice ? View.VISIBLE : View.GONE);
        mRecordButton.setVisibility(voice ? View.VISIBLE : View.GONE);
        mEditLayout.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    @ClickResponder(id = R.id.myproblem_textview_patient_profile)
    protected void onPatientClicked(View view) {
        PatientSelectDialog dialog = new PatientSelectDialog(this, R.style.cyDialogTheme);
        dialog.setOnSelectPatientListener(new PatientSelectListener(this));
        dialog.show();
        // The dialog is shown first and filled afterwards; a missing local profile list becomes an
        // empty one.
        ArrayList<PatientInfo> profiles = PatientProfileManager.getInstance().getLocalData();
        dialog.setPatientProfileInfoList(profiles != null ? profiles : new ArrayList<PatientInfo>());
    }

    /** 给已有的问题补上病人资料 */
    @ClickResponder(id = R.id.myproblem_button_patient_profile_ok)
    protected void onSubmitProfileClicked(View view) {
        // The button hides at once, so it cannot be tapped again while the request runs.
        mSubmitProfileBtn.setVisibility(View.GONE);
        // An empty content list together with the selected patient attaches only the profile to
        // the existing problem.
        getScheduler().sendOperation(new ProblemContentCreateRequest(getProblemId(), new ArrayList<ChatMessage>(),
                mSelectedPatient, new ProblemCommitCallback(this)));
    }

    /** 病人资料取回后，选中上次选的那位 */
    void setPatientProfile() {
        // A patient already chosen on this page is kept; otherwise the manager's selected profile
        // is used, which may be null.
        if (mSelectedPatient == null) {
            mSelectedPatient = PatientProfileManager.getInstance().getSelectedPatientProfile();
        }
        showPatientInfo();
    }

    void showPatientInfo() {
        if (mSelectedPatient == null) {
            mProfileTextView.setText(R.string.myproblem_add_profile);
        } else {
            // Shown as name, gender and age joined by commas.
            mProfileTextView.setText(mSelectedPatient.getPatientName() + ", " + mSelectedPatient.getGender() + ", "
                    + mSelectedPatient.getPatientAge());
        }
    }

    void takePhoto() {
        try {
            // A fresh temp file is made for each photo and kept in mCameraFile for
            // onActivityResult; if creating it fails, a toast shows and no camera opens.
            mCameraFile = FileUtil.getTempImageFile();
            AppInstallUtils.takePhoto(this, REQ_TAKE_PHOTO, Uri.fromFile(mCameraFile));
        } catch (IOException e) {
            showToast(R.string.take_photo_errer);
        }
    }

    void selectPhoto() {
        AppInstallUtils.choosePhoto(this, REQ_GALLERY);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_PHOTO_SOURCE) {
            return new AlertDialog.Builder(this).setItems(R.array.image_select_items, new PhotoSourceDialogListener(this))
                    .create();
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results add nothing, though super still sees every result.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_TAKE_PHOTO) {
            // Reads the file chosen in takePhoto, which may have been restored after recreation.
            addMediaPost(LocalProblemPost.LocalProblemImagePost(mImageTitle, mCameraFile.getAbsolutePath(), nextPostId()));
        } else if (requestCode == REQ_GALLERY) {
            // A gallery URI that resolves to no path is dropped without a message.
            String path = BitmapUtil.imageUri2Path(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                addMediaPost(LocalProblemPost.LocalProblemImagePost(mImageTitle, path, nextPostId()));
            }
        } else if (requestCode == REQ_ADD_PATIENT) {
            PatientProfileManager.getInstance().getRemoteData(this, new PatientProfileCallback(this));
        }
    }

    void finishAddAudio(String path, int seconds) {
        // The recording length in seconds is stored as the post's content text.
        addMediaPost(LocalProblemPost.LocalProblemAudioPost(String.valueOf(seconds), path, nextPostId()));
    }

    /** 新问题里图片和语音先留着，和文字一起发；已有的问题里马上发出 */
    private void addMediaPost(LocalProblemPost post) {
        mSyncedPosts.add(post);
        if (isNewProblem()) {
            updateContentList();
            // Saved at once, so a new problem's media survives the page closing before the text is
            // sent.
            saveUnpostProblem();
        } else {
            mLocalPosts.add(post);
            new UploadPostsRunnable(this).run();
        }
    }

    void uploadMedia(ArrayList<UploadItem> items) {
        // Tagged "uploading" so that a later dismissDialog with the same tag can close it.
        showDialog(R.string.uploading_hint, "uploading");
        UploadManager.uploadMedia(items, new UploadReturnCallback(this), this);
    }

    /** 提交正在发送的一批：新问题先选医生类型，有免费机会的走免费提问，否则是付费问题；已有的问题追加内容 */
    protected void commitProblems() {
        if (!isNewProblem()) {
            // Follow-ups send the whole outgoing batch to the existing problem id.
            getScheduler().sendOperation(new ProblemContentCreateRequest(getProblemId(), mLocalPosts, new ProblemCommitCallback(this)));
            return;
        }
        // Returns without sending; the batch stays in mLocalPosts until commitProblems runs again.
        if (mDoctorType == null) {
            new DoctorTypeDialog(this, new DoctorTypeListener(this)).show();
            return;
        }
        // The title is the first text entry in the batch; with no text entry it stays empty.
        String title = "";
        for (ChatMessage post : mLocalPosts) {
            if (post.getContentType() == MessageContentType.TEXT) {
                title = post.getContent();
                break;
            }
        }
        // The free-question flag on the stored user picks between the free and the paid creation
        // request.
        if (UserSession.getUser(this).isHasFree()) {
            getScheduler().sendOperation(new FreeProblemCreateRequest(title, -1, mSelectedPatient, mDoctorType, mLocalPosts,
                    new FirstProblemSubmitCallback(this)));
        } else {
            getScheduler().sendOperation(new CreateProblemLegacyRequest(title, -1, mSelectedPatient, mDoctorType, mLocalPosts,
                    new PaidProblemCommitCallback(this)));
        }
    }

    void showCommitProblemResult(String text) {
        // Empty server text shows no alert.
        if (!TextUtils.isEmpty(text)) {
            showAlert(this, text, mDrawableMark);
        }
    }

    void showCommitProblemResult(String response, String hint, int channelId, String channelName, String channelType) {
        showCommitProblemResult(response);
        setBottomPanel();
    }

    void Repost(ChatMessage post) {
        // For a new problem, every unsynchronized entry is queued again, including failed ones,
        // since the question is created from a single batch. For an existing problem, only the
        // chosen entry is queued.
        if (isNewProblem()) {
            for (ChatMessage each : mSyncedPosts) {
                if (!((LocalProblemPost) each).isSynchronized() && !mLocalPosts.contains(each)) {
                    mLocalPosts.add(each);
                }
            }
        } else if (!mLocalPosts.contains(post)) {
            mLocalPosts.add(post);
        }
        new UploadPostsRunnable(this).run();
    }

    void showRepostDialog(ChatMessage post) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setTitle(getString(R.string.myproblem_resend)).setMessage(getString(R.string.myproblem_confirm_resend))
                .setButtons(getString(R.string.myproblem_resend), getString(R.string.cancel));
        dialog.setOnButtonClickListener(new ResendDialogListener(this, post, dialog));
        showDialog(dialog, "resend");
    }

    /** 有未发出的内容时，离开前问一下 */
    @Override
    public void onBackPressed() {
        // The first unsynchronized entry found opens the confirm dialog; if none is found, the
        // page closes normally.
        for (ChatMessage post : mSyncedPosts) {
            if (!((LocalProblemPost) post).isSynchronized()) {
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.setTitle(getString(R.string.myproblem_has_unsent_post_title))
                        .setMessage(getString(R.string.myproblem_has_unsent_post_msg))
                        .setButtons(getString(R.string.myproblem_stay_here), getString(R.string.myproblem_drop_post));
                dialog.setOnButtonClickListener(new ExitDialogListener(this, dialog));
                showDialog(dialog, "exit");
                return;
            }
        }
        super.onBackPressed();
    }

    /** 把未发出的内容存下来（按问题） */
    void saveUnpostProblem() {
        // Only unsynchronized entries are stored, each with its type, content, local file, remote
        // URI and status.
        JSONArray array = new JSONArray();
        try {
            for (ChatMessage post : mSyncedPosts) {
                LocalProblemPost local = (LocalProblemPost) post;
                if (!local.isSynchronized()) {
                    array.put(new JSONObject().put("type", local.getContentType()).put("content", local.getContent())
                            .put("file", local.getMediaURI()).put("remote", local.getRemoteURI()).put("status", local.getStatus()));
                }
            }
        } catch (Exception e) {
            // A JSON failure returns before touching preferences, so the last saved state stays.
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(PREF_UNPOSTED, MODE_PRIVATE).edit();
        // With nothing left to save, the key is removed instead of storing an empty array.
        if (array.length() == 0) {
            editor.remove(unpostKey(getProblemId()));
        } else {
            editor.putString(unpostKey(getProblemId()), array.toString());
        }
        // commit writes synchronously, so the data is on disk before the next step runs.
        editor.commit();
    }

    void clearUnpostProblem(String problemId) {
        getSharedPreferences(PREF_UNPOSTED, MODE_PRIVATE).edit().remove(unpostKey(problemId)).commit();
    }

    /** 按界面和问题存放（新问题没有id） */
    private String unpostKey(String problemId) {
        // A problem id of 123 gives the class name followed by "/123"; a null id gives "/null", so
        // every new question from this page shares one slot.
        return getClass().getName() + "/" + problemId;
    }

    private void restoreUnpostProblem() {
        try {
            // A missing key reads as an empty array and restores nothing.
            JSONArray array = new JSONArray(getSharedPreferences(PREF_UNPOSTED, MODE_PRIVATE)
                    .getString(unpostKey(getProblemId()), "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // Each entry is rebuilt as a text post and then given its stored type, so image
                // and audio entries come back too; ids continue from the current list size.
                LocalProblemPost post = LocalProblemPost.LocaltProblemTextPost(json.optString("content"), nextPostId());
                post.setContentType(json.getInt("type"));
                post.setMediaURI(json.optString("file", null));
                post.setRemoteURI(json.optString("remote", null));
                // 发送到一半的算作失败
                post.setStatus(json.getInt("status") == 49 ? 119 : json.getInt("status"));
                mSyncedPosts.add(post);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
