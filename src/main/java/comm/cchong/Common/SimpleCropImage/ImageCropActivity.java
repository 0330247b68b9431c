/*
 * Center-crops an image file to a requested aspect ratio and returns the crop as a saved file.
 * onContinueCreate decodes mPath and cuts the largest centered box with ratio mAspectX:mAspectY
 * from it. It shows that box and wires two buttons: OK saves the crop and returns RESULT_OK, while
 * cancel returns RESULT_CANCELED. A failed decode also returns RESULT_CANCELED.
 */
package comm.cchong.Common.SimpleCropImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * 裁剪图片：从"hp1"的图片中间按"hp3":"hp4"的比例裁出最大的一块，确认后以"image-path"返回裁剪后的文件
 */
@ContentView(id = R.layout.activity_image_crop)
public class ImageCropActivity extends CCSupportActivity {

    @IntentArgs(key = "hp1")
    String mPath;

    @IntentArgs(key = "hp3")
    int mAspectX = 1;

    @IntentArgs(key = "hp4")
    int mAspectY = 1;

    @ViewBinding(id = R.id.crop_image)
    ImageView mImageView;

    private Bitmap mCropped;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        Bitmap source = BitmapUtil.decodeFile(mPath, 0, 0);
        // Undecodable or missing file: the activity ends at once as cancelled.
        if (source == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // Cross-multiplying compares w/h with X/Y in integers. For example, 4000x3000 at 1:1 gives
        // 4000 > 3000, so w becomes 3000 with a left offset of 500. For 1000x1000 at 16:9, 9000 >
        // 16000 is false, so h becomes 562 and the top offset is 219.
        if (w * mAspectY > h * mAspectX) {
            w = h * mAspectX / mAspectY;
        } else {
            h = w * mAspectY / mAspectX;
        }
        // The offsets center the box, and integer halving drops any odd pixel on the far side.
        mCropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        mImageView.setImageBitmap(mCropped);
        findViewById(R.id.crop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is written only on confirmation, and whatever savePic returns goes out
                // under "image-path".
                setResult(Activity.RESULT_OK, new Intent().putExtra("image-path", FileUtil.savePic(mCropped)));
                finish();
            }
        });
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }
}
