/*
 * Turns push callbacks from the SDK base class d into local notifications and preference flags.
 * Raw messages enter through onReceiveMessage and go to onHandleMessage, which parses the JSON
 * into a PushMessage and sends it to the first handler whose type check matches. Each handler may
 * write a PushLogManager entry and may build an Intent with NV.buildIntent to pass to
 * UiUtils.displayNotification. Init, subscribe and set-alias results are logged, and on success
 * they set the preference flags "m1", "m5" and "m2"; the registration id is saved under "regID".
 * The static handlers take their own Context, so they do not need a receiver instance.
 */
package comm.cchong.BloodAssistant.push2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.d;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.BBS.News.NewsDetailActivity;
import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CCPushAction.CCActWapActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.data.DeviceSettings;
import comm.cchong.BloodAssistant.data.MessageReceiveTracker;
import comm.cchong.BloodAssistant.data.PushLogManager;
import comm.cchong.BloodAssistant.program.HealthProgram;
import comm.cchong.BloodAssistant.push.ChatMessage;
import comm.cchong.BloodAssistant.push.ProblemContent;
import comm.cchong.BloodAssistant.push.PushMessage;
import comm.cchong.BloodAssistant.Service.RepliesPullService;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.BloodAssistant.push.PushNotice;
import comm.cchong.BloodAssistant.h.activity.ActivityItem;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.FeedbackActivity;
import comm.cchong.PersonCenter.MyMsg.UserMsgActivity;
import comm.cchong.PersonCenter.link.UrlRouter;

import java.util.List;

import org.json.JSONObject;

public final class PushMessageReceiver extends d {
    /**
     * Context supplied at construction and used by every instance method for intents, strings,
     * preferences and notifications; the static handlers get their Context as a parameter instead.
     */
    protected Context mContext;

    public PushMessageReceiver(Context context) {
        this.mContext = context;
    }

    /**
     * Notification text comes from "content", with a fixed default literal when it is absent; "id"
     * defaults to -1. Only a positive id builds a NewsDetailActivity intent with key "z0", so a
     * missing, zero or negative id shows nothing. Any exception is printed and swallowed here.
     */
    private void goToInfo(JSONObject jobj) {
        try {
            String text = jobj.optString("content", "新闻标题");
            int infoId = jobj.optInt("id", -1);
            if (infoId > 0) {
                Intent intent = NV.buildIntent(mContext.getApplicationContext(), NewsDetailActivity.class,
                        "z0", infoId);
                UiUtils.displayNotification(
                    mContext,
                    49838141,
                    intent,
                    mContext.getString(R.string.app_name),
                    text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Behaves like goToInfo, but the notification text comes from "cmd" (default empty string)
     * rather than "content"; a positive "id" again opens NewsDetailActivity under key "z0".
     */
    private void goToMsg(JSONObject jobj) {
        try {
            String cmd = jobj.optString("cmd", "");
            int infoId = jobj.optInt("id", -1);
            if (infoId > 0) {
                Intent intent = NV.buildIntent(mContext.getApplicationContext(), NewsDetailActivity.class,
                        "z0",
                        infoId);
                UiUtils.displayNotification(
                    mContext,
                    49838141,
                    intent,
                    mContext.getString(R.string.app_name),
                    cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as goToInfo, but a positive "id" opens BBSDetailActivity and is passed under key
     * "topic_id", e.g. id 7 gives topic_id=7.
     */
    private void goToTopic(JSONObject jobj) {
        try {
            String text = jobj.optString("content", "新闻标题");
            int infoId = jobj.optInt("id", -1);
            if (infoId > 0) {
                Intent intent = NV.buildIntent(mContext.getApplicationContext(), BBSDetailActivity.class, "topic_id",
                        infoId);
                UiUtils.displayNotification(
                    mContext,
                    49838141,
                    intent,
                    mContext.getString(R.string.app_name),
                    text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads target_type, which defaults to "check", plus target and target_id, then runs exactly
     * one branch. Each branch fills an empty title or content from its own default string
     * resource. An unknown target_type shows nothing. A non-numeric target_id makes
     * Integer.parseInt throw; that exception is not caught here and reaches the catch in
     * onHandleMessage.
     */
    private void gotoCallCmdAction(JSONObject callObj) {
        String target_type = callObj.optString("target_type", "check");
        String target = callObj.optString("target", "");
        String targetId = callObj.optString("target_id", "");

        String title = callObj.optString("title", "");
        String content = callObj.optString("content", "");
        // For users who are not China users, the "_en" fields replace both texts even if they are
        // missing; an empty result then falls back to the branch defaults below.
        if (!BloodApp.getInstance().isChinaUser()) {
            title = callObj.optString("title_en", "");
            content = callObj.optString("content_en", "");
        }
        if (target_type.equals("news")) {
            // An empty target_id opens the news list; otherwise the id is parsed and opens that
            // article, e.g. target_id "42" opens NewsDetailActivity with z0=42.
            Intent intent = TextUtils.isEmpty(targetId) ? NV.buildIntent(
                    mContext,
                    NewsListActivity.class) : NV.buildIntent(
                    mContext,
                    NewsDetailActivity.class,
                    "z0",
                    Integer.parseInt(targetId));

                    if (TextUtils.isEmpty(title)) {
                        title = mContext.getString(R.string.cc_push_def_news_title);
                    }

                    if (TextUtils.isEmpty(content)) {
                        content = mContext.getString(R.string.cc_push_def_news_content);
                    }

                    UiUtils.displayNotification(
                        mContext,
                        49838141,
                        intent,
                        title,
                        content);
        } else if (target_type.equals("topic")) {
            // With no target_id, BBSDetailActivity opens without a topic id; otherwise the parsed
            // id goes under "topic_id".
            Intent intent = TextUtils.isEmpty(targetId) ? NV.buildIntent(
                    mContext,
                    BBSDetailActivity.class) : NV.buildIntent(
                    mContext,
                    BBSDetailActivity.class,
                    "topic_id", Integer.parseInt(targetId));

                    if (TextUtils.isEmpty(title)) {
                        title = mContext.getString(R.string.cc_push_def_topic_title);
                    }

                    if (TextUtils.isEmpty(content)) {
                        content = mContext.getString(R.string.cc_push_def_topic_content);
                    }

                    UiUtils.displayNotification(
                        mContext,
                        49838141,
                        intent,
                        title,
                        content);
        } else if (target_type.equals("check")) {
            // For "check", "view_data_list" and "exe_plan", the choice of Intent is left to
            // UrlRouter, keyed by the target string.
            Intent intent = UrlRouter.getCheckIntentByType(mContext, target);

                    if (TextUtils.isEmpty(title)) {
                        title = mContext.getString(R.string.cc_push_def_check_title);
                    }

                    if (TextUtils.isEmpty(content)) {
                        content = mContext.getString(R.string.cc_push_def_check_content);
                    }

                    UiUtils.displayNotification(
                        mContext,
                        49838141,
                        intent,
                        title,
                        content);
        } else if (target_type.equals("view_data_list")) {
            Intent intent = UrlRouter.getDataListIntentByType(mContext, target);

                    if (TextUtils.isEmpty(title)) {
                        title = mContext.getString(R.string.cc_push_def_data_title);
                    }

                    if (TextUtils.isEmpty(content)) {
                        content = mContext.getString(R.string.cc_push_def_data_content);
                    }

                    UiUtils.displayNotification(
                        mContext,
                        49838141,
                        intent,
                        title,
                        content);
        } else if (target_type.equals("exe_plan")) {
            Intent intent = UrlRouter.getExeIntentByType(mContext, target);

                    if (TextUtils.isEmpty(title)) {
                        title = mContext.getString(R.string.cc_push_def_exe_title);
                    }

                    if (TextUtils.isEmpty(content)) {
                        content = mContext.getString(R.string.cc_push_def_exe_content);
                    }

                    UiUtils.displayNotification(
                        mContext,
                        49838141,
                        intent,
                        title,
                        content);
        } else if (target_type.equals("msg")) {
            // Maps target to a UserMsgActivity tab: "tixing" and "tongzhi" give 0, "shixin" and
            // "chat" give 1, and any other value stays at 0, e.g. target "chat" opens tabID=1.
            int index = 0;
            if (target.equals("tixing")) {
                index = 0;
            } else if (target.equals("tongzhi")) {
                index = 0;
            } else if (target.equals("shixin")) {
                index = 1;
            } else if (target.equals("chat")) {
                index = 1;
            }

            Intent intent = NV.buildIntent(mContext, UserMsgActivity.class, "tabID", index);

            if (TextUtils.isEmpty(title)) {
                title = mContext.getString(R.string.cc_push_def_msg_title);
            }

            if (TextUtils.isEmpty(content)) {
                content = mContext.getString(R.string.cc_push_def_msg_content);
            }

            UiUtils.displayNotification(
                mContext,
                49838141,
                intent,
                title,
                content);
        }
    }

    /**
     * Logs the activity title, then shows notification 49838144 that opens CCActWapActivity with
     * the title under "z6" and the URL under "z5".
     */
    public static void onCYActPush(Context context, ActivityItem actItem) {
        PushLogManager.logPush("activity_push", actItem.getTitle(), context);

        UiUtils.displayNotification(
            context,
            49838144,
            NV.buildIntent(context.getApplicationContext(), CCActWapActivity.class, "z6", actItem.getTitle(), "z5", actItem.getUrl()),
            context.getString(R.string.app_name),
            actItem.getTitle());
    }

    public static void onEmergencyCallPush(Context context, PushNotice push) {
    }

    /**
     * Logs the reply text and shows it in notification 49838141; tapping it opens FeedbackActivity
     * with "h0"=1.
     */
    public static void onFeedbackReplyPush(Context context, String message) {
        PushLogManager.logPush("feedback_reply", message, context);

        UiUtils.displayNotification(
            context,
            49838141,
            NV.buildIntent(context.getApplicationContext(), FeedbackActivity.class, "h0", 1),
            context.getString(R.string.app_name),
            message);
    }

    /**
     * Only writes a log entry and shows no notification. When called from onHandleMessage, newsId
     * receives the message body and messageDetail receives the string "mipush".
     */
    public static void onNewsReplyPush(Context context, String newsId, String messageDetail) {
        PushLogManager.logPush("news_reply", messageDetail, context);
    }

    /**
     * Always logs. The notification (id 49838152) is shown only when
     * PedometerService.shouldKeepAlive returns true; it opens PedometerActivity with "z4"=false
     * and the message's unionId under "z0".
     */
    public static void onPedometerCompetitionPush(Context context, ChatMessage msg) {
        PushLogManager.logPush("pedometer_competition_push", msg.content, context);
        if (PedometerService.shouldKeepAlive(context)) {
            UiUtils.displayNotification(
                context,
                49838152,
                NV.buildIntent(context.getApplicationContext(), PedometerActivity.class, "z4", false, "z0", msg.unionId),
                context.getString(R.string.app_name),
                msg.content);
        }
    }

    /**
     * Logs the push method, then hands the problem id, a count of 1 and the title to
     * RepliesPullService, which posts the notification.
     */
    public static void onReplyPush(Context context, ProblemContent pc, String pushMethod) {
        PushLogManager.logPush("reply", pushMethod, context);
        RepliesPullService.postNewReplyNotification(context, pc.getProblemId(), 1, pc.getTitle());
    }

    /**
     * Two gates must both pass: the device setting for team message push, and
     * MessageReceiveTracker.receiveTip for this tip id. Only then is anything logged or shown. The
     * three generate calls run before getTip().getUrl() is read for the intent, so the web view
     * gets the URL built for this program id.
     */
    public static void onTipPush(Context context, HealthProgram program, String pushMethod) {
        if (DeviceSettings.getDeviceSetting(context).getIsTeamMessagePush()) {
            MessageReceiveTracker tracker = MessageReceiveTracker.getInstance(context.getApplicationContext());
            if (tracker.receiveTip(program.getTip().getId())) {
                PushLogManager.logPush("health_program", pushMethod, context);

                program.generateTipListUrl(context);
                program.generateDescUrl(context);

                program.getTip().generateUrl(context, program.getId());

                UiUtils.displayNotification(
                    context,
                    49838143,
                    NV.buildIntent(context.getApplicationContext(), CommonWebViewActivity40.class, "z5", program.getTip().getUrl(), "z6", program.getTitle()),
                    program.getTitle(),
                    program.getTip().getTitle());
            }
        }
    }

    /**
     * Only delegates to the superclass; final stops subclasses from changing it.
     */
    @Override
    public final String getCategory() {
        return super.getCategory();
    }

    /**
     * Every result is logged. Only a successful (0) "set-alias" sets "m2" to true; failures and
     * other commands change nothing, and the flag is never cleared here.
     */
    @Override
    public final void onCommandResult(String cmd, long result, String reason, List<String> cmdArgs) {
        Logger.debug("command " + cmd + ",result " + result + ", reason " + reason + ", " + cmdArgs);
        if (result == 0L && "set-alias".equals(cmd)) {
            PreferenceUtils.set(this.mContext, "m2", true);
        }
    }

    /**
     * Type checks run in the order below, and the first match wins. The first seven cast getBody()
     * to the type their handler expects. The last four pass the raw JSON object instead. Any
     * exception, whether from bad JSON, a cast or a number parse, is logged and the message is
     * dropped.
     */
    public final void onHandleMessage(String message) {
        try {
            JSONObject jobj = new JSONObject(message);
            PushMessage msg = new PushMessage(jobj);

            if (msg.isReplyPush()) {
                onReplyPush(mContext.getApplicationContext(), (ProblemContent) msg.getBody(), "mipush");
            } else if (msg.isTipPush()) {
                onTipPush(mContext.getApplicationContext(), (HealthProgram) msg.getBody(), "mipush");
            } else if (msg.isNewsReplyPush()) {
                onNewsReplyPush(mContext.getApplicationContext(), (String) msg.getBody(), "mipush");
            } else if (msg.isFeedbackReplyPush()) {
                onFeedbackReplyPush(mContext.getApplicationContext(), (String) msg.getBody());
            } else if (msg.isCYActPush()) {
                onCYActPush(mContext.getApplicationContext(), (ActivityItem) msg.getBody());
            } else if (msg.isEmergencyCallPush()) {
                onEmergencyCallPush(mContext.getApplicationContext(), (PushNotice) msg.getBody());
            } else if (msg.isPedometerCompetitionPush()) {
                onPedometerCompetitionPush(mContext.getApplicationContext(), (ChatMessage) msg.getBody());
            } else if (msg.isCmdActionPush()) {
                gotoCallCmdAction(jobj);
            } else if (msg.isInfoPush()) {
                goToInfo(jobj);
            } else if (msg.isTopicPush()) {
                goToTopic(jobj);
            } else if (msg.isMsgPush()) {
                goToMsg(jobj);
            }
        } catch (Exception e) {
            Logger.debug(e);
        }
    }

    /**
     * "m1" is set only when result is 0, but regId is stored under "regID" whatever the result.
     * Exceptions are swallowed without logging.
     */
    @Override
    public final void onInitializeResult(long result, String reason, String regId) {
        try {
            Logger.debug("init result " + result + ", reason " + reason + ", " + regId);
            if (result == 0L) {
                PreferenceUtils.set(this.mContext, "m1", true);
            }

            PreferenceUtils.set(this.mContext, "regID", regId);
        } catch (Exception e) {
        }
    }

    /**
     * alias and topic are only logged; routing depends only on the message text.
     */
    @Override
    public final void onReceiveMessage(String msg, String alias, String topic) {
        Logger.debug("receive msg " + msg + ", alias " + alias + ", topic " + topic);
        this.onHandleMessage(msg);
    }

    /**
     * A successful subscribe (result 0) sets "m5" to true; failures are only logged.
     */
    @Override
    public final void onSubscribeResult(long result, String reason, String topic) {
        Logger.debug("subscribe " + result + ", reason " + reason + ", topic " + topic);
        if (result == 0L) {
            PreferenceUtils.set(this.mContext, "m5", true);
        }
    }

    /**
     * Only logs the result; it clears no flag.
     */
    @Override
    public final void onUnsubscribeResult(long result, String reason, String topic) {
        Logger.debug("unsubscribe " + result + ", reason " + reason + ", topic " + topic);
    }

    /**
     * Only delegates to the superclass; final stops subclasses from changing it.
     */
    @Override
    public final void setCategory(String category) {
        super.setCategory(category);
    }
}
