/*
 * Runs a stepwise acuity test over 23 levels; level k corresponds to mTableDashu[22 − k]. Answers
 * arrive as positions from the four button listeners, or from a gesture listener fed by the host
 * activity's touch relay, and onClickControlPannel checks each against the EyeItem. Three correct
 * answers in a row either move up a level or, at the EyeItem's final level, finish the test. A
 * fourth miss either moves down a level or, at level 0 or when the level below was passed,
 * finishes the test. Finishing stores the result, reports it to the optional ScoreResultListener
 * and may open VisionValueResultActivity.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class VisionValueFragment extends CCCheckFragment
{

    /**
     * Gallery range in tenths of the dashu score: 30..52 stands for 3.0..5.2, and the default 35
     * (3.5) opens at index 35 − 30 = 5.
     */
    public static int MIN_HEIGHT = 30;
    public static int MAX_HEIGHT = 52;
    public static int DEFAULT_MALE_HEIGHT = 35;

    /**
     * nCurStep counts consecutive correct answers at the current level and is reset by any miss.
     * nErrStep counts misses at the level and is cleared only when the level changes or the data
     * is reset.
     */
    int nCurStep = 0;
    int nErrStep = 0;
    boolean mClickable = true;
    /**
     * Optional; when null, results are still stored and shown but not reported.
     */
    private ScoreResultListener mCb = null;

    private boolean mbShowResult = true;

    public EyeItem mCheckImg;// 量表盘
    public ViewGroup mCheckImgLayout;
    public ViewGroup mImgScoreList;
    private View mRootView;
    private View mBtnUp;
    private View mBtnDown;
    private View mBtnLeft;
    private View mBtnRight;
    private View mGuideTxt;
    private ViewGroup mControlPannel;

    protected Gallery mGallery;
    
    private GestureTouchCallback    myOnTouchListener;

    /**
     * Inserts a 40 by 40 px tick or cross at index 0, so the newest answer appears first.
     */
    private void addToScoreList(boolean result)
    {
        ImageView score = new ImageView(getActivity());
        if (result)
        {
            score.setImageResource(R.drawable.icon_done_green);
        }
        else
        {
            score.setImageResource(R.drawable.icon_close_red);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
        params.leftMargin = 10;
        params.rightMargin = 10;

        mImgScoreList.addView(score, 0, params);
    }

    private void cleanScoreList()
    {
        mImgScoreList.removeAllViews();
    }

    /**
     * Parallel tables: entry i of mTableXiaoshu is the decimal acuity for entry i of mTableDashu
     * (e.g. 5.0 ↔ 1.0), and both run from best to worst.
     */
    public static float[] mTableXiaoshu =
    { 1.5f, 1.2f, 1.0f, 0.8f, 0.6f, 0.5f, 0.4f, 0.3f, 0.25f, 0.2f, 0.15f, 0.12f, 0.10f, 0.08f, 0.06f, 0.05f, 0.04f,
            0.03f, 0.025f, 0.02f, 0.015f, 0.012f, 0.01f };

    public static float[] mTableDashu =
    { 5.2f, 5.1f, 5.0f, 4.9f, 4.8f, 4.7f, 4.6f, 4.5f, 4.4f, 4.3f, 4.2f, 4.1f, 4.0f, 3.9f, 3.8f, 3.7f, 3.6f, 3.5f, 3.4f,
            3.3f, 3.2f, 3.1f, 3.0f };

    /**
     * Static, so every fragment instance shares it. Each entry is one level: 0 untried, 1 passed,
     * 2 failed.
     */
    public static int[] mScoreList = new int[23];

    /**
     * Exact float match against mTableDashu; a value not in the table, such as 4.95f, returns
     * 0.0f.
     */
    public static float getStringXiaoshu(float dashu)
    {
        for (int i = 0; i < mTableDashu.length; i++)
        {
            if (dashu == mTableDashu[i])
            {
                return mTableXiaoshu[i];
            }
        }
        return 0.0f;
    }

    /**
     * Clears the level history, both counters and the tick row but not the EyeItem's level, so its
     * result can still be read afterwards.
     */
    private void initData()
    {
        for (int i = 0; i < 23; i++)
        {
            mScoreList[i] = 0;
        }
        nCurStep = 0;
        nErrStep = 0;

        cleanScoreList();
    }

    /**
     * Any position outside 0..3 counts as a miss. At nCurStep 2 a correct answer either finishes
     * the test or raises the level; at 0 or 1 it only adds a tick and draws a new prompt.
     */
    final void onClickControlPannel(int pos)
    {
        if (pos < 0 || pos > 3)
        {
            onClickControlPannel_ErrProc();
        }
        else
        {
            if (!mCheckImg.isRightAnswser(pos))
            {
                onClickControlPannel_ErrProc();
            }
            else
            {
                // 正确
                if (nCurStep == 2)// 出结果
                {
                    if (mCheckImg.isTheBossLevel())// 已经是正确答案level
                    {
                        // initData runs first but leaves mCheckImg untouched, so storeData and
                        // onShowResult still read the current level's result.
                        initData();

                        // 记录结果
                        storeData(true);
                        // 跳转结果页
                        onShowResult(true);
                    }
                    else
                    {
                        // 还有下一级视力可测试
                        cleanScoreList();

                        // 本题对了
                        mScoreList[mCheckImg.mCurLevel] = 1;

                        mCheckImg.gradeLevel();
                        // Keeps the Gallery on the new level: the index is mTableDashu[22 − k]
                        // times ten minus MIN_HEIGHT, e.g. level 0 → 3.0 → 30 − 30 = 0.
                        mGallery.setSelection((int) (10 * mTableDashu[mTableDashu.length - 1 - mCheckImg.mCurLevel]) - MIN_HEIGHT);

                        nCurStep = 0;
                        nErrStep = 0;
                    }
                }
                else
                {
                    nCurStep++;
                    addToScoreList(true);
                    mCheckImg.newStep();
                }
            }
        }
    }

    private void onClickControlPannel_ErrProc()
    {
        if (nErrStep >= 3)// 错误次数已满，出现最终结果
        {
            // 根据结果判断视力等级，判断是否是最低,如果是最低则直接显示，不是话，跳到下一等级，重新开始算
            if (mCheckImg.mCurLevel == 0 || mScoreList[mCheckImg.mCurLevel - 1] == 1)// 当前位于0级，最低级别,或者上一级别是对的
            {
                initData();

                // 记录结果
                storeData(false);
                // 跳转结果页
                onShowResult(false);
            }
            else
            {
                cleanScoreList();

                // 本题错了
                mScoreList[mCheckImg.mCurLevel] = 2;

                mCheckImg.reduceLevel();
                mGallery.setSelection((int) (10 * mTableDashu[mTableDashu.length - 1 - mCheckImg.mCurLevel]) - MIN_HEIGHT);

                nCurStep = 0;
                nErrStep = 0;
            }
        }
        else
        {
            nCurStep = 0;
            addToScoreList(false);
            mCheckImg.newStep();
            nErrStep++;
        }
    }

    /**
     * bLeft is true when the test ended on a pass and false on a fail, and it is handed to
     * getResultStrXiaoshu. The listener gets addScore(3) and then the result. The result screen
     * receives the result parsed as a float under "value", so the string must be numeric.
     */
    private void onShowResult(boolean bLeft)
    {
        if (mCb != null)
        {
            mCb.addScore(3);
            mCb.syncResult(0, 0, mCheckImg.getResultStrXiaoshu(bLeft));
        }

        if (mbShowResult)
        {
            // 跳转结果页
            Bundle bundle = new Bundle();
            bundle.putFloat("value", Float.parseFloat(mCheckImg.getResultStrXiaoshu(bLeft)));

            Intent intent = new Intent(getActivity(), VisionValueResultActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 向上清除当前Activity之上的之他Activity
            startActivity(intent);
        }
    }
    
    private void storeData(boolean bLeft)
    {

        // Saved under "visionValue" with the "type:mobile;" extra, then confirmed with a short
        // toast.
        DataWriter.writeDataWithExtra(getActivity(), "visionValue", mCheckImg.getResultStrXiaoshu(bLeft), "type:mobile;");
        Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }

    /**
     * The Gallery and ScoreSpinnerListener share one ValueGridAdapter built for
     * MIN_HEIGHT..MAX_HEIGHT, and the starting selection is DEFAULT_MALE_HEIGHT − MIN_HEIGHT.
     */
    protected void initAdapter()
    {
        ScoreSpinnerListener listener;
        ValueGridAdapter adapter = new ValueGridAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
        listener = new ScoreSpinnerListener(this, adapter);

        mGallery.setOnItemSelectedListener(listener);
        mGallery.setAdapter(adapter);
        mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
    }

    @Override
    protected void initView(View view)
    {
        this.mRootView = view;
        mCheckImg = (EyeItem) findViewById(R.id.vision_value_check_img);
        mCheckImgLayout = (ViewGroup) findViewById(R.id.vision_value_check_img_layout);
        mImgScoreList = (ViewGroup) findViewById(R.id.vision_value_check_score);
        mBtnUp = findViewById(R.id.vision_value2_up);
        mBtnDown = findViewById(R.id.vision_value2_down);
        mBtnLeft = findViewById(R.id.vision_value2_left);
        mBtnRight = findViewById(R.id.vision_value2_right);
        mGuideTxt = (View) findViewById(R.id.guide_info);
        mGallery = (Gallery) findViewById(R.id.level_setting);

        mBtnUp.setOnClickListener(new ControlPanelButton0Listener(this));
        mBtnDown.setOnClickListener(new ControlPanelButton2Listener(this));
        mBtnLeft.setOnClickListener(new ControlPanelButton1Listener(this));
        mBtnRight.setOnClickListener(new ControlPanelButton3Listener(this));

        initAdapter();

        gestureDetector = new GestureDetectorBuilder(getActivity(), new ControlPanelGestureListener(this)).Buile();

        // Only these two host types get the forwarder; under any other activity, answers come only
        // from the buttons.
        myOnTouchListener    = new ControlPanelTouchForwarder(this);
        
        if(getActivity() instanceof VisionMeasureActivity){
        	((VisionMeasureActivity)getActivity()).registerMyOnTouchListener(myOnTouchListener);
        }else if(getActivity() instanceof VisionValueActivity){
        	((VisionValueActivity)getActivity()).registerMyOnTouchListener(myOnTouchListener);
        }

    }

    GestureDetector gestureDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_vision_value_measure, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
        view.invalidate();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume restarts the test: history cleared, Gallery back to the default and the
        // EyeItem reset.
        initData();
        mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
        mCheckImg.resetCheck();
    }

    public void setCb(ScoreResultListener cb)
    {
        this.mCb = cb;
    }

    public void setClickable(boolean mClickable)
    {
        this.mClickable = mClickable;
    }

    /**
     * With false, the result is still stored and passed to the listener, but
     * VisionValueResultActivity is not opened.
     */
    public void setMbShowResult(boolean mbShowResult)
    {
        this.mbShowResult = mbShowResult;
    }

}
