/*
 * Drives a list of step-competition cards in which one row at a time can be expanded in place. A
 * tap moves the chosen card into the first visible slot and redraws it as a full view that slides
 * in. A tap, back click or vertical scroll then plays the exit slide, after which doUnchecked
 * moves the card back to its old index. Other rows are compact header views cached by position,
 * and the last row is always drawn by one fixed view. Friend data that arrives while a card is
 * expanded is held until the collapse, and before 21:00 a countdown updates the last row every
 * second.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card.DetailCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class CardAdapter extends BaseAdapter {

    public static final String TAG = "CardAdapter";
    private static final int MAP_SIZE = 15;
    Context mContext;
    private View mLastView;
    /**
     * Friend data waiting to be applied; non-null only between setData and the next
     * setCardSetData.
     */
    private ArrayList<FriendInfo> mNewDataList;
    private CardListView mCardListView;
    private TranslateAnimation mAnimationExit;
    private TranslateAnimation mAnimationEnter;
    private LayoutInflater mLayoutInflater;
    private AbsListView.LayoutParams mParamsCrop;
    private AbsListView.LayoutParams mParamsClip;
    private AbsListView.LayoutParams mParamsFull;
    private int mHeightCrop;
    private int mHeightClip;
    private int mHeightFull;
    private View mSelectedView;
    CardSet mCardSet;
    private HashMap<Integer, View> mCardMap = new HashMap<Integer, View>();
    private DetailCard mDetailCard;
    public View.OnClickListener mInviteListener;
    public View.OnClickListener mAwakeListener;
    public boolean mSelected = false;
    /**
     * First visible row, kept current by ScrollListener only while no card is expanded; the
     * expanded card is drawn at this index.
     */
    int mFirstVisiblePosition = 0;
    /**
     * Index the expanded card held before it was moved to mFirstVisiblePosition; doUnchecked puts
     * it back there.
     */
    private int mSelectedPosition;
    private CountDownTimer mCountDownTimer;
    private Animation.AnimationListener mSimpleAnimationListener = new SimpleAnimationListener(this);
    private Animation.AnimationListener mAnimationListener = new UncheckAnimationListener(this);
    private AdapterView.OnItemClickListener mClickListener = new ItemClickListener(this);
    private CardScrollCallback mCardScrollListener = new AdapterCardScrollListener(this);
    private AbsListView.OnScrollListener mScrollListener = new ScrollListener(this);
    public View.OnClickListener mBackClickListener = new BackClickListener(this);
    public View.OnClickListener mStatisticListener = new StatisticClickListener(this);

    public CardAdapter(Context context, CardListView listView) {
        this.mContext = context;
        this.mCardListView = listView;
        this.mCardListView.setOnItemClickListener(mClickListener);
        this.mCardListView.setOnScrollListener(mScrollListener);
        this.mCardListView.setCardScrollListener(mCardScrollListener);
        mHeightCrop = mContext.getResources().getDimensionPixelSize(R.dimen.pedometer_card_header_height);
        mHeightFull = mContext.getResources().getDimensionPixelSize(R.dimen.pedometer_card_height);
        mHeightClip = mContext.getResources().getDimensionPixelSize(R.dimen.pedometer_card_margin);
        mLayoutInflater = LayoutInflater.from(mContext);
        mParamsCrop = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        mParamsFull = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, mHeightFull);
        mParamsClip = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, mHeightClip);
        int height = context.getResources().getDimensionPixelSize(R.dimen.pedometer_card_height);
        // Both slides cover one card height in 250 ms; their listeners lock the list while a slide
        // runs, and the exit listener also calls doUnchecked when it ends.
        mAnimationEnter = new TranslateAnimation(0f, 0f, height, 0f);
        mAnimationEnter.setDuration(250);
        mAnimationEnter.setAnimationListener(mSimpleAnimationListener);
        mAnimationExit = new TranslateAnimation(0f, 0f, 0f, height);
        mAnimationExit.setDuration(250);
        mAnimationExit.setAnimationListener(mAnimationListener);
        initLastView();
    }

    /**
     * Builds the single view used for the last row. mInviteListener is still null here because the
     * constructor never sets it, so getView re-wires this holder once the field is assigned.
     */
    private void initLastView() {
        mLastView = mLayoutInflater.inflate(R.layout.item_card_detail_content, null);
        PedometerRaceCard holder = new PedometerRaceCard(mLastView, mContext);
        holder.mInviteListener = mInviteListener;
        holder.mStatisticListener = mStatisticListener;
        holder.setupListeners();
        mLastView.setTag(holder);
        mLastView.setLayoutParams(mParamsCrop);
    }

    private void insertItem(int position, FriendCard card) {
        mCardSet.getCards().add(position, card);
    }

    final void notifyTimeChanged(long sec) {
        // Formats whole seconds as hours, minutes and seconds, e.g. 3725 gives 01:02:05, and shows
        // the result on the last row.
        String lv = String.format("%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
        if (mLastView != null) {
            ((PedometerRaceCard) mLastView.getTag()).onTimeChanged(lv);
        }
    }

    private Object removeItem(int position) {
        Object object = mCardSet.getCards().get(position);
        mCardSet.getCards().remove(position);
        return object;
    }

    private void setCardSetData() {
        // finished is true from 21:00 until midnight. It is passed to CardSet.setData as isLess10,
        // and when it is false the countdown to 21:00 is restarted.
        boolean finished = atTime();
        mCardSet.setData(mNewDataList, finished);
        mNewDataList = null;
        notifyDataSetChanged();
        if (!finished) {
            showCountDown();
        }
    }

    /**
     * Builds a fresh DetailCard each time, so it picks up the listener fields as they are at that
     * moment; clicking it collapses the card.
     */
    private void setDetailCard() {
        mDetailCard = new DetailCard(mContext, mCardSet.getMyInfo());
        mDetailCard.mInviteListener = mInviteListener;
        mDetailCard.mStatisticListener = mStatisticListener;
        mDetailCard.mAwakeListener = mAwakeListener;
        mDetailCard.setOnClickListener(mBackClickListener);
    }

    public final boolean atTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) >= 21;
    }

    /**
     * Runs when the exit slide ends and undoes setSelected's move by taking the card out of
     * mFirstVisiblePosition and reinserting it at mSelectedPosition. Data that arrived while the
     * card was expanded is applied only after the rows are back in order.
     */
    public final void doUnchecked() {
        setListEnabled(true);
        mSelected = false;
        insertItem(mSelectedPosition, (FriendCard) removeItem(mFirstVisiblePosition));
        if (mNewDataList != null)
            setCardSetData();
        notifyDataSetChanged();
        mCardListView.smoothScrollToPosition(mFirstVisiblePosition);
    }

    public final CardSet getCardSet() {
        return mCardSet;
    }

    @Override
    public final int getCount() {
        return mCardSet.getCards() == null ? 0 : mCardSet.getCards().size();
    }

    @Override
    public final Object getItem(int position) {
        return mCardSet.getCards() == null ? null : mCardSet.getCards().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View container, ViewGroup parent) {
        View view = null;
        // While a card is selected, only the row at mFirstVisiblePosition is expanded; every other
        // row takes the compact header branch.
        if (mSelected && position == mFirstVisiblePosition) {
            FriendCard pedCard = mCardSet.getCards().get(position);
            // Friends with no union id get the inflated detail layout filled with full data;
            // others use a newly built DetailCard. Both paths record mSelectedView, which
            // setListEnabled and setUnchecked rely on.
            if (TextUtils.isEmpty(pedCard.getFriendInfo().getUnionId())) {
                view = mLayoutInflater.inflate(R.layout.item_card_detail_content, null);
                PedometerRaceCard holder = new PedometerRaceCard(view, mContext);
                holder.mInviteListener = mInviteListener;
                holder.mAwakeListener = mAwakeListener;
                holder.mStatisticListener = mStatisticListener;
                holder.setupListeners();
                holder.setData(mCardSet.getMyInfo(), mCardSet.getCards().get(position), true);
                view.setLayoutParams(mParamsClip);
                int padding = (int) mContext.getResources().getDimensionPixelSize(R.dimen.padding_moderate);
                int bottomPadding = (int) mContext.getResources().getDimensionPixelSize(R.dimen.padding_large);
                view.setPadding(0, padding, 0, bottomPadding);
                view.startAnimation(mAnimationEnter);
                view.setOnClickListener(mBackClickListener);
                mSelectedView = view;
            } else {
                setDetailCard();
                mDetailCard.setCard(mCardSet.getCards().get(position));
                mDetailCard.getContentView().setLayoutParams(mParamsClip);
                mDetailCard.getContentView().startAnimation(mAnimationEnter);
                mSelectedView = mDetailCard.getContentView();
            }
            view = mSelectedView;
        } else {
            // Header views are cached by position modulo MAP_SIZE; a cached view still on screen is not reused
            int key = position % MAP_SIZE;
            View temp = null;
            // The last row always reuses mLastView, whose tag is set in initLastView, so it is
            // never inflated again; its invite listener is re-wired only when the field has
            // changed.
            if (position == getCount() - 1) {
                temp = mLastView;
                PedometerRaceCard lastHolder = (PedometerRaceCard) temp.getTag();
                lastHolder.mAwakeListener = mAwakeListener;
                if (lastHolder.mInviteListener != mInviteListener) {
                    lastHolder.mInviteListener = mInviteListener;
                    lastHolder.setupListeners();
                }
            } else if (mCardMap.containsKey(key)) {
                temp = mCardMap.get(key);
                // A shown view belongs to another visible row, so it cannot be reused here and a
                // new one is inflated.
                if (temp.isShown()) {
                    temp = null;
                }
            }
            PedometerRaceCard holder = null;
            if (temp == null || temp.getTag() == null) {
                view = mLayoutInflater.inflate(R.layout.item_card_detail_head, null);
                mCardMap.put(key, view);
                holder = new PedometerRaceCard(view, mContext);
                holder.mInviteListener = mInviteListener;
                holder.mStatisticListener = mStatisticListener;
                holder.setupListeners();
                view.setTag(holder);
                view.setLayoutParams(mParamsCrop);
            } else {
                view = temp;
                holder = ((PedometerRaceCard) view.getTag());
            }
            // Row 0 gets the top style when nothing is expanded, and the row just below the
            // expanded card gets it while one is; the last row gets the bottom style and all
            // others the middle style.
            if (!mSelected && position == 0) {
                view.findViewById(R.id.card_ll_content).setBackgroundResource(R.drawable.card_head_background);
            } else if (mSelected && position == mFirstVisiblePosition + 1) {
                view.findViewById(R.id.card_ll_content).setBackgroundResource(R.drawable.card_head_background);
            } else if (position == getCount() - 1) {
                view.findViewById(R.id.card_ll_content).setBackgroundResource(R.drawable.card_bottom_background);
            } else {
                view.findViewById(R.id.card_ll_content).setBackgroundResource(R.drawable.card_middle_background);
            }
            holder.setShortData(mCardSet.getMyInfo(), mCardSet.getCards().get(position), (position == getCount() - 1));
        }
        return view;
    }

    public final void setCardSet(CardSet cardSet) {
        mCardSet = cardSet;
        // Must run before the list first queries the adapter, because getCount and getView
        // dereference mCardSet without a null check.
        setDetailCard();
    }

    public final void setData(ArrayList<FriendInfo> dataList) {
        mNewDataList = dataList;
        // While a card is expanded, the rows are reordered, so the data is only stored here and
        // doUnchecked applies it after the collapse.
        if (!mSelected) {
            setCardSetData();
        }
    }

    public final void setListEnabled(boolean enabled) {
        // Needs mSelectedView, which exists only after getView has drawn an expanded card.
        mSelectedView.setEnabled(enabled);
        mSelectedView.setClickable(enabled);
        mCardListView.setEnabled(enabled);
        mCardListView.setScrollEnabled(enabled);
    }

    public final void setSelected(int position) {
        // A position one past the end is clamped to the last card; with five cards, 5 becomes 4.
        if (position == mCardSet.getCards().size()) --position;
        mSelected = true;
        this.mSelectedPosition = position;
        mCardListView.smoothScrollToPosition(mFirstVisiblePosition);
        // Moves the tapped card into the first visible slot so getView draws it expanded there.
        // With first visible 2 and a tap on 6, card 6 goes to index 2, and cards 2 to 5 shift to 3
        // to 6.
        insertItem(mFirstVisiblePosition, (FriendCard) removeItem(position));
        notifyDataSetChanged();
    }

    public final void setUnchecked() {
        // Only starts the exit slide; the rows are restored in doUnchecked when the animation
        // ends.
        mSelectedView.startAnimation(mAnimationExit);
    }

    public final void showCountDown() {
        Calendar calendar = Calendar.getInstance();
        long curr = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long tonight = calendar.getTimeInMillis();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Span is the number of milliseconds until 21:00:00 today; any earlier timer was cancelled
        // above, so only one countdown updates the last row.
        mCountDownTimer = new UploadCountDownTimer(this, tonight - curr);
        mCountDownTimer.start();
    }
}
