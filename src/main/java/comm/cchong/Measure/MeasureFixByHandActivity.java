/*
 * Lets the user pick two whole numbers from horizontal galleries, one spanning 50 to 250 and one
 * spanning 30 to 220, with 115 and 75 selected at the start. onCreate sets the layout before
 * initView looks up the views. initView then reads the average heart rate extra and wires the
 * enter listener before initAdapter fills the galleries.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.widget.Gallery;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Measure.bloodpressure.NumberGalleryAdapter;

public class MeasureFixByHandActivity extends CCSupportNetworkActivity{
	
	public static int MIN_HEIGHT = 50;
	public static int MAX_HEIGHT = 250;
	public static int MIN_WEIGHT = 30;
	public static int MAX_WEIGHT = 220;
	public static int DEFAULT_MALE_HEIGHT = 115;
	public static int DEFAULT_MALE_WEIGHT = 75;
	
	protected Gallery mHighGallery;
	protected Gallery mLowGallery;
	int mHR_average = 75;

	protected void initAdapter()
	{
		NumberGalleryAdapter highAdapter = new NumberGalleryAdapter(this, MIN_HEIGHT, MAX_HEIGHT);
		mHighGallery.setOnItemSelectedListener(new HighSelectedListener(this, highAdapter));
		mHighGallery.setAdapter(highAdapter);

		NumberGalleryAdapter widthAdapter = new NumberGalleryAdapter(this, MIN_WEIGHT, MAX_WEIGHT);
		mLowGallery.setOnItemSelectedListener(new LowSelectedListener(this, widthAdapter));
		mLowGallery.setAdapter(widthAdapter);
		
		// Positions count from the bottom of each range, so 115-50 selects index 65 and 75-30
		// selects index 45.
		mHighGallery.setSelection(DEFAULT_MALE_HEIGHT-MIN_HEIGHT);
		mLowGallery.setSelection(DEFAULT_MALE_WEIGHT-MIN_WEIGHT);
	}


	protected void initView() {
		mHighGallery = (Gallery) findViewById(R.id.gallary_height);
		mLowGallery = (Gallery) findViewById(R.id.gallary_weight);
		
		// If the caller sends no "average_hr" extra, the value stays at 75.
		mHR_average = this.getIntent().getIntExtra("average_hr", 75);
		
		findViewById(R.id.buttonEnter).setOnClickListener(new EnterClickListener(this));
		
		initAdapter();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blood_pressure_fix_hand);
		this.setTitle(this.getString(R.string.jiaozhun_txt));
		initView();
	}
	
}
