/*
 * Full-screen dialog card comparing the user's step-competition record with one friend's. The
 * caller must set both union ids and both portrait URLs before the view is created. onCreateView
 * binds the layout, wires the back button, loads the portraits and then sends the pk_sum request
 * built from those ids. StatisticResultListener later passes the two parsed StepStatistic entries
 * to setData, which clamps negative values, fills the texts, computes the win rate and arc
 * segment, and weights the paired divider bars. The user's own best step count always comes from
 * the local PedometerManager rather than from the response.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.PedometerArcView;
import comm.cchong.Common.Widget.RoundedImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.util.Calendar;

@ContentView(id = R.layout.item_card_statistic)
public class StatisticCardDialog extends DialogFragment {
	
	@ViewBinding(id = R.id.card_cyarcview_result)
	private PedometerArcView mArcViewResult;
	@ViewBinding(id = R.id.card_textview_back)
	private TextView mButtonBack;
	@ViewBinding(id = R.id.card_imageview_friend)
	private RoundedImageView mImagePortraitFriend;
	@ViewBinding(id = R.id.card_imageview_me)
	private RoundedImageView mImagePortraitMe;
	@ViewBinding(id = R.id.card_textview_update_time)
	private TextView mTextDate;
	
	/**
	 * Portrait image URLs, stored by setPortrait and read by loadPortrait during view creation.
	 */
	private String mPortraitFriend;
	private String mPortraitMe;
	@ViewBinding(id = R.id.card_textview_rate)
	private TextView mTextRate;
	@ViewBinding(id = R.id.card_textview_stepmax_friend)
	private TextView mTextStepMaxFriend;
	@ViewBinding(id = R.id.card_textview_stepmax_me)
	private TextView mTextStepMaxMe;
	@ViewBinding(id = R.id.card_textview_winmax_friend)
	private TextView mTextWinMaxFriend;
	@ViewBinding(id = R.id.card_textview_winmax_me)
	private TextView mTextWinMaxMe;
	@ViewBinding(id = R.id.card_textview_wintimes_friend)
	private TextView mTextWinTimesFriend;
	@ViewBinding(id = R.id.card_textview_wintimes_me)
	private TextView mTextWinTimesMe;
	/**
	 * Union ids sent as union_id0 (own) and union_id1 (friend); the response list is read back in
	 * that same order.
	 */
	private String mUnionIdFriend;
	private String mUnionIdMe;
	
	@ViewBinding(id = R.id.card_view_stepmax_divider_friend)
	private View mViewStepMaxDividerFriend;
	@ViewBinding(id = R.id.card_view_stepmax_divider_me)
	private View mViewStepMaxDividerMe;
	@ViewBinding(id = R.id.card_view_winmax_divider_friend)
	private View mViewWinMaxDividerFriend;
	@ViewBinding(id = R.id.card_view_winmax_divider_me)
	private View mViewWinMaxDividerMe;
	@ViewBinding(id = R.id.card_view_wintimes_divider_friend)
	private View mViewWinTimesDividerFriend;
	@ViewBinding(id = R.id.card_view_wintimes_divider_me)
	private View mViewWinTimesDividerMe;

    /**
     * Sends the request asynchronously, and StatisticResultListener calls setData with the reply.
     * The views are filled only after the response arrives, and they keep their layout defaults if
     * the request fails or the reply lacks exactly two entries.
     */
    private void loadData()
    {
        String ownUnionId = mUnionIdMe;
        String friendUnionId = mUnionIdFriend;

        OperationCallback callback = new StatisticResultListener(this);

        GenericRequest request = new GenericRequest("/api/pedometer/pk_sum/?union_id0=" + ownUnionId + "&union_id1=" + friendUnionId, PkSumResponse.class, callback);

        new RequestScheduler(getActivity()).sendOperation(request);
    }

    //加载头像
    private void loadPortrait() {
        mImagePortraitMe.setImageURL(mPortraitMe,getActivity());
        mImagePortraitFriend.setImageURL(mPortraitFriend,getActivity());
    }

    private void setButtonBack()
    {
        mButtonBack.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Mutates both passed statistics. Negative counts are raised to zero before they are
     * displayed, used as layout weights or used in divisions, so no rate or weight goes negative.
     */
    final void setData(StepStatistic ownStat, StepStatistic friendStat)
    {
        if(ownStat.winNum < 0)
        {
            ownStat.winNum = 0;
        }
        if(ownStat.winMax < 0)
        {
            ownStat.winMax = 0;
        }
        // The own best step count is replaced by the locally stored maximum whatever the response
        // held, so only the friend's stepMax needs clamping below.
        ownStat.stepMax = PedometerManager.sharedInstance().getMaxStep(this.getActivity());

        if(friendStat.winNum < 0)
        {
        	friendStat.winNum = 0;
        }
        if(friendStat.winMax < 0)
        {
        	friendStat.winMax = 0;
        }
        if(friendStat.stepMax < 0)
        {
           friendStat.stepMax = 0;
        }

        // 1.set text
        this.mTextWinTimesMe.setText(String.valueOf(ownStat.winNum));
        this.mTextWinMaxMe.setText(String.valueOf(ownStat.winMax));
        this.mTextStepMaxMe.setText(String.valueOf(ownStat.stepMax));
        this.mTextWinTimesFriend.setText(String.valueOf(friendStat.winNum));
        this.mTextWinMaxFriend.setText(String.valueOf(friendStat.winMax));
        this.mTextStepMaxFriend.setText(String.valueOf(friendStat.stepMax));

        int rate;
        // With no wins on either side the rate shows an even 50%. Otherwise integer division
        // truncates: 2 wins against 1 gives 200 / 3 = 66%.
        if(ownStat.winNum + friendStat.winNum == 0)
        {
            rate = 50;
        }
        else
        {
        	rate = ownStat.winNum * 100 / (ownStat.winNum + friendStat.winNum);
        }
        mTextRate.setText(rate + "%");

        // 2.set arcview
        int indexProcess;
        if(ownStat.winNum + friendStat.winNum == 0)
        {
            indexProcess = 36;
        }
        else
        {
            // Scales the own share of wins to the range 0..72 with truncation. For example, 3
            // against 1 gives 216 / 4 = 54, and 1 against 7 gives 72 / 8 = 9.
            indexProcess = (ownStat.winNum * 72) / (ownStat.winNum + friendStat.winNum);
        }
        // Odd spans are rounded up to even so that the halving below is exact; 9 becomes 10.
        if(indexProcess % 2 == 1)
        {
            indexProcess++;
        }
        // Starting half the span before 54 keeps the segment symmetric around index 54. A span of
        // 54 starts at 27, a span of 10 at 49, and the no-win span of 36 at 36.
        int  indexStart = 54 - indexProcess / 2;
        mArcViewResult.setIndexStart(indexStart);
        mArcViewResult.setIndexProcess(indexProcess);

        // 3.set divider
        LinearLayout.LayoutParams layoutParams;
        // Each pair of divider bars splits its row by layout weight in proportion to the two
        // values, so 3 wins against 1 gives a 3:1 split. When both values are zero, the inflated
        // params are kept.
        if(ownStat.winNum + friendStat.winNum != 0)
        {
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT , ownStat.winNum);
            this.mViewWinTimesDividerMe.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT , friendStat.winNum);
            this.mViewWinTimesDividerFriend.setLayoutParams(layoutParams);
        }
        if(ownStat.winMax + friendStat.winMax != 0)
        {
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT , ownStat.winMax );
            this.mViewWinMaxDividerMe.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT , friendStat.winMax );
            this.mViewWinMaxDividerFriend.setLayoutParams(layoutParams);
        }
        if(ownStat.stepMax + friendStat.stepMax != 0)
        {
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT , ownStat.stepMax );
            this.mViewStepMaxDividerMe.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT , friendStat.stepMax );
            this.mViewStepMaxDividerFriend.setLayoutParams(layoutParams);
        }
        // Stamps the card with the current month and day as formatted by DateUtils, followed by a
        // label; the date is the device time when setData ran.
        mTextDate.setText(DateUtils.getCalendarStrMD(Calendar.getInstance()) + "更新");
    }

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // dialog without a title bar
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);
        // Lets the back key dismiss the card as well as the back button.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	// Override size to full screen
		WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
		p.height = WindowManager.LayoutParams.MATCH_PARENT;
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Writing the attributes back to the window is what applies the full-screen size.
		getDialog().getWindow().setAttributes(p);
		
		View v = inflater.inflate(R.layout.item_card_statistic, container);
        // Binding must come before the next three calls, because each of them uses the annotated
        // view fields.
        ViewBinder.bindView(v, this);
        
        setButtonBack();
        
        loadPortrait();
        
        // The request reads the union ids, so setUnionId must already have been called when the
        // view is created.
        loadData();
        
        return v;
    }

    /**
     * Only stores the URLs; they are used the next time the view is created, so call this before
     * showing the dialog.
     */
    public void setPortrait(String portraitMe, String portraitFriend)
    {
        mPortraitMe = portraitMe;
        mPortraitFriend = portraitFriend;
    }

    /**
     * Only stores the ids, which loadData reads during view creation; call this before showing the
     * dialog.
     */
    public void setUnionId(String unionIdMe, String unionIdFriend)
    {
        this.mUnionIdMe = unionIdMe;
        this.mUnionIdFriend = unionIdFriend;
    }
}
