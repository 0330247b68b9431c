/*
 * Runs a Bluetooth blood-pressure measurement, either in calibration mode or in normal mode,
 * chosen by the "fixMode" intent extra. onCreate reads the extras, binds the views, gets the
 * BluetoothManager singleton and then checks the adapter. If Bluetooth is off, it asks the user to
 * enable it and connects in onActivityResult. The shared onBTMeasureListener receives device
 * callbacks. The stop button's current text acts as the state machine that switches between
 * stopping a measurement and starting a new one, and onDestroy releases the manager.
 */
package comm.cchong.Measure.bloodpressure;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.iknet.iknetbluetoothlibrary.BluetoothManager;
import com.iknet.iknetbluetoothlibrary.OnBTMeasureListener;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

public class BloodPressureBTFixActivity extends CCSupportNetworkActivity implements View.OnClickListener {
	/**
	 * Null when the device has no Bluetooth adapter, which setBluetooth checks before any other
	 * use.
	 */
	private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();
	/**
	 * Defaults to true, so calibration mode is used unless the intent sets "fixMode" to false. It
	 * selects both the title and which pair of button strings dealStopMeasureBtn compares against.
	 */
	boolean mbFix = true;
	boolean mbGoDataList = false;
	
	TextView tv_connect_state;
	TextView tv_turgoscope_power;
	TextView tv_heart;
	Button btn_stop_measure;

	private Animation operatingAnim;
	private View imgAnim;
	private BluetoothManager bluetoothManager;
	private TextView testResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blood_pressuare_bt_fix);
		
		mbFix = getIntent().getBooleanExtra("fixMode", true);
		mbGoDataList = getIntent().getBooleanExtra("goDataList", false);
		
		
		// The order matters: setBluetooth may call startAnim, which needs imgAnim from initView,
		// and connect, which needs bluetoothManager from initData.
		initView();
		initData();
		setBluetooth();
		if(mbFix) {
			setTitle("血压校准");
		} else {
			setTitle(getString(R.string.cc_measure_bloodpress_title));
		}
	}

	public void initView() {
		imgAnim = findViewById(R.id.imgAnim);
		tv_connect_state = (TextView) findViewById(R.id.tv_connect_state);
		tv_turgoscope_power = (TextView) findViewById(R.id.tv_turgoscope_power);
		tv_heart = (TextView) findViewById(R.id.tv_heart);
		btn_stop_measure = (Button) findViewById(R.id.btn_stop_measure);
		testResult = (TextView) findViewById(R.id.view_test_result);

		btn_stop_measure.setOnClickListener(this);
	}

	private void initData() {
		bluetoothManager = BluetoothManager.getInstance(this);
		bluetoothManager.init();
	}

	private void setBluetooth() {
		// 判断该设备有无蓝牙功能
		if (_bluetooth == null) {
			Toast.makeText(this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
			finish();
		} else {
			// 判断蓝牙是否可用
			if (!_bluetooth.isEnabled()) {
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Request code 1 is the value onActivityResult matches. Refusing the request
				// finishes the activity.
				startActivityForResult(intent, 1);
			} else {
				startAnim();
				bluetoothManager.connect(onBTMeasureListener);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				startAnim();
				bluetoothManager.connect(onBTMeasureListener);
			} else {
				finish();
			}
		}
	}

	/**
	 * Created with the instance, before onCreate, so it is ready whenever connect is first called.
	 */
	private OnBTMeasureListener onBTMeasureListener = new BluetoothMeasureListener(this);

	public void startAnim() {
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);

		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		imgAnim.startAnimation(operatingAnim);
		// 判断蓝牙是否可用
		if (!_bluetooth.isEnabled()) {
			imgAnim.clearAnimation();
		}
	}

	public void stopAnim() {
		imgAnim.clearAnimation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_stop_measure:
			dealStopMeasureBtn();
			break;
		}
	}

	final void setPower(String powerStr) {
		// Integer.valueOf throws on text that is not a number. For example, "3700" shows the
		// remaining charge, while "3600" or lower stops the animation and shows the low-battery
		// warning.
		if (Integer.valueOf(powerStr) > 3600) {
			tv_turgoscope_power.setText("剩余电量：" + powerStr);
		} else {
			stopAnim();
			tv_turgoscope_power.setText("血压计电量不足,请及时充电");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stops any running measurement before leaving, and returns true so the back key is
			// consumed here.
			bluetoothManager.stopMeasure();

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void dealStopMeasureBtn() {
		// The button label is the only record of whether a measurement is running. A label
		// matching neither string of the active pair does nothing.
		if(mbFix) {
			// 标记为不测量
			if (btn_stop_measure.getText().toString().equals(getResources().getString(R.string.stop_measurement_fix))) {
				tv_heart.setText("0");
				stopAnim();
				bluetoothManager.stopMeasure();
				btn_stop_measure.setText(getResources().getString(R.string.re_measurement_fix));
			}
			// 标记为测量
			else if (btn_stop_measure.getText().toString().equals(getResources().getString(R.string.re_measurement_fix))) {

				tv_heart.setText("0");
				startAnim();
				btn_stop_measure.setText(getResources().getString(R.string.stop_measurement_fix));
				// Reuses an open connection when there is one. Otherwise it reconnects, and the
				// listener handles the rest.
				if (BluetoothManager.isConnected()) {
					bluetoothManager.startMeasure();
				} else {
					bluetoothManager.connect(onBTMeasureListener);
				}
			}
		} else {
			// 标记为不测量
			if (btn_stop_measure.getText().toString().equals(getResources().getString(R.string.stop_measurement))) {
				tv_heart.setText("0");
				stopAnim();
				bluetoothManager.stopMeasure();
				btn_stop_measure.setText(getResources().getString(R.string.re_measurement));
			}
			// 标记为测量
			else if (btn_stop_measure.getText().toString().equals(getResources().getString(R.string.re_measurement))) {

				tv_heart.setText("0");
				startAnim();
				btn_stop_measure.setText(getResources().getString(R.string.stop_measurement));
				if (BluetoothManager.isConnected()) {
					bluetoothManager.startMeasure();
				} else {
					bluetoothManager.connect(onBTMeasureListener);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the manager only after the base class has finished tearing down.
		bluetoothManager.release();
	}

}
