/*
 * Lets the user take or pick a photo and delivers its file path to a PhotoImageLoader. A button
 * click launches the camera or the gallery. onActivityResult then moves through optional cropping
 * and optional confirmation by request code, each stage passing a path on to the next.
 * onConfirmResult dismisses the sheet and reports success. The camera's temp file is kept across
 * recreation through the saved instance state, because the camera result may arrive after the
 * fragment is rebuilt.
 */
package comm.cchong.Common.Dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.SimpleCropImage.ImageCropActivity;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.ConfirmPhotoActivity;

import java.io.File;

public class ChoosePhotoDialogFragment extends ChoiceDialogFragment {
    /**
     * Set just before the camera launch, and used as the photo path when the camera result carries
     * no data Uri.
     */
    private File mCameraTempFile; // 通过拍照取得的临时图像。

    /**
     * Set through setPhotoCompletedCallback; both success and failure are reported to it, so it
     * must be set before any result arrives.
     */
    private PhotoImageLoader mPhotoCompletedBack;

    public static String CHOOSE_PHOTO_TAG = "choose_photo_tag";

    private boolean mNeedCrop = false; // 是否需要裁剪, 默认不需要裁剪

    private boolean mNeedConfirm = true; // 是否需要展示确认, 默认需要。

    /**
     * Aspect values passed to the crop screen; they stay 3 by 4 unless setNeedCrop with sizes
     * changes them.
     */
    private int mScropX = 3;

    private int mScropY = 4;

    /**
     * 获取一个新的实例
     *
     * @return
     */
    public static ChoosePhotoDialogFragment getNewInstance() {
        return new ChoosePhotoDialogFragment();
    }

    public ChoosePhotoDialogFragment() {
        setTitle("上传照片");
        addButton(R.drawable.myproblem_dialog_icon_camera, "拍照");
        addButton(R.drawable.myproblem_dialog_icon_album, "从相册中选取");
        setOnButtonClickListener(new ChoosePhotoClickListener(this));
        // The sheet stays up after a click; onConfirmResult dismisses it once a path has been
        // delivered.
        setmDismissOnItemClick(false);
    }

    public void setPhotoCompletedCallback(PhotoImageLoader callback) {
        mPhotoCompletedBack = callback;
        // The callback is given this fragment in return.
        mPhotoCompletedBack.setFragment(this);
    }

    /**
     * 从相册选取图片
     *
     */
    final void selectPhoto() {
        AppInstallUtils.choosePhoto(this, 85);
    }

    /**
     * 拍照上传
     */
    final void takePhoto() {
        try {
            mCameraTempFile = FileUtil.getTempImageFile();
            AppInstallUtils.takePhoto(this, 80,
                    Uri.fromFile(mCameraTempFile));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.take_photo_errer, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 保存一些 临时变量
     *
     * @param outState  临时变量
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mCameraTempFile", mCameraTempFile);
    }

    /**
     * 恢复临时变量
     *
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraTempFile = (File) savedInstanceState.getSerializable("mCameraTempFile");
        }
    }

    /**
     * 选图、拍照、裁剪或确认之后返回
     *
     * @param request
     * @param result
     * @param data
     */
    public void onActivityResult(int request, int result, Intent data) {
        // Each request code matches the launch that produced it: 85 for the gallery, 80 for the
        // camera, 86 for cropping and 256 for confirmation. Results that are not RESULT_OK are
        // ignored, so the sheet stays open.
        if (result == Activity.RESULT_OK) {
            if (request == 85
                    || request == 80) {
                onChoosePhotoResult(request, data);
            }

            if (request == 86) {
                String path = data.getStringExtra("image-path");
                onCropPhotoResult(path);
            }

            if (request == 256) {
                onConfirmResult(data.getStringExtra("j4"));
            }
        }
    }

    /**
     * 选择图片结束后
     *
     * @param request 请求code
     * @param data 返回的数据
     */
    private void onChoosePhotoResult(int request, Intent data) {
        String path = null;
        if (request == 85) {
            new StringBuilder("data.getData() = ").append(data.getData().toString());
            path = BitmapUtil.imageUri2Path(getActivity(), data.getData());
        } else if (request == 80) {
            // Camera results may come back without a data Uri; in that case the path of
            // mCameraTempFile, whose Uri was handed to the camera, is used.
            if(data != null && data.getData() != null) {
                path = BitmapUtil.imageUri2Path(getActivity(), data.getData());
            }else{
                path = mCameraTempFile.getPath();
            }
        }

        // An empty path from either source reports failure without dismissing the sheet.
        if (TextUtils.isEmpty(path)) {
            mPhotoCompletedBack.onFailed();
        } else {
            // With cropping enabled, the crop screen's "image-path" result comes back through
            // request 86; without it, the path goes straight on to the confirm step.
            if (mNeedCrop) {
                NV.or(this, 86,
                        ImageCropActivity.class,
                        "hp1", path,
                        "hp2", true,
                        "hp3", mScropX, // 默认 3, 4 为照片上传比例
                        "hp4", mScropY,
                        "return-data", true);
            } else {
                onCropPhotoResult(path);
            }
        }
    }

    private void onCropPhotoResult(String path) {
        if (TextUtils.isEmpty(path)) {
            mPhotoCompletedBack.onFailed();
        } else {
            // Confirmation likewise returns its path under "j4" with request 256.
            if (mNeedConfirm) {
                NV.or(this, 256,
                        ConfirmPhotoActivity.class,
                        "j4", path
                );
            } else
                onConfirmResult(path);
        }
    }

    private void onConfirmResult(String path) {
        dismiss();
        mPhotoCompletedBack.onSuccess(null, path);
    }

    /**
     * Changing only the flag keeps the current crop ratio.
     */
    public void setNeedCrop(boolean needCrop) {
        mNeedCrop = needCrop;
    }

    /**
     * 设置是否需要裁剪图片
     * @param needCrop
     * @param scropX
     * @param scropY
     */
    public void setNeedCrop(boolean needCrop, int scropX, int scropY) {
        setNeedCrop(needCrop);
        this.mScropX = scropX;
        this.mScropY = scropY;
    }
}
