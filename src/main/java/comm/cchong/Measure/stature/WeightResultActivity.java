/*
 * Shows the BMI from the "rate" extra as a two-decimal number in a digital font, with a category
 * text from getResultTxt. On API 11 and later, onStart animates an integer through
 * ArcAnimationListener. The animation runs from a small left offset to a point placed by BMI
 * across seven equal bands of the screen width.
 */
package comm.cchong.Measure.stature;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

import java.text.DecimalFormat;

public class WeightResultActivity extends CCSupportNetworkActivity
{

	private TextView mBpmText;
	private View mBtnStore;
	private View mBtnRemeasure;
	private TextView mResultTxt;

	View mHeartView;
	/**
	 * Holds the BMI read in onContinueCreate; it is 22 until then.
	 */
	float oxygen = 22;

	/**
	 * Rounds to the nearest pixel: 10 dp at density 3.0 gives 30.5, which truncates to 30.
	 */
	public static int dip2px(Context pContext, float pDpValue)
	{
		final float scale = pContext.getResources().getDisplayMetrics().density;
		return (int) (pDpValue * scale + 0.5f);
	}

	
	// BMI 分级：<18.5 偏瘦；<24 正常；<27.9 超重；<29.9 偏胖；<34.9 肥胖；<40 重度肥胖；其余为极度肥胖。
	public String getResultTxt(float bmi)
	{
		// Example: 22.49 is under 24 and gives "正常", while exactly 24 falls into the next band.
		if (bmi < 18.5)
		{
			return "偏瘦";
		}
		else if (bmi < 24)
		{
			return "正常";
		}
		else if (bmi < 27.9)
		{
			return "超重";
		}
		else if (bmi < 29.9)
		{
			return "偏胖";
		}
		else if (bmi < 34.9)
		{
			return "肥胖";
		}
		else if (bmi < 40)
		{
			return "重度肥胖";
		}
		return "极度肥胖";
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

		setContentView(R.layout.activity_result_weight);
		setTitle("身高体重分析结果");

		// A missing extra gives 0, which displays as ".00" and lands in the first band.
		oxygen = getIntent().getFloatExtra("rate", 0);

		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView) this.findViewById(R.id.bmp_info);

		mBtnRemeasure = findViewById(R.id.btn_remeasure);
		mBtnStore = findViewById(R.id.btn_store);
		mResultTxt = (TextView) findViewById(R.id.result_txt);

		// The ".00" pattern keeps two decimals, so 22.49 shows as "22.49".
		DecimalFormat format = new DecimalFormat(".00");

		mBpmText.setText(format.format(oxygen));
		mResultTxt.setText(getResultTxt(oxygen));

		Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
		mBpmText.setTypeface(fontFace);

		mBtnRemeasure.setOnClickListener(new TimeBackClickListener(this));
		mBtnStore.setOnClickListener(new StoreClickListener(this));
		
		
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			// 10 dp minus 18 px, clamped at 0.
			int x = dip2px(this, 10) - 18;

			if (x < 0)
			{
				x = 0;
			}

			int w = this.getWindowManager().getDefaultDisplay().getWidth();

			int fullW = w - dip2px(this, 20);

			// Each band starts at k·fullW/7 using integer division. Example: fullW 1020, x 12 and
			// BMI 20 give 145 + 1020·1.5/38.5 ≈ 39.7, plus 12, about 196.7.
			float end = (oxygen < 18.5 ? (fullW * oxygen) / 129.5f : (oxygen < 24) ? (fullW / 7 + (fullW * (oxygen - 18.5f)) / 38.5f)
					: (oxygen < 27.9) ? (fullW * 2 / 7 + (fullW * (oxygen - 24)) / 27.299997f) : (oxygen < 29.9) ? (fullW * 3 / 7 + (fullW * (oxygen - 27.9f)) / 14f)
							: (oxygen < 34.9) ? (fullW * 4 / 7 + (fullW * (oxygen - 29.9f)) / 35.000015f) : (oxygen < 40) ? (fullW * 5 / 7 + (fullW * (oxygen - 34.9f)) / 35.69999f)
									: (fullW * 6 / 7 + (fullW * (oxygen - 40)) / 140f)) + x;

			// Capped at 10 dp plus fullW; the 196.7 above stays under 1050 and truncates to 196.
			int y = end > dip2px(this, 10) + fullW ? (int) (dip2px(this, 10) + fullW) : (int) end;

			ValueAnimator anim = ValueAnimator.ofInt(x, y);

			anim.addUpdateListener(new ArcAnimationListener(this));
			anim.setDuration(1500);
			anim.start();
		}
	}
}
