/*
 * Shows a camera preview in one child SurfaceView and feeds every preview frame to a
 * HeartRateDetector built with the given SensorListener. setCamera must run first. It stores the
 * camera and its supported sizes, and onMeasure turns those sizes into mPreviewSize.
 * surfaceChanged and switchCamera then read mPreviewSize without a null check. startPreviewCamera
 * fixes the preview at 640x480 with the torch on and queues two frame buffers, which
 * onPreviewFrame hands back after each frame. surfaceDestroyed turns the torch off and stops the
 * preview.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fennonex.cardioface.sensor.SensorListener;
import com.fennonex.cardioface.sensor.detect.HeartRateDetector;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CameraPreviewView extends ViewGroup implements Camera.PreviewCallback,
	SurfaceHolder.Callback {
  /**
   * Preferred preview resolution. startPreviewCamera and processPreviewFrame use the same numbers
   * as literals.
   */
  public static final int PREVIEW_HEIGHT = 480;
  public static final int PREVIEW_WIDTH = 640;
  
  private final String TAG = "PreviewView";

  Camera mCamera;
  SensorListener callback;
  SurfaceHolder mHolder;
  Size mPreviewSize;
  SurfaceView mSurfaceView;
  List<Size> mSupportedPreviewSizes;
  HeartRateDetector reader;

  public CameraPreviewView(Context context, SensorListener callback) {
    super(context);
    this.callback = callback;
    mSurfaceView = new SurfaceView(context);
    addView(mSurfaceView);
    reader = new HeartRateDetector(callback);
    mHolder = mSurfaceView.getHolder();
    mHolder.addCallback(this);
    // Older Android versions need push-buffer surfaces for a camera preview; newer versions set
    // the type automatically.
    mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  /**
   * Asks ImageFormat first, and if that throws, falls back to PixelFormat's info for the same
   * format constant.
   */
  private int getBitsPerPixel(int format) {
    int nBitsPerPixel;
    try {
      nBitsPerPixel = ImageFormat.getBitsPerPixel(format);
    } catch (Exception ex) {
      PixelFormat pixelFormat = new PixelFormat();
      PixelFormat.getPixelFormatInfo(format, pixelFormat);
      nBitsPerPixel = pixelFormat.bitsPerPixel;
    }
    return nBitsPerPixel;
  }

  /**
   * Tries an exact 640x480 first. Next it takes the size whose height is closest to h among sizes
   * whose width/height is within 0.1 of w/h. Last, it takes the closest height regardless of
   * ratio. For example, w=1080 and h=1920 give a ratio of 0.5625, so landscape sizes near 1.33 all
   * fail the tolerance, and the fallback picks the height nearest 1920.
   */
  private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
	final double ASPECT_TOLERANCE = 0.1D;
	double dRatio = (double)w / h;
    Size retSize = null;
    // The fixed preview resolution wins whenever the camera supports it.
    for (int i = 0; i < sizes.size(); i++) {
      Size size = sizes.get(i);
      if ((size.width == PREVIEW_WIDTH) && (size.height == PREVIEW_HEIGHT))
			return size;
		}

		if (sizes == null)
			return retSize;

		double dProg;
		double dRatioMin;
		dRatioMin = Double.MAX_VALUE;
		for (Iterator iterator = sizes.iterator(); iterator.hasNext(); ) {
			Size size2 = (Size) iterator.next();
			dProg = (double) size2.width / size2.height;
			if (Math.abs(dProg - dRatio) > ASPECT_TOLERANCE)
				continue;
			// Strict less-than keeps the earlier size when two heights are equally close.
			if (Math.abs(size2.height - h) < dRatioMin) {
				dRatioMin = Math.abs(size2.height - h);
				retSize = size2;
			}
		}
		if (retSize == null) {
			double l = Double.MAX_VALUE;
			Iterator iterator1 = sizes.iterator();
			do {
				if (!iterator1.hasNext())
					break;
				Size size1 = (Size) iterator1.next();
				if (Math.abs(size1.height - h) < l) {
					l = Math.abs(size1.height - h);
					retSize = size1;
				}
			} while (true);
		}
		return retSize;
	}

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    // Fits the child to the preview's aspect ratio inside the view, anchored top-left. For
    // example, with a 1080x1920 view and a 640x480 preview, 1080*480 is not greater than 1920*640,
    // so the child is 1080 wide and 1080*480/640 = 810 high.
    if (changed && (getChildCount() > 0)) {
      View child = getChildAt(0);
      int width = r - l;
      int height = b - t;
      int previewWidth = width;
      int previewHeight = height;
      if (mPreviewSize != null) {
        previewWidth = mPreviewSize.width;
        previewHeight = mPreviewSize.height;
      }
      if (width * previewHeight > height * previewWidth) {
    	  int nNewWidth = height * previewWidth / previewHeight;
    	  child.layout(0, 0, nNewWidth, height);
      } else {
    	  int nNewHeight = width * previewHeight / previewWidth;
    	  child.layout(0, 0, width, nNewHeight);
      }
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    setMeasuredDimension(width, height);

    // mPreviewSize is only computed once setCamera has supplied the supported sizes.
    if (mSupportedPreviewSizes != null)
      mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
  }

  @Override
  public final void onPreviewFrame(byte[] data, Camera camera) {
    // The buffer goes back to the camera even if processing throws. With buffered callbacks the
    // camera skips frames while no buffer is queued.
    if (mCamera != null) {
      try {
        processPreviewFrame(data, camera);
      } finally {
        mCamera.addCallbackBuffer(data);
      }
    }
  }

  protected final void processPreviewFrame(byte[] data, Camera camera) {
	// The dimensions are the 640x480 set in startPreviewCamera, not mPreviewSize.
	reader.pushData(data, 640, 480);
  }

  public final void setCamera(Camera camera) {
    mCamera = camera;
    if (mCamera != null) {
      mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
      requestLayout();
    }
  }

  public final void startPreviewCamera() {
    // Any exception below stops the remaining steps and is discarded.
    try {
      mCamera.setDisplayOrientation(90);
      mCamera.setPreviewDisplay(mHolder);
      
      // Bits per pixel come from the current format before setParameters and are rounded up to
      // whole bytes. For example, 12 becomes 16, giving buffers of 640*480*16/8 = 614400 bytes.
      int nBitsPerPixel = getBitsPerPixel(mCamera.getParameters().getPreviewFormat());
      if ((nBitsPerPixel % 8) != 0)
    	  nBitsPerPixel = ((nBitsPerPixel / 8) + 1) * 8;
      Camera.Parameters params = mCamera.getParameters();
      params.setPreviewSize(640, 480);
      params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
      mCamera.setParameters(params);
      
      final int nDataSize = (640 * 480 * nBitsPerPixel) / 8;
			  
      // Two buffers let one frame be processed while the camera fills the other.
      mCamera.addCallbackBuffer(new byte[nDataSize]);
      mCamera.addCallbackBuffer(new byte[nDataSize]);

      mCamera.startPreview();
      mCamera.setPreviewCallbackWithBuffer(this);
    } catch (Exception localException) {
    }
  }

  @Override
  public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    // Needs a non-null mCamera and mPreviewSize. It reapplies the measured size, not 640x480,
    // turns the torch on and restarts the preview.
    Camera.Parameters params = mCamera.getParameters();
    params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    requestLayout();

    mCamera.setParameters(params);
    mCamera.startPreview();
  }

  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    try {
      if (mCamera != null) {
        mCamera.setPreviewDisplay(holder);
      }
    } catch (IOException exception) {
    }
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {
    if (mCamera != null) {
      Camera.Parameters params = mCamera.getParameters();
      // The torch is switched off before the preview stops.
      params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      mCamera.setParameters(params);
      mCamera.stopPreview();
    }
  }
  
  public final void switchCamera(Camera camera) {
    // setCamera requests a layout, but the mPreviewSize read below is still the one measured for
    // the previous camera. This method neither starts the preview nor registers frame callbacks.
    setCamera(camera);
    try {
      camera.setPreviewDisplay(mHolder);
    } catch (IOException exception) {
    }
    Camera.Parameters params = camera.getParameters();
    params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    requestLayout();

    camera.setParameters(params);
  }
}
