/*
 * Shows the signed-in account's avatar, nickname, login label and coin balance above a list of
 * daily coin tasks, and lets the user change the avatar or nickname. Each onResume re-renders the
 * account, rebuilds every task row's click listener and state from per-day records kept by
 * DataWriter and the pedometer, then asks the server for today's forum task status through a
 * BbsCoinStatusCallback bound to this activity. Avatar changes pass through a cropping photo
 * dialog, then uploadAndModifyPhoto scales the image, stores its path in mUploadFilePath and
 * starts a PhotoUploadThread. Name and photo changes are sent as ModifyNicknameRequest or
 * ModifyPhotoRequest operations, each carrying a save operation that handles the reply.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.BindPhoneActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.UserCenterStatusTask;
import comm.cchong.PersonCenter.api.ModifyNicknameRequest;
import comm.cchong.PersonCenter.api.ModifyPhotoRequest;
import comm.cchong.account.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

@ContentView(id = R.layout.activity_my_task)
public class MyTaskActivity extends CCSupportNetworkActivity {
    /**
     * Path of the scaled avatar file. It is an empty string until uploadAndModifyPhoto scales an
     * image successfully, and it is written just before the upload thread is started.
     */
    String mUploadFilePath = "";

    @ViewBinding(id = R.id.mytask_sv)
    private ScrollView scrollView;

    @IntentArgs(key = "arg_2")
    private CoinTaskList coinTaskInfo;

    @ViewBinding(id = R.id.mytask_btn_goto_bind)
    private TextView gotoBindBtn;

    @ViewBinding(id = R.id.mytask_tv_name)
    TextView nameView;

    @ViewBinding(id = R.id.mytask_iv_photo)
    WebImageView photoView;

    @ViewBinding(id = R.id.mytask_tv_phone_num)
    private TextView phoneNumView;

    @ViewBinding(id = R.id.mytask_tv_coin_num)
    TextView coinNumView;

    @ViewBinding(id = R.id.mytask_btn_set_name)
    private View setName;

    @ViewBinding(id = R.id.mytask_lv_tasks)
    private ListView taskListView;

    /**
     * 登陆
     */
    @ClickResponder(idStr = "mytask_btn_goto_bind")
    private void onBindPhoneClicked(View v) {
        // Request code 39 is matched in onActivityResult, where RESULT_OK reloads the task rows.
        NV.or(this, 39, BindPhoneActivity.class);
    }

    /**
     * 点击头像
     */
    @ClickResponder(idStr = "mytask_iv_photo")
    private void onPhotoClicked(View v) {
        AccountInfo account = BloodApp.getInstance().getCCUser();
        // An empty Username is taken to mean signed out everywhere in this class. The login screen
        // opens with extra "j8" set to false instead of the photo chooser.
        if (TextUtils.isEmpty(account.Username)) {
            Intent intent = new Intent(MyTaskActivity.this, CChongLoginActivity40.class);
            intent.putExtra("j8", false);
            startActivity(intent);
        } else {
            ChoosePhotoDialogFragment dialog = ChoosePhotoDialogFragment.getNewInstance();
            // The completion callback is attached before the dialog is shown so that the chosen
            // photo is routed back to this activity.
            initChoosePhotoDialog(dialog);
            // Asks the chooser for a 100 by 100 crop.
            dialog.setNeedCrop(true, 100, 100);
            showDialog(dialog, CHOOSE_PHOTO_DIALOG_TAG);
        }
    }

    /**
     * 开始设置昵称
     */
    @ClickResponder(idStr = "mytask_btn_set_name")
    private void onSetNameClicked(View v) {
        AccountInfo account = BloodApp.getInstance().getCCUser();
        if (TextUtils.isEmpty(account.Username)) {
            Intent intent = new Intent(this, CChongLoginActivity40.class);
            intent.putExtra("j8", false);
            startActivity(intent);
        } else {
            // The dialog is given this activity. modifyName is the package-visible entry point for
            // applying a new nickname.
            SetNameDialogSubmitter dialog = new SetNameDialogSubmitter(this);
            showDialog(dialog, "set_name");
        }
    }

    /**
     * 修改昵称
     */
    final void modifyName(String nickname) {
        // NameSaveOperation is passed to the request as its listener and receives the nickname, so
        // it handles the reply after the server call.
        NameSaveOperation saver = new NameSaveOperation(this, this, nickname);
        AccountInfo account = BloodApp.getInstance().getCCUser();
        ModifyNicknameRequest request = new ModifyNicknameRequest(account.Username, account.Password, nickname, saver);

        // Sent with sendBlockOperation and the "modifying name" message, unlike the plain
        // sendOperation used for status queries.
        getScheduler().sendBlockOperation(this, request, getString(R.string.mytask_modifying_name));
    }

    /**
     * Same flow as modifyName, but it carries the photo path to both the request and
     * PhotoUrlSaveOperation.
     */
    final void modifyPhoto(String photoPath) {
        PhotoUrlSaveOperation saver = new PhotoUrlSaveOperation(this, this, photoPath);
        AccountInfo account = BloodApp.getInstance().getCCUser();
        ModifyPhotoRequest request = new ModifyPhotoRequest(account.Username, account.Password, photoPath, saver);

        getScheduler().sendBlockOperation(this, request, getString(R.string.mytask_modifying_photo));
    }

    /**
     * 渲染用户信息
     */
    private void renderUserInfo() {
        // The account is read again on every call, so a login or bind made on another screen shows
        // up on the next resume.
        AccountInfo account = BloodApp.getInstance().getCCUser();
        if (!TextUtils.isEmpty(account.Username)) {
        }

        // Signed-out branch. It clears the phone and coin texts and wires the bind button to the
        // login screen; the avatar and name views are not touched here.
        if (TextUtils.isEmpty(account.Username)) {
            // 未登陆状态
            phoneNumView.setText("");
            coinNumView.setText("");

            gotoBindBtn.setVisibility(View.VISIBLE);
            gotoBindBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到LOGIN
                    Intent intent = new Intent(MyTaskActivity.this, CChongLoginActivity40.class);
                    intent.putExtra("j8", false);
                    startActivity(intent);
                }
            });
        } else {
            // 已经登陆
            if (TextUtils.isEmpty(account.Type)) {
                gotoBindBtn.setVisibility(View.INVISIBLE);
            } else {
                gotoBindBtn.setText("绑定手机号");
                gotoBindBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到bindActivity
                        NV.or(MyTaskActivity.this, 807, BindPhoneActivity.class);
                    }
                });
            }

            // 设置头像昵称
            if (!TextUtils.isEmpty(account.Photo)) {
                // A stored photo is passed through getUsablePhoto before loading. Without one, a
                // default image resource is chosen from the username.
                photoView.setImageURL(AccountInfo.getUsablePhoto(account.Photo), this);
            } else {
                int image = AccountInfo.getDefaultUserPhoto(account.Username);
                photoView.setImageResource(image);
            }

            if (!TextUtils.isEmpty(account.Nickname)) {
                nameView.setText(account.Nickname);
            } else {
                nameView.setText("");
            }

            if (!TextUtils.isEmpty(account.Username)) {
                // Usernames with the prefixes weibo, qq or weixin get a login-type label instead
                // of the raw name. For example, "qq123" shows the QQ label, and any other username
                // is shown as is.
                if (account.Username.startsWith("weibo")) {
                    phoneNumView.setText("微博登陆用户");
                } else if (account.Username.startsWith("qq")) {
                    phoneNumView.setText("QQ登陆用户");
                } else if (account.Username.startsWith("weixin")) {
                    phoneNumView.setText("微信登陆用户");
                } else {
                    phoneNumView.setText(account.Username);
                }
            }
            // Concatenating with "" turns Coin into text whatever its numeric type.
            coinNumView.setText(account.Coin + "");
        }
    }

    /**
     * Updates the three forum task rows: topic, reply and comment. Each row gets either a visible
     * done marker with the "finished, taken" text, or a hidden marker with the "unfinished" text.
     * No "finished, not taken" state is used here, unlike the locally tracked rows.
     */
    final void setBBSCoinStatus(boolean isTopicCreateDone, boolean isReplyDone, boolean isCommentDone) {
        // Find the view and set it's state

        TextView taskMsg = null;
        View complete = null;
        // 论坛创建新帖子
        complete = findViewById(R.id.done_topic);
        taskMsg = (TextView) findViewById(R.id.undo_topic);
        if (isTopicCreateDone) {
            complete.setVisibility(View.VISIBLE);
            taskMsg.setText(getString(R.string.mytask_task_finished_take));
        } else {
            complete.setVisibility(View.INVISIBLE);
            taskMsg.setText(getString(R.string.mytask_task_unfinished));
        }

        //        发表有用帖子
        complete = findViewById(R.id.done_reply);
        taskMsg = (TextView) findViewById(R.id.undo_reply);
        if (isReplyDone) {
            complete.setVisibility(View.VISIBLE);
            taskMsg.setText(getString(R.string.mytask_task_finished_take));
        } else {
            complete.setVisibility(View.INVISIBLE);
            taskMsg.setText(getString(R.string.mytask_task_unfinished));
        }

        complete = findViewById(R.id.done_comment);
        taskMsg = (TextView) findViewById(R.id.undo_comment);
        if (isCommentDone) {
            complete.setVisibility(View.VISIBLE);
            taskMsg.setText(getString(R.string.mytask_task_finished_take));
        } else {
            complete.setVisibility(View.INVISIBLE);
            taskMsg.setText(getString(R.string.mytask_task_unfinished));
        }
    }

    private void getUsercenterStatus() {
        AccountInfo account = BloodApp.getInstance().getCCUser();
        // The username is appended to the query string without URL encoding. CoinRefreshCallback
        // receives both this activity and the account.
        String url = "http://www.bloodapp.example/api/do_version.php?Action=getUserCenterStatus&username=" + account.Username;
        UserCenterStatusTask request = new UserCenterStatusTask(url, new CoinRefreshCallback(this, account));
        getScheduler().sendOperation(request);
    }

    @Override
    protected void onResume() {
        // The order of steps: account views first, then the local task rows, then the asynchronous
        // forum status request. loadAndRenderTaskInfo never touches the forum done views, so only
        // setBBSCoinStatus sets them.
        super.onResume();

        // Render The users' info.
        renderUserInfo();
        loadAndRenderTaskInfo();
        getTaskStatusFromServer();
    }

    private void getTaskStatusFromServer() {
        AccountInfo account = BloodApp.getInstance().getCCUser();

        // Signed-out users send no request, so the forum rows keep whatever state they already
        // show.
        if (!TextUtils.isEmpty(account.Username)) {
            String url = "http://www.bloodapp.example/api/do_task.php?Action=getTodayTaskStatus&username=" + account.Username;
            BoardRequest request;
            request = new BoardRequest(url, new BbsCoinStatusCallback(this));
            getScheduler().sendOperation(request);
        }
    }

    /**
     * Builds the key for per-day lookups: a four-digit year, two-digit month and two-digit day
     * joined by hyphens, in the device's default time zone.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Any non-empty stored value for today counts, whatever its content.
     */
    private boolean hasCheckToday(String category) {
        String todayValue = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), category).getValue();
        return !TextUtils.isEmpty(todayValue);
    }

    /**
     * Stricter than hasCheckToday: the value must parse as an int greater than zero. "3" returns
     * true and "0" returns false, while a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private boolean hasDoneToday(String category) {
        String todayValue = DataWriter.getInstance(this).getTijianItemByDay(getCurrentDate(), category).getValue();
        // 判断是否训练过
        return !TextUtils.isEmpty(todayValue) && Integer.parseInt(todayValue) > 0;
    }

    private void loadAndRenderTaskInfo() {

        View complete = null;
        // nextInt(4) yields 0 to 3. The topic and reply listeners share the same index, so both
        // use one pick per render, and a new pick is made on each resume.
        int randomIndex = new Random().nextInt(4);
        // 论坛主题
        findViewById(R.id.ly_topic).setOnClickListener(new ForumOpenClickListener(this, randomIndex));
        // 论坛评论
        findViewById(R.id.ly_reply).setOnClickListener(new ForumLinkClickListener(this, randomIndex));
        // 资讯评论
        findViewById(R.id.ly_comment).setOnClickListener(new NewsOpenClickListener(this));


        // 血压
        findViewById(R.id.ly_1).setOnClickListener(new BloodPressureClickListener(this));
        complete = findViewById(R.id.done_1);
        TextView undone = (TextView) findViewById(R.id.undo_1);
        // Three-state rule shared by the measurement rows. With no record today the row is
        // unfinished. With a record but no matching "...Coin" record it is finished but not taken.
        // With both, the done marker shows and the text reads finished and taken.
        if (hasCheckToday("bloodPressure")) {
            if (hasCheckToday("bloodPressureCoin")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        // 视力
        findViewById(R.id.ly_2).setOnClickListener(new VisionClickListener(this));

        complete = findViewById(R.id.done_2);
        undone = (TextView) findViewById(R.id.undo_2);

        // Vision measurement: category visionValue, with its coin record under visionValueCoin.
        if (hasCheckToday("visionValue")) {
            if (hasCheckToday("visionValueCoin")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        // 心率
        findViewById(R.id.ly_3).setOnClickListener(new HeartRateClickListener(this));
        complete = findViewById(R.id.done_3);
        undone = (TextView) findViewById(R.id.undo_3);

        // Heart rate: category heartRate, with its coin record under heartRateCoin.
        if (hasCheckToday("heartRate")) {
            if (hasCheckToday("heartRateCoin")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        // 肺活量
        findViewById(R.id.ly_4).setOnClickListener(new LungsBreatheClickListener(this));
        complete = findViewById(R.id.done_4);
        undone = (TextView) findViewById(R.id.undo_4);

        // Lung capacity: category lungsBreath, with its coin record under lungsBreathCoin.
        if (hasCheckToday("lungsBreath")) {
            if (hasCheckToday("lungsBreathCoin")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        // 加载计步器
        int stepsToday = PedometerManager.sharedInstance().getDataToday().getStep();

        findViewById(R.id.ly_5).setOnClickListener(new PedometerClickListener(this));
        complete = findViewById(R.id.done_5);
        undone = (TextView) findViewById(R.id.undo_5);

        // 走满100步才可领币
        if (stepsToday >= 100) {
            if (hasCheckToday("coinGain")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_6).setOnClickListener(new OpenVisionTrainClickListener(this));
        complete = findViewById(R.id.done_6);
        undone = (TextView) findViewById(R.id.undo_6);

        // Training rows use hasDoneToday, so a positive count is needed. Each coin key carries the
        // same number as its training key, here visionTrain1 and visionCoin1.
        if (hasDoneToday("visionTrain1")) {
            if (hasCheckToday("visionCoin1")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_7).setOnClickListener(new OpenRandomBallTrainClickListener(this));
        complete = findViewById(R.id.done_7);
        undone = (TextView) findViewById(R.id.undo_7);

        // Row 7 reads visionTrain4 and visionCoin4; rows 7 to 9 use training numbers 4, 5 and 6,
        // not the row numbers.
        if (hasDoneToday("visionTrain4")) {
            if (hasCheckToday("visionCoin4")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_8).setOnClickListener(new OpenLeftRightBallTrainClickListener(this));
        complete = findViewById(R.id.done_8);
        undone = (TextView) findViewById(R.id.undo_8);

        if (hasDoneToday("visionTrain5")) {
            if (hasCheckToday("visionCoin5")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_9).setOnClickListener(new OpenFocusTrainClickListener(this));
        complete = findViewById(R.id.done_9);
        undone = (TextView) findViewById(R.id.undo_9);

        if (hasDoneToday("visionTrain6")) {
            if (hasCheckToday("visionCoin6")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_10).setOnClickListener(new OpenBloodPressTrainClickListener(this));
        complete = findViewById(R.id.done_10);
        undone = (TextView) findViewById(R.id.undo_10);

        // Blood pressure training row: bloodPressTrain1 paired with bloodPressCoin1.
        if (hasDoneToday("bloodPressTrain1")) {
            if (hasCheckToday("bloodPressCoin1")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_11).setOnClickListener(new StartTrainingClickListener(this));
        complete = findViewById(R.id.done_11);
        undone = (TextView) findViewById(R.id.undo_11);

        // Weight training row: weightTrain1 paired with weightCoin1.
        if (hasDoneToday("weightTrain1")) {
            if (hasCheckToday("weightCoin1")) {
                complete.setVisibility(View.VISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_take));
            } else {
                complete.setVisibility(View.INVISIBLE);
                undone.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            complete.setVisibility(View.INVISIBLE);
            undone.setText(getString(R.string.mytask_task_unfinished));
        }

    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        // scrollView and nameView are used right after this call, so their bindings must be in
        // place by then.
        super.onContinueCreate(savedInstanceState);

        setTitle(R.string.mytask_title);

        // Starts the page at the top.
        scrollView.smoothScrollTo(0, 0);

        // The watcher also fires on the setText calls made by renderUserInfo, not only on user
        // edits.
        nameView.addTextChangedListener(new NameTextWatcher(this));

        // Get the floating activity
        FragmentManager fmr = getSupportFragmentManager();
        // A photo dialog restored by the FragmentManager after recreation is a new instance, so
        // its completion callback is attached again here under the same tag.
        ChoosePhotoDialogFragment dialog = (ChoosePhotoDialogFragment) fmr
                .findFragmentByTag(CHOOSE_PHOTO_DIALOG_TAG);
        if (dialog != null) {
            initChoosePhotoDialog(dialog);
        }
    }

    @ClickResponder(idStr = "mytask_btn_goto_exchange")
    protected void onGotoExchange(View view) {
        // Signed-out users go to login. Otherwise the coin store opens in a web view, with the URL
        // under key "z5" and the title under "z6"; the username is appended unencoded.
        AccountInfo account = BloodApp.getInstance().getCCUser();
        if (TextUtils.isEmpty(account.Username)) {
            NV.o(this, CChongLoginActivity40.class);
        } else {
            NV.o(this, CommonWebViewActivity40.class, "z5", "http://www.bloodapp.example/api/do_coin.php?Action=openCoinStore&username=" + account.Username, "z6", getString(R.string.cc_health_coin_store));
        }
    }

    private void initChoosePhotoDialog(ChoosePhotoDialogFragment dialog) {
        dialog.setPhotoCompletedCallback(new PhotoUploadDialogCallback(this));
    }

    /**
     * The tag used both by showDialog and by the lookup in onContinueCreate; the two must match
     * for the callback to be restored.
     */
    private static final String CHOOSE_PHOTO_DIALOG_TAG = "choos_photo_dialog";

    public void UploadPhotoFile() {
        // Each call starts a new thread, so repeated calls run uploads side by side. The thread is
        // handed this activity.
        PhotoUploadThread photoUploader = new PhotoUploadThread(this);
        photoUploader.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 39 and 807 both reload only the task rows, and only on RESULT_OK. The account
        // views are refreshed by onResume, which follows the result delivery.
        if (requestCode == 39) {// 绑定信息返回
            if (resultCode == RESULT_OK) {
                loadAndRenderTaskInfo();
            }
        } else if (requestCode == 807) {
            if (resultCode == RESULT_OK) {
                loadAndRenderTaskInfo();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    final void uploadAndModifyPhoto(String photoPath) {
        // Scales the chosen image to 200 by 200 into a new file. An empty result returns quietly,
        // before any progress dialog is shown or any path is stored.
        String newPhoto = BitmapUtil.scaleImageTo(photoPath, 200, 200);
        if (StringUtils.isEmpty(newPhoto)) {
            return;
        }
        // Stored before the thread is started, so it is already set when the thread begins.
        mUploadFilePath = newPhoto;

        // Show a loading box
        showProgressDialog(getString(R.string.uploading_hint));

        // Upload a new file
        UploadPhotoFile();
    }


}
