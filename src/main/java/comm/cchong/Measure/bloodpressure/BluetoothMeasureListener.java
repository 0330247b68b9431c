/*
 * Receives the callbacks of the Bluetooth library's q interface for BloodPressureBTFixActivity and
 * changes that activity's views and fields directly. The activity's mbFix flag chooses between two
 * modes. In calibration mode a reading is saved to preferences cc3 and cc4, sent to the server,
 * and the activity finishes. Otherwise the reading is stored locally with a device tag, and
 * BloodPressureResultActivity is opened with high, low and goDataList extras. The other callbacks
 * keep the stop button's label and enabled state, and the connection, power and heart text, in
 * step with the mode.
 */
package comm.cchong.Measure.bloodpressure;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.link.UrlQueryOperation;

import java.util.Calendar;
import java.util.List;

final class BluetoothMeasureListener implements com.iknet.iknetbluetoothlibrary.q {
    final BloodPressureBTFixActivity activity;

    BluetoothMeasureListener(BloodPressureBTFixActivity bloodPressureBTFixActivity) {
        activity = bloodPressureBTFixActivity;
    }

    @Override
    public final void a() {
        // Both the toast text and the button label follow mbFix, and the animation is stopped in
        // either case; 0 is Toast.LENGTH_SHORT.
        if (activity.mbFix) {
            Toast.makeText(activity, "校准失败\n请按照血压计的向下标志方向正确佩戴", 0).show();
            activity.btn_stop_measure.setText(activity.getResources().getString(R.string.re_measurement_fix));
        } else {
            Toast.makeText(activity, "测量失败\n请按照血压计的向下标志方向正确佩戴", 0).show();
            activity.btn_stop_measure.setText(activity.getResources().getString(R.string.re_measurement));
        }
        activity.stopAnim();
    }

    @Override
    public final void a(boolean wasConnected, BluetoothDevice device) {
        // On success the stop button is enabled with the stop label for the current mode. On
        // failure only the animation stops and a toast names the device.
        if (wasConnected) {
            Toast.makeText(activity, device.getName() + activity.getResources().getString(R.string.was_connected), 0).show();
            if (activity.mbFix) {
                activity.btn_stop_measure.setText(activity.getResources().getString(R.string.stop_measurement_fix));
            } else {
                activity.btn_stop_measure.setText(activity.getResources().getString(R.string.stop_measurement));
            }
            activity.btn_stop_measure.setEnabled(true);
            activity.tv_connect_state.setText(activity.getResources().getString(R.string.connect_bluetooth));
        } else {
            activity.stopAnim();
            Toast.makeText(activity, activity.getResources().getString(R.string.unable_to_connect_device) + device.getName(), 0).show();
        }
    }

    @Override
    public final void a(List<BluetoothDevice> set) {
        // An empty device list closes the activity; a list that is not empty is not used here.
        if (set.size() == 0) {
            Toast.makeText(activity, "未搜索到设备", 0).show();
            activity.finish();
        }
    }

    @Override
    public final void a(String power) {
        activity.setPower(power);
    }

    @Override
    public final void b(String heart) {
        activity.tv_heart.setText(heart);
    }

    @Override
    public final void a(com.iknet.iknetbluetoothlibrary.x result) {
        // Calibration stores result.b(), result.a() and result.c() joined by '/'. Later result
        // screens use the presence of this value to show the calibration note.
        if (activity.mbFix) {
            String value = result.b() + "/" + result.a() + "/" + result.c();
            PreferenceUtils.set(activity.getApplication(), "cc3", value);

            Calendar now_date = Calendar.getInstance();
            String calendar = now_date.get(Calendar.YEAR) + "-";
            // Calendar.MONTH counts from 0, so 1 is added; the parts are joined with '-', ' ' and
            // ':'.
            calendar += DataRecorderUtils.LeftPad_Tow_Zero(now_date.get(Calendar.MONTH) + 1);
            calendar += "-";
            calendar += DataRecorderUtils.LeftPad_Tow_Zero(now_date.get(Calendar.DAY_OF_MONTH));
            calendar += " ";
            calendar += DataRecorderUtils.LeftPad_Tow_Zero(now_date.get(Calendar.HOUR_OF_DAY));
            calendar += ":";
            calendar += DataRecorderUtils.LeftPad_Tow_Zero(now_date.get(Calendar.MINUTE));
            calendar += ":";
            calendar += DataRecorderUtils.LeftPad_Tow_Zero(now_date.get(Calendar.SECOND));
            // BloodPressureResultActivity reads this time back for its calibration note.
            PreferenceUtils.set(activity.getApplication(), "cc4", calendar);

            String userName = BloodApp.getInstance().getCCUser().Username;
            // The upload runs asynchronously and SaveDataTask handles the reply; the success toast
            // and finish() come right away, without waiting for the server.
            SaveDataTask save = new SaveDataTask(this, activity);
            String url = "http://www.measureapp.example/api/do_fix.php?Action=addFix" + "&value=" + value;
            url += "&username=" + userName;
            UrlQueryOperation operation = new UrlQueryOperation(url, save);
            new RequestScheduler(activity).sendOperation(operation);

            Toast.makeText(activity, "校准成功", 0).show();
            activity.finish();
        } else {
            // Normal mode saves high/low, which are also passed as the high and low extras below.
            String value = result.b() + "/" + result.a();
            DataWriter.writeDataWithExtra(activity, "bloodPressure", value, "type:device;");

            Intent intent = new Intent(activity, BloodPressureResultActivity.class);
            intent.putExtra("high", result.b());
            intent.putExtra("low", result.a());
            intent.putExtra("goDataList", activity.mbGoDataList);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a result activity is already in the task, the
            // activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

            // With goDataList set, this activity finishes here, and the result activity finishes
            // itself after 100 ms through FinishActivityRunnable.
            if (activity.mbGoDataList) {
                activity.finish();
            }
        }
    }

    @Override
    public final void b() {
        activity.stopAnim();
        activity.tv_heart.setText("0");
        activity.tv_connect_state.setText(activity.getResources().getString(R.string.not_connect_bluetooth));
        activity.tv_turgoscope_power.setText("0");
        activity.btn_stop_measure.setEnabled(true);
        if (activity.mbFix) {
            activity.btn_stop_measure.setText(activity.getResources().getString(R.string.re_measurement_fix));
        } else {
            activity.btn_stop_measure.setText(activity.getResources().getString(R.string.re_measurement));
        }
    }
}
