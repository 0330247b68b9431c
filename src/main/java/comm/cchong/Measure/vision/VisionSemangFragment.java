/*
 * Runs a five-plate colour-vision quiz. restartTest clears the answers, draws five distinct plate
 * keys out of twenty and shows step 0 through gotoStep. gotoStep loads the plate image by its key,
 * hides the tens picker for one-digit plates, restores or defaults the picker values and repaints
 * the five step markers. Answers are kept as integers in mAnswerArray, with 0 meaning unanswered,
 * and each answer that matches its key scores 20. Stepping to 5 saves a normal or abnormal record
 * and then either reports through mCb or opens the result activity; initView must run first
 * because it binds every view that gotoStep uses.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

import java.util.Arrays;
import java.util.Random;

public class VisionSemangFragment extends CCCheckFragment {
    /**
     * Marker layouts for the five steps; index i here lines up with index i in mImageArray and
     * mAnswerArray.
     */
    static final int[] mStepTopIds = {R.id.semang_step_1_top, R.id.semang_step_2_top, R.id.semang_step_3_top, R.id.semang_step_4_top, R.id.semang_step_5_top};
    int mCurStep = 0;
    /**
     * Holds the number entered for each plate, for example 42; 0 means no answer yet.
     */
    int[] mAnswerArray = new int[5];
    /**
     * Plate keys chosen for this round; a key with an underscore is matched by its part before the
     * underscore.
     */
    private String[] mImageArray = new String[5];
    private ViewGroup[] mStepArray = new ViewGroup[5];

    private ScoreResultListener mCb = null;

    /**
     * True when the key's number has two digits: "12" (length 2) and "42_2" (underscore at 2) give
     * true, while "7" and "2_2" (underscore at 1) give false. gotoStep uses the result to show or
     * hide the tens picker.
     */
    private boolean isTwoBits(String a) {
        boolean isTwo = true;
        int pos = a.indexOf("_");
        if (pos == -1) {
            if (a.length() != 2)
                isTwo = false;
        } else {
            if (pos != 2) // a_xxx.png
            {
                isTwo = false;
            }
        }
        return isTwo;
    }

    private void generateImageArray() {
        // Pool of twenty keys; the loop below takes five of them without repeats.
        String[] originKeyList = {"2_2", "2", "5_2", "5", "6_2", "6", "7", "8", "12", "15", "16", "18", "29", "42_2", "42", "57_2", "57", "74_2", "74", "96"};
        for (int i = 0; i < 5; i++) {
            //从20张里面找不一样的出来
            Random random = new Random();
            int addValue = random.nextInt(20);
            String currentAdd = originKeyList[addValue];
            // Redraws until the key is not already chosen. This relies on restartTest blanking the
            // array first, so keys from the last round don't block a draw; with 20 keys and only 5
            // slots a free key always exists.
            while (Arrays.asList(mImageArray).contains(currentAdd)) {
                //说明和已有题目冲突，重新生成
                addValue = random.nextInt(20);
                currentAdd = originKeyList[addValue];
            }
            mImageArray[i] = currentAdd;
        }
    }

    final void gotoStep(int newStep) {
        // Step 5 is one past the last plate and ends the test.
        if (newStep == 5) {
            //跳入最后结果画面
            storeCheckData();

            if (mCb != null) {
                // Only a perfect score of 100 counts as normal; a single miss makes the result
                // abnormal.
                String result = getScore() == 100 ?
                        getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal);
                mCb.syncResult(0, 0, result);
                mCb.addScore(3);
            } else {
                // Without a callback, the score, keys and answers go to the result activity as
                // extras so it can show each plate.
                Bundle data = new Bundle();
                data.putInt("value", getScore());
                data.putStringArray("key", this.mImageArray);
                data.putIntArray("answer", this.mAnswerArray);

                Intent intent = new Intent(getActivity(), VisionSemangResultActivity.class);
                intent.putExtras(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            return;
        } else {
            // Any other step outside 0 to 4 is ignored and the current step stays as it is.
            if (newStep < 0 || newStep > 4) {
                return;
            }
        }

        if (newStep < 5) {
            if (!isTwoBits(this.mImageArray[newStep])) {
                mNumberPickerTen.setVisibility(View.GONE);
            } else {
                mNumberPickerTen.setVisibility(View.VISIBLE);
            }
        }

        mCurStep = newStep;

        if (mCurStep > 0) {
            mPreArrow.setVisibility(View.VISIBLE);
        } else {
            mPreArrow.setVisibility(View.INVISIBLE);
        }

        if (mCurStep < 4) {
            mNextArrow.setVisibility(View.VISIBLE);
        } else {
            mNextArrow.setVisibility(View.INVISIBLE);
        }

        // Finds the image by name: the key "42_2" gives the drawable "daltonismo42_2".
        int drawable_id = getResources().getIdentifier("daltonismo" + this.mImageArray[mCurStep], "drawable", getActivity().getPackageName());
        mCurImage.setImageResource(drawable_id);

        // Splits a stored answer across the two pickers, so 42 gives 4 and 2 and 7 gives 0 and 7;
        // an unanswered plate starts at 5 and 5.
        if (this.mAnswerArray[mCurStep] != 0) {
            mNumberPickerTen.setValue(this.mAnswerArray[mCurStep] / 10);
            mNumberPickerDigit.setValue(this.mAnswerArray[mCurStep] % 10);
        } else {
            mNumberPickerTen.setValue(5);
            mNumberPickerDigit.setValue(5);
        }

        setStepState(mCurStep);
    }

    private ImageView mCurImage;
    private View mPreArrow;
    private View mNextArrow;
    private NumberPicker mNumberPickerTen;
    private NumberPicker mNumberPickerDigit;
    private View mIgnorBtn;
    private View mEnterBtn;

    private View.OnClickListener mEnterBtnClick = new EnterBtnListener(this);

    private View.OnClickListener mIgnorBtnClick = new IgnorBtnListener(this);

    private View.OnClickListener mStepClick = new StepClickListener(this);

    /**
     * For an underscore key only the number before the underscore counts: "42_2" matches 42 but
     * not 4, because the prefix is then "4_". A plain key needs the exact text, so "7" matches 7.
     * No key in the pool matches 0.
     */
    public static boolean isIntEqualString(String name, int answer) {
        if (name.contains("_")) {
            //两数同色系
            return name.startsWith(answer + "_");
        } else {
            return name.equals(String.valueOf(answer));
        }
    }

    private void restartTest() {
        for (int i = 0; i < this.mAnswerArray.length; i++) {
            this.mAnswerArray[i] = 0;
        }

        for (int i = 0; i < this.mImageArray.length; i++) {
            // Blanked so the duplicate check in generateImageArray sees no keys from the last
            // round.
            this.mImageArray[i] = "";
        }

        generateImageArray();

        gotoStep(0);
    }

    private void setStepState(int step) {
        for (int i = 0; i < mStepTopIds.length; i++) {
            ViewGroup group = mStepArray[i];
            ImageView top = (ImageView) group.getChildAt(0);

            // A marker shows right if the answer matches, the current-step icon if the plate is
            // unanswered, and wrong otherwise; the step on screen then overrides all of these with
            // the finished icon.
            if (top != null) {
                if (isIntEqualString(this.mImageArray[i], this.mAnswerArray[i])) {
                    top.setImageResource(R.drawable.dot_steps_right);
                } else {
                    if (this.mAnswerArray[i] == 0) {
                        top.setImageResource(R.drawable.dot_steps_current);
                    } else {
                        top.setImageResource(R.drawable.dot_steps_wrong);
                    }
                }

                if (i == step) {
                    top.setImageResource(R.drawable.dot_steps_finished);
                }
            }
        }
    }

    private void storeCheckData() {
        // Saves the result as the normal or abnormal string with the extra "type:mobile;", then
        // confirms with a toast.
        DataWriter.writeDataWithExtra(getActivity(), "visionSemang", (getScore() == 100) ? getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal), "type:mobile;");

        Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        mCurStep = 0;
        for (int i = 0; i < mStepTopIds.length; ++i) {
            mStepArray[i] = (ViewGroup) findViewById(mStepTopIds[i]);
            mStepArray[i].setOnClickListener(mStepClick);
        }

        mPreArrow = findViewById(R.id.pre_btn);
        mNextArrow = findViewById(R.id.next_btn);

        mCurImage = (ImageView) findViewById(R.id.semang_img);
        mIgnorBtn = findViewById(R.id.ignor_btn);
        mEnterBtn = findViewById(R.id.enter_btn);

        //初始化输入框
        mNumberPickerTen = (NumberPicker) root.findViewById(R.id.number_picker_ten);
        mNumberPickerTen.setMaxValue(9);
        mNumberPickerTen.setMinValue(0);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling.
        mNumberPickerTen.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mNumberPickerDigit = (NumberPicker) root.findViewById(R.id.number_picker_digit);
        mNumberPickerDigit.setMaxValue(9);
        mNumberPickerDigit.setMinValue(0);
        mNumberPickerDigit.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mIgnorBtn.setOnClickListener(mIgnorBtnClick);

        mPreArrow.setOnClickListener(new PreArrowListener(this));
        mNextArrow.setOnClickListener(new NextArrowListener(this));

        mEnterBtn.setOnClickListener(mEnterBtnClick);

        // Starts the first round once all views are bound.
        restartTest();
    }

    /**
     * Adds 20 for each matching plate, so five plates give 0 to 100; for example, three right
     * answers give 60.
     */
    public int getScore() {
        int result = 0;

        for (int i = 0; i < this.mImageArray.length; i++) {
            if (isIntEqualString(this.mImageArray[i], this.mAnswerArray[i])) {
                result += 20;
            }
        }

        return result;
    }

    /**
     * Joins the picker digits as text: tens 4 and digit 2 give "42", tens 0 and digit 7 give "07",
     * and a hidden tens picker gives just the digit.
     */
    public String getUsrInput() {
        String result = "";

        if (mNumberPickerTen.getVisibility() == View.VISIBLE) {
            result += mNumberPickerTen.getValue();
        }

        result += mNumberPickerDigit.getValue();
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; the view the base class returns is not used.
        return inflater.inflate(R.layout.fragment_vision_semang_measure, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume draws new plates and clears the answers; on first display this comes after
        // the round already started by initView.
        restartTest();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Binds the views from root before restartTest and gotoStep touch them.
        initView(root);
        root.invalidate();
    }

    /**
     * Must be set before the test reaches step 5 for the result to go through the callback instead
     * of the result activity.
     */
    public void setCb(ScoreResultListener cb) {
        mCb = cb;
    }
}
