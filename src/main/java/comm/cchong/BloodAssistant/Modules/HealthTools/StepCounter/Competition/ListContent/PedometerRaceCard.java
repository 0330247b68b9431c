/*
 * Fills one step-race card that compares the user's steps with one friend's, either for a dated PK
 * result or for the friend's current standing. The constructor binds the annotated views from a
 * parent view. Owners then assign the public click listeners, call setupListeners, and call one of
 * the setData overloads (or setShortData) whenever the card shows new data. Each path first resets
 * shared parts (header, title, portraits, names, date, steps) through small private setters. It
 * then branches on the race date and on whether the local hour is at least 21 to fill the arc,
 * result text, image, crowns, colors and countdown.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.Common.Widget.PedometerArcView;
import comm.cchong.Common.Widget.RoundedImageView;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.util.Calendar;

/**
 * 封装比赛单个模块
 */
public final class PedometerRaceCard {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), added to the current time to build "tomorrow"
     * for date matching.
     */
    private static final long DAY_MILLIS = 86400000L;

    /**
     * Used for resource lookups and passed to every portrait or result image load.
     */
    Context mContext;

    @ViewBinding(id = R.id.card_textview_title)
    protected TextView mTVTitle;

    @ViewBinding(id = R.id.card_textview_invite)
    protected TextView mTVInvite;

    @ViewBinding(id = R.id.card_linearlayout_share)
    protected View mSharePart;

    @ViewBinding(id = R.id.bottom_logo)
    protected View mBottomLogo;

    /**
     * True when the friend has no union id. setShortData and the boolean setData recompute it, and
     * onTimeChanged reads it to leave invite cards untouched.
     */
    private boolean mIsInviteCard;

    @ViewBinding(id = R.id.card_imageview_crown_me)
    protected View mVCrownMe;

    @ViewBinding(id = R.id.card_imageview_crown_friend)
    protected View mVCrownFriend;

    @ViewBinding(id = R.id.card_relativelayout_me)
    protected RelativeLayout mRLMe;

    /**
     * Red and blue are resolved once in the constructor and reused by every setData call for panel
     * and label colors.
     */
    private int mColorRed;

    private int mColorBlue;

    @ViewBinding(id = R.id.card_relativelayout_friend)
    protected RelativeLayout mRLFriend;

    @ViewBinding(id = R.id.card_cyarcview_result)
    protected PedometerArcView mArcView;

    @ViewBinding(id = R.id.card_textview_content1)
    protected TextView mTextContent1;

    @ViewBinding(id = R.id.card_textview_content2)
    protected TextView mTextContent2;

    @ViewBinding(id = R.id.card_textview_result)
    protected TextView mTextResult;

    @ViewBinding(id = R.id.card_textview_button)
    protected TextView mTextButton;

    @ViewBinding(id = R.id.card_linearlayout_invite)
    protected View mLayoutInvite;

    @ViewBinding(id = R.id.card_webimageview_content)
    protected WebImageView mImageResult;

    @ViewBinding(id = R.id.card_imageview_running)
    protected View mRunning;

    @ViewBinding(id = R.id.card_imageview_share)
    protected View mVShare;

    @ViewBinding(id = R.id.card_imageview_information)
    protected View mVInformation;

    @ViewBinding(id = R.id.card_textview_v)
    protected TextView mTextV;

    @ViewBinding(id = R.id.card_textview_s)
    protected TextView mTextS;

    @ViewBinding(id = R.id.card_imageview_header)
    protected RoundedImageView mHeaderPortrait;

    @ViewBinding(id = R.id.card_imageview_me)
    protected RoundedImageView mImagePortraitMe;

    @ViewBinding(id = R.id.card_imageview_friend)
    protected RoundedImageView mImagePortraitFriend;

    @ViewBinding(id = R.id.card_textview_question)
    protected View mVQuestion;

    @ViewBinding(id = R.id.card_textview_my_name)
    protected TextView mTVMyName;

    @ViewBinding(id = R.id.card_textview_friend_name)
    protected TextView mTVFriendName;

    @ViewBinding(id = R.id.card_textview_steps_me)
    protected TextView mTVStepsMe;

    @ViewBinding(id = R.id.card_textview_steps_friend)
    protected TextView mTVStepsFriend;

    @ViewBinding(id = R.id.card_textview_date)
    protected TextView mTVDate;

    /**
     * The countdown attached to this card. The dated setData cancels any previous one before
     * possibly starting a new one, so an old timer does not keep running alongside the new one.
     */
    public CountDownTimer mCountDownTimer;

    public static final String STEP_UNIT = "步";

    /**
     * Listener fields are read when they are attached, so they must be assigned before
     * setupListeners or setData for the new listener to take effect.
     */
    public View.OnClickListener mStatisticListener;

    public View.OnClickListener mShareListener;

    public View.OnClickListener mInviteListener;

    public View.OnClickListener mAwakeListener;

    /**
     * Last result message shown on the card; getStringContent falls back to the app name while it
     * is empty.
     */
    private String mStringContent;


    /**
     * The parent must contain every bound id. ViewBinder.bindView fills the annotated fields, so
     * it has to run before any setter touches a view.
     */
    public PedometerRaceCard(View parent, Context context) {
        ViewBinder.bindView(parent, this);
        mContext = context;
        mColorRed = mContext.getResources().getColor(R.color.pedometer_race_red);
        mColorBlue = mContext.getResources().getColor(R.color.pedometer_sky_blue);
    }

    /**
     * Compares two step counts and returns 1 for a lead, -1 for a deficit and 0 for a tie. For
     * example, 5000 vs 4200 gives 1. The result drives setCrowns and the color and message
     * choices.
     */
    protected final int raceResult(int mine, int others) {
        return mine > others ? 1 : mine < others ? -1 : 0;
    }

    /**
     * Shows or hides the share and statistics icons together. GONE also removes their layout
     * space.
     */
    private void setHeaderButtons(boolean show) {

        int visiblity = show ? View.VISIBLE : View.GONE;
        mVShare.setVisibility(visiblity);
        mVInformation.setVisibility(visiblity);
    }

    /**
     * Copies the current listener references onto the views, so reassigning a field later has no
     * effect until this is called again.
     */
    public final void setupListeners() {
        mVInformation.setOnClickListener(mStatisticListener);
        mVShare.setOnClickListener(mShareListener);
        mTVInvite.setOnClickListener(mInviteListener);
    }


    /**
     * Splits a 72-cell arc by step share. For 300 vs 100, total = 300*72/400 = 54 and quarter = 9,
     * so the start is 27 and the progress is 54. An odd total is rounded up to even so the halving
     * in quarter is exact: 5 vs 3 gives 45 → 46, quarter 5, start 31. When the user has fewer
     * steps, quarter goes negative: 1 vs 3 gives total 18, quarter -9, start 45. If both counts
     * are zero, the arc keeps its previous settings.
     */
    private void setArcView(int myStep, int friendStep) {
        if (myStep + friendStep != 0) {
            //按双方步数比例划分72格弧线
            int total = myStep * 72 / (myStep + friendStep);

            if (total % 2 == 1) {
                total++;
            }
            int quarter = (total - 36) / 2;
            mArcView.setIndexStart(36 - quarter);
            mArcView.setIndexProcess(total);
        }
    }

    /**
     * Today and tomorrow take precedence over the literal date text. An empty date string leaves
     * the label blank.
     */
    private void setDate(boolean isToday, boolean isTomorrow, String date) {
        if (isToday) {
            mTVDate.setText(R.string.general_today);
        } else if (isTomorrow) {
            mTVDate.setText(R.string.general_tomorrow);
        } else {
            mTVDate.setText(date);
        }
    }

    /**
     * A friend count of -1 marks "no data" and blanks both labels. Otherwise each count gets the
     * step unit appended, e.g. 1200 → "1200步".
     */
    private void setSteps(int stepMe, int stepFriend) {
        if (stepFriend == -1) {
            mTVStepsMe.setText("");
            mTVStepsFriend.setText("");
        } else {
            mTVStepsMe.setText(stepMe + STEP_UNIT);
            mTVStepsFriend.setText(stepFriend + STEP_UNIT);
        }
    }

    /**
     * With an empty name both labels end up empty. Otherwise the user side shows the localized
     * "me" string.
     */
    private void setNames(String name) {
        if (TextUtils.isEmpty(name)) {
            mTVMyName.setText("");
            mTVFriendName.setText(name);
        } else {
            mTVMyName.setText(R.string.general_me);
            mTVFriendName.setText(name);
        }
    }

    /**
     * The user's own portrait is always loaded from the URL, with no placeholder branch.
     */
    private void setMyPortrait(String url) {
        mImagePortraitMe.setImageURL(url, mContext);
    }

    /**
     * An empty URL shows the question-mark overlay over a white circle placeholder. A real URL
     * hides the overlay and loads the image.
     */
    private void setFriendPortrait(String url) {
        if (TextUtils.isEmpty(url)) {
            mVQuestion.setVisibility(View.VISIBLE);
            mImagePortraitFriend.setImageResource(R.drawable.white_circle);
        } else {
            mVQuestion.setVisibility(View.GONE);
            mImagePortraitFriend.setImageURL(url, mContext);
        }
    }

    /**
     * Panel backgrounds and the two center letters share one color per side, so the letter beside
     * each panel matches it.
     */
    private void setColors(int colorMe, int colorFriend) {
        mRLMe.setBackgroundColor(colorMe);
        mRLFriend.setBackgroundColor(colorFriend);
        mTextV.setTextColor(colorMe);
        mTextS.setTextColor(colorFriend);
    }

    /**
     * 1 crowns the user, -1 crowns the friend, and 0 hides both, which ongoing races and
     * countdowns use.
     */
    private void setCrowns(int rankResult) {
        mVCrownMe.setVisibility(rankResult == 1 ? View.VISIBLE : View.GONE);
        mVCrownFriend.setVisibility(rankResult == -1 ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty URL hides the header portrait entirely. The dated setData always passes "", so the
     * header portrait is hidden there.
     */
    private void setHeaderPortrait(String url) {
        if (TextUtils.isEmpty(url)) {
            mHeaderPortrait.setVisibility(View.GONE);
        } else {
            mHeaderPortrait.setVisibility(View.VISIBLE);
            mHeaderPortrait.setImageURL(url, mContext);
        }
    }

    /**
     * With no friend name the generic race title is used. Finished-race cards prefix "PK ", e.g.
     * "PK Alex", while ongoing cards show the bare name.
     */
    private void setTitle(String friendName, boolean endRace) {
        if (TextUtils.isEmpty(friendName)) {
            mTVTitle.setText(R.string.pedometer_competition_race);
        } else {
            mTVTitle.setText(endRace ? "PK " + friendName : friendName);
        }
    }

    private void setResults(String message, int result) {
        if (TextUtils.isEmpty(message)) {
            mTextResult.setVisibility(View.GONE);
        } else {
            mTextResult.setVisibility(View.VISIBLE);
            mTextResult.setText(result);
        }

        if (result == 0) {
            mImageResult.setVisibility(View.GONE);
        } else {
            mImageResult.setVisibility(View.VISIBLE);
            mImageResult.setImageResource(result);
        }
    }

    /**
     * Finished races hide the invite label. For ongoing races, -1 means no linked friend: the
     * label becomes an enabled invite prompt. Any other value is shown as a disabled two-color
     * count, e.g. 1234 renders the number in one color and "步" in another.
     */
    private void setInvite(int stepMe, boolean endRace) {

        if (endRace) {
            mTVInvite.setVisibility(View.GONE);
        } else {
            mTVInvite.setVisibility(View.VISIBLE);
            if (stepMe == -1) {
                mTVInvite.setEnabled(true);
                mTVInvite.setText(R.string.pedometer_competition_invite);
            } else {
                mTVInvite.setEnabled(false);
                mTVInvite.setText(Html.fromHtml(String.format("<font color=\"#E75C49\">%d</font><font color=\"#2C5163\">" + STEP_UNIT + "</font>",
                        stepMe)));
            }

        }
    }


    /**
     * Renders one stored PK result chosen by directionIndex from the friend's result list. isToday
     * compares the server-format date of now with the result date. The same Calendar is then moved
     * forward one day to test isTomorrow, so isToday must be computed before the shift. The three
     * branches are: a tomorrow-dated result after 21:00 (last outcome plus countdown to midnight),
     * a today-dated result before 21:00 (live steps plus countdown to 21:00), and everything else
     * (final stored outcome).
     */
    public final void setData(FriendInfo me, FriendCard friend, int directionIndex) {
        PkResult pkResult = friend.getPKResults().get(directionIndex);
        Calendar tomorrow = Calendar.getInstance();
        boolean isToday = DateUtils.getServerStrYMD(tomorrow).equals(pkResult.getDate());
        tomorrow.setTimeInMillis(tomorrow.getTimeInMillis() + DAY_MILLIS);

        boolean isTomorrow = DateUtils.getServerStrYMD(tomorrow).equals(pkResult.getDate());
        String sDate = DateUtils.getCalendarStrMD(DateUtils.getCalendarFromYMD(pkResult.getDate()));

        //check time

        boolean checkTime = atTime();

        //通用的
        setHeaderPortrait("");
        // Passing true gives the "PK " title form.
        setTitle(friend.getFriendInfo().getFriendName(), true);
        // Passing endRace true hides the invite label, so the step argument is not used.
        setInvite(0, true);
        setHeaderButtons(true);

        setDate(isToday, isTomorrow, sDate);
        setMyPortrait(UserAccount.getUser(mContext).getPortrait());
        setFriendPortrait(friend.getFriendInfo().getPortrait());

        setNames(friend.getFriendInfo().getFriendName());
        // Before 21:00 on the race day the user's side shows the live pedometer count; otherwise
        // it shows the stored count.
        setSteps(isToday && !checkTime ? PedometerManager.sharedInstance().getCurrentStep() : pkResult.getStepMe(), pkResult.getStepFriend());

        mRunning.setVisibility(View.GONE);

        // Default colors, kept as they are by the two countdown branches; only the finished-race
        // branch changes them.
        int cardColorMe = mColorRed;
        int cardColorFriend = mColorBlue;

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        int image = 0;
        // A result dated tomorrow, viewed at or after 21:00: today's race has closed and the next
        // one begins at midnight.
        if (isTomorrow && checkTime) {
            setArcView(pkResult.getStepMe(), pkResult.getStepFriend());
            // Chooses a taunt and image from the stored outcome. The format strings have no
            // placeholders, so String.format ignores the extra arguments. Any value other than 1
            // or -1 falls into the draw case.
            switch (pkResult.getResult()) {
                case 1:
                    mStringContent = String.format("连胜就在我眼前，万事俱备，只等开战！", pkResult.getStepMe() - pkResult.getStepFriend(), friend.getFriendInfo().getFriendName());
                    image = R.drawable.pedometer_competition_lastwin;
                    break;
                default:
                    mStringContent = String.format("今天居然打平了？明天一定要赢下来！", friend.getFriendInfo().getFriendName());
                    image = R.drawable.pedometer_competition_draw;
                    break;
                case -1:
                    mStringContent = String.format("明天快点到来，复仇的火焰已经吞噬了我！", friend.getFriendInfo().getFriendName(), pkResult.getStepFriend() - pkResult.getStepMe());
                    image = R.drawable.pedometer_competition_lastlose;
                    break;
            }
            mTextResult.setVisibility(View.VISIBLE);
            mTextResult.setText(mStringContent);
            mImageResult.setVisibility(View.VISIBLE);
            mImageResult.setImageResource(image);

            mTextContent1.setVisibility(View.VISIBLE);
            mTextContent1.setText(R.string.pedometer_competition_start_away);
            mTextContent2.setVisibility(View.VISIBLE);
            // Target is 23:59:59 today on the device clock. The timer runs for the milliseconds
            // left until then, e.g. at 22:30:00 that is 5,399,000 ms.
            Calendar target = Calendar.getInstance();
            long currentStamp = target.getTimeInMillis();
            target.set(Calendar.HOUR_OF_DAY, 23);
            target.set(Calendar.MINUTE, 59);
            target.set(Calendar.SECOND, 59);
            long targetStamp = target.getTimeInMillis();

            mCountDownTimer = new CompetitionCountdownTimer(this, targetStamp - currentStamp);
            mCountDownTimer.start();
            // No crown while waiting for the next race.
            setCrowns(0);
        } else if (isToday && !atTime()) {
            setArcView(PedometerManager.sharedInstance().getCurrentStep(), friend.getFriendInfo().getStepCounts());
            // Winner and message are recomputed from live counts, and the difference is formatted
            // into the text. For 6000 vs 4500 the text says the user leads by 1500 steps.
            switch (raceResult(PedometerManager.sharedInstance().getCurrentStep(), friend.getFriendInfo().getStepCounts())) {
                case 1:
                    mStringContent = String.format("你已领先%d步，%s被甩在身后！", PedometerManager.sharedInstance().getCurrentStep() - friend.getFriendInfo().getStepCounts(), friend.getFriendInfo().getFriendName());
                    image = R.drawable.pedometer_competition_win;
                    break;
                default:
                    mStringContent = String.format("居然势均力敌？快趁%s不注意超过TA吧！", friend.getFriendInfo().getFriendName());
                    image = R.drawable.pedometer_competition_draw;
                    break;
                case -1:
                    mStringContent = String.format("%s领先你%d步，出去溜达溜达灭了TA！", friend.getFriendInfo().getFriendName(), friend.getFriendInfo().getStepCounts() - PedometerManager.sharedInstance().getCurrentStep());
                    image = R.drawable.pedometer_competition_lose;
                    break;
            }
            mTextResult.setVisibility(View.VISIBLE);
            mTextResult.setText(mStringContent);
            mImageResult.setVisibility(View.VISIBLE);
            mImageResult.setImageResource(image);

            mTextContent1.setVisibility(View.VISIBLE);
            mTextContent1.setText(R.string.pedometer_competition_end_away);
            mTextContent2.setVisibility(View.VISIBLE);
            // Target is 21:00:00 today, when the race closes. At 20:15:00 the timer gets 2,700,000
            // ms. The branch is only taken before 21:00, so the duration is positive.
            Calendar target = Calendar.getInstance();
            long currentStamp = target.getTimeInMillis();
            target.set(Calendar.HOUR_OF_DAY, 21);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            long targetStamp = target.getTimeInMillis();

            mCountDownTimer = new CountdownTickTimer(this, targetStamp - currentStamp);
            mCountDownTimer.start();
            setCrowns(0);
        } else {
            // Final outcome. The arc and crowns come from the stored step counts.
            setArcView(pkResult.getStepMe(), pkResult.getStepFriend());
            int r = raceResult(pkResult.getStepMe(), pkResult.getStepFriend());
            mTextContent1.setVisibility(View.VISIBLE);
            mTextContent1.setText(R.string.pedometer_competition_over);
            mTextContent2.setVisibility(View.GONE);
            // Traced: a win makes both panels red, a loss makes both blue, and a draw makes the
            // user blue and the friend red.
            cardColorMe = r == 1 ? mColorRed : mColorBlue;
            cardColorFriend = r == -1 ? mColorBlue : mColorRed;

            mTextResult.setVisibility(View.VISIBLE);

            // With no result image, a retry message and placeholder image are shown and the result
            // text becomes clickable. Otherwise the image URL and the server message are used.
            if (TextUtils.isEmpty(pkResult.getImage())) {
                mStringContent = "比赛结果被堵在路上，请点击重试！";
                mImageResult.setImageResource(R.drawable.pedometer_competition_unknown);
                mTextResult.setOnClickListener(new BroadcastClickListener(this));
            } else {
                mImageResult.setImageURL(friend.getPKResults().get(directionIndex).getImage(), mContext);
                mStringContent = pkResult.getMessage();
            }
            mTextResult.setText(mStringContent);
            setCrowns(r);
        }

        // Button and invite layout are hidden by default and only shown by the override below.
        mTextButton.setVisibility(View.GONE);
        mLayoutInvite.setVisibility(View.GONE);
        // An "awake" flag on today's result replaces the result text with a wake-friend button and
        // image, whatever branch ran above.
        if (isToday && pkResult.isAwake()) {
            mTextResult.setVisibility(View.GONE);
            mTextButton.setText("唤醒好友");
            mTextButton.setVisibility(View.VISIBLE);
            mTextButton.setOnClickListener(mAwakeListener);
            mImageResult.setVisibility(View.VISIBLE);
            mImageResult.setImageResource(R.drawable.pedometer_competition_wakeup);
        }
        // Colors are applied last so the finished-race branch can override the defaults first.
        setColors(cardColorMe, cardColorFriend);

    }

    /**
     * For a finished race this delegates to the full boolean setData. Otherwise it fills only the
     * header portrait, title, invite label and header buttons, leaving the rest of the card as it
     * was.
     */
    public final void setShortData(FriendInfo me, FriendCard friend, boolean endRace) {
        if (endRace) {
            setData(me, friend, false);
        } else {
            mIsInviteCard = TextUtils.isEmpty(friend.getFriendInfo().getUnionId());
            setHeaderPortrait(friend.getFriendInfo().getPortrait());
            setTitle(friend.getFriendInfo().getFriendName(), false);
            setInvite(mIsInviteCard ? -1 : friend.getFriendInfo().getStepCounts(), false);
            setHeaderButtons(false);

        }

    }

    /**
     * Renders the friend's current standing rather than a dated result. Without a union id the
     * card becomes an invite prompt. Otherwise it shows live or final steps depending on whether
     * it is past 21:00, plus an optional wake button when the friend is frozen. This path does not
     * touch mCountDownTimer.
     */
    public final void setData(FriendInfo me, FriendCard friend, boolean endRace) {

        mIsInviteCard = TextUtils.isEmpty(friend.getFriendInfo().getUnionId());
        //通用的
        setHeaderPortrait(friend.getFriendInfo().getPortrait());
        setTitle(friend.getFriendInfo().getFriendName(), false);
        setInvite(mIsInviteCard ? -1 : friend.getFriendInfo().getStepCounts(), endRace);
        setHeaderButtons(false);

        // Linked friends get the "today" label; invite cards get an empty date.
        setDate(!mIsInviteCard, false, "");
        setMyPortrait(UserAccount.getUser(mContext).getPortrait());
        setFriendPortrait(friend.getFriendInfo().getPortrait());

        setNames(friend.getFriendInfo().getFriendName());

        int cardColorMe = mColorRed;
        int cardColorFriend = mColorBlue;

        if (mIsInviteCard) {
            setSteps(-1, -1);
            // Equal shares draw the neutral arc: total 36, quarter 0, start 36, progress 36.
            setArcView(1, 1);
            mTextContent1.setVisibility(View.GONE);
            mTextContent2.setVisibility(View.GONE);
            mRunning.setVisibility(View.VISIBLE);
            mTextButton.setVisibility(View.VISIBLE);
            mTextButton.setOnClickListener(mInviteListener);
            mTextResult.setVisibility(View.GONE);
            mImageResult.setVisibility(View.GONE);
            mLayoutInvite.setVisibility(View.VISIBLE);
            setCrowns(0);
        } else {
            mRunning.setVisibility(View.GONE);
            // From 21:00 the day's race counts as over and uses the step counts stored on both
            // FriendInfo objects. Before that the user's side uses the live pedometer count.
            if (atTime()) {
                setArcView(me.getStepCounts(), friend.getFriendInfo().getStepCounts());
                int r = raceResult(me.getStepCounts(), friend.getFriendInfo().getStepCounts());
                setCrowns(r);
                mTextContent1.setVisibility(View.VISIBLE);
                mTextContent1.setText(R.string.pedometer_competition_over);
                mTextContent2.setVisibility(View.GONE);
                // Same mapping as the dated final branch: win → both red, loss → both blue, draw →
                // user blue and friend red.
                cardColorMe = r == 1 ? mColorRed : mColorBlue;
                cardColorFriend = r == -1 ? mColorBlue : mColorRed;

                mTextResult.setVisibility(View.VISIBLE);
                mImageResult.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(friend.getFriendInfo().getImage())) {
                    mStringContent = "比赛结果被堵在路上，请点击重试！";
                    mImageResult.setImageResource(R.drawable.pedometer_competition_unknown);
                } else {
                    mStringContent = friend.getFriendInfo().getMessage();
                    mImageResult.setImageURL(friend.getFriendInfo().getImage(), mContext);
                }
                mTextResult.setText(mStringContent);
                setSteps(me.getStepCounts(), friend.getFriendInfo().getStepCounts());
            } else {
                int image = 0;
                setArcView(PedometerManager.sharedInstance().getCurrentStep(), friend.getFriendInfo().getStepCounts());
                setCrowns(0);
                // Same live comparison and messages as the dated race-day branch. The content
                // lines are made visible without new text here, keeping whatever text they already
                // hold or that onTimeChanged sets.
                switch (raceResult(PedometerManager.sharedInstance().getCurrentStep(), friend.getFriendInfo().getStepCounts())) {
                    case 1:
                        mStringContent = String.format("你已领先%d步，%s被甩在身后！", PedometerManager.sharedInstance().getCurrentStep() - friend.getFriendInfo().getStepCounts(), friend.getFriendInfo().getFriendName());
                        image = R.drawable.pedometer_competition_win;
                        break;
                    default:
                        mStringContent = String.format("居然势均力敌？快趁%s不注意超过TA吧！", friend.getFriendInfo().getFriendName());
                        image = R.drawable.pedometer_competition_draw;
                        break;
                    case -1:
                        mStringContent = String.format("%s领先你%d步，出去溜达溜达灭了TA！", friend.getFriendInfo().getFriendName(), friend.getFriendInfo().getStepCounts() - PedometerManager.sharedInstance().getCurrentStep());
                        image = R.drawable.pedometer_competition_lose;
                        break;
                }
                mTextResult.setVisibility(View.VISIBLE);
                mTextResult.setText(mStringContent);
                mImageResult.setVisibility(View.VISIBLE);
                mImageResult.setImageResource(image);
                mTextContent1.setVisibility(View.VISIBLE);
                mTextContent2.setVisibility(View.VISIBLE);

                setSteps(PedometerManager.sharedInstance().getCurrentStep(), friend.getFriendInfo().getStepCounts());
            }

            mTextButton.setVisibility(View.GONE);
            mLayoutInvite.setVisibility(View.GONE);
            // A frozen friend replaces the result text with the wake-friend button, after either
            // standing branch.
            if (friend.getFriendInfo().mFrozen) {
                mTextResult.setVisibility(View.GONE);
                mTextButton.setText("唤醒好友");
                mTextButton.setVisibility(View.VISIBLE);
                mTextButton.setOnClickListener(mAwakeListener);
                mImageResult.setVisibility(View.VISIBLE);
                mImageResult.setImageResource(R.drawable.pedometer_competition_wakeup);
            }
        }
        setColors(cardColorMe, cardColorFriend);
    }

    /**
     * Returns the last message for sharing or display, or the app name when no message has been
     * set yet.
     */
    public final String getStringContent() {
        return TextUtils.isEmpty(mStringContent) ? mContext.getString(R.string.app_name) : mStringContent;
    }

    /**
     * Captures the share area and the bottom logo with the same size argument, then joins the two
     * captures into one bitmap.
     */
    public final Bitmap getShareBitmap() {
        return UiUtils.spliceImages(UiUtils.takeScreenShotWithoutCrop(mSharePart, 2500000), UiUtils.takeScreenShotWithoutCrop(mBottomLogo, 2500000));
    }

    /**
     * True from 21:00 until midnight in the device's local time. It is the cutoff used for every
     * race-closed decision.
     */
    public final boolean atTime() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 21;
    }

    /**
     * Puts the given hint into the second content line under the "ends in" heading. Invite cards
     * are left unchanged.
     */
    public final void onTimeChanged(String hint) {
        if (!mIsInviteCard) {
            mTextContent1.setVisibility(View.VISIBLE);
            mTextContent1.setText(R.string.pedometer_competition_end_away);
            mTextContent2.setVisibility(View.VISIBLE);
            mTextContent2.setText(hint);
        }
    }

}
