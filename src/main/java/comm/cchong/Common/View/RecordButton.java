/*
 * Hold-to-record button. A press creates a temp file, opens the record dialog and posts a
 * RecordStarter. startRecording begins AMR recording and starts a VolumeMonitorThread. Dragging
 * above the button switches the dialog into delete mode. A release stops the recorder and then
 * either deletes the file or hands the path and seconds to the listener. A non-null mDialog marks
 * a session in progress, and finishRecord and cancelRecord return early without one.
 */
package comm.cchong.Common.View;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话的录音按钮：按下开始录音，松开结束并回调录音文件和秒数；手指上移后松开则取消
 */
public class RecordButton extends Button {

    // 最长录音秒数，到时自动结束
    static final int MAX_TIME = 60;
    // 从这一秒起显示计时
    static final int ALERT_TIME = 50;
    // 音量格数
    static final int VOLUM_LEVEL_NUM = 8;

    /**
     * Null whenever no recording runs; startRecording sets it, and stopRecording or a failed start
     * clears it.
     */
    MediaRecorder recorder;
    /**
     * First set when the dialog opens, then reset once the recorder actually starts, so the
     * duration counts from the real start when that succeeds.
     */
    long startTime;
    TextView secondView;
    View[] volumView = new View[VOLUM_LEVEL_NUM];
    /**
     * Bound to this button; stopRecording removes its pending messages with what 5.
     */
    final Handler volumeHandler = new RecordButtonHandler(this);

    private RecordFinishListener mListener;
    private String mFilePath;
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mTipView;
    private VolumeMonitorThread mVolumeThread;
    private boolean mCancel;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRecordFinishListener(RecordFinishListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDialog != null) {
                    // A negative y means the finger is above the button's top edge, which turns on
                    // delete mode; moving back down turns it off.
                    setCancel(event.getY() < 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is treated like a release, so an interrupted gesture still saves
                // unless delete mode is on.
                if (mCancel) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this button.
        return true;
    }

    private void startRecord() {
        try {
            // If no temp file can be made the press is ignored; with no dialog, the later release
            // finds mDialog null and does nothing.
            mFilePath = FileUtil.getTempAudioFile().getAbsolutePath();
        } catch (IOException e) {
            return;
        }
        mDialog = new Dialog(getContext());
        mDialog.setContentView(R.layout.dialog_record);
        mTitleView = (TextView) mDialog.findViewById(R.id.record_textview_title);
        mTipView = (TextView) mDialog.findViewById(R.id.record_textview_bottom_tip);
        secondView = (TextView) mDialog.findViewById(R.id.record_textview_seconds);
        int[] ids = {R.id.record_imageview_volum_1, R.id.record_imageview_volum_2, R.id.record_imageview_volum_3,
                R.id.record_imageview_volum_4, R.id.record_imageview_volum_5, R.id.record_imageview_volum_6,
                R.id.record_imageview_volum_7, R.id.record_imageview_volum_8};
        for (int i = 0; i < VOLUM_LEVEL_NUM; i++) {
            volumView[i] = mDialog.findViewById(ids[i]);
        }
        // Clears delete mode left from an earlier gesture and sets the dialog texts before showing
        // it.
        setCancel(false);
        mDialog.show();
        setText(R.string.record_button_release_to_cancel);
        startTime = System.currentTimeMillis();
        // Posting defers the start to a later pass of the message queue, after the dialog has been
        // shown.
        post(new RecordStarter(this));
    }

    /** 开始录音并监视音量 */
    void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(mFilePath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            return;
        }
        // Restarted here so the count leaves out the delay before the recorder started.
        startTime = System.currentTimeMillis();
        mVolumeThread = new VolumeMonitorThread(this);
        mVolumeThread.start();
    }

    private void setCancel(boolean cancel) {
        mCancel = cancel;
        mTitleView.setText(cancel ? R.string.record_title_delete : R.string.record_title_recording);
        mTipView.setText(cancel ? R.string.record_tip_release_to_delete : R.string.record_tip_move_up_to_delete);
    }

    /** 停止录音，返回是否录到了声音 */
    private boolean stopRecording() {
        // Stops the volume thread and drops queued volume messages before the dialog goes away.
        if (mVolumeThread != null) {
            mVolumeThread.stopLoop();
            mVolumeThread = null;
        }
        volumeHandler.removeMessages(5);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        setText(R.string.record_button_press_to_start);
        if (recorder == null) {
            return false;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example after a very short press; that counts as no audio, and finally still
            // releases the recorder.
            recorder.stop();
        } catch (RuntimeException e) {
            return false;
        } finally {
            recorder.release();
            recorder = null;
        }
        return true;
    }

    /** 结束录音，把文件和秒数交给监听器 */
    void finishRecord() {
        if (mDialog == null) {
            return;
        }
        // Whole seconds, truncated: a 1.9 s hold gives 1, while a 0.8 s hold gives 0 and is
        // discarded.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // stopRecording is evaluated first, so the recorder and dialog are always shut down, even
        // when seconds is below 1.
        if (!stopRecording() || seconds < 1) {
            new File(mFilePath).delete();
            return;
        }
        if (mListener != null) {
            // Capped at MAX_TIME, so a 75 s hold reports 60.
            mListener.onFinishedRecord(mFilePath, Math.min(seconds, MAX_TIME));
        }
    }

    /**
     * Stops recording and deletes the file without telling the listener; it does nothing when no
     * session is open.
     */
    private void cancelRecord() {
        if (mDialog == null) {
            return;
        }
        stopRecording();
        new File(mFilePath).delete();
    }
}
