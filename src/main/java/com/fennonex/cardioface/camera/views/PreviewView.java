/*
 * Shows the camera preview and passes each YUV preview frame to a XinjingLib instance, which the
 * constructor sets up with a rate of 20, a fixed region of interest and finger mode. setCamera
 * must come before startPreviewCamera, which fixes a 640x480 preview, queues three callback
 * buffers and makes this view the buffered preview callback. Each frame updates a static
 * frame-rate estimate, runs the brightness and red check that sets bPressed, goes to the library,
 * and has its buffer returned. onMeasure picks mPreviewSize, which onLayout, surfaceChanged and
 * switchCamera read.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fennonex.cardioface.XinjingLib;
import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.storage.StorageFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PreviewView extends ViewGroup implements Camera.PreviewCallback, SurfaceHolder.Callback {
	public static final int PREVIEW_WIDTH = 640;
	public static final int PREVIEW_HEIGHT = 480;
	
	private CardioCallback mCallback;
	private Camera mCamera;
	private float mXOffset;
	private float mYOffset;
	private float mScale;
	private SurfaceHolder mHolder;
	private SurfaceView mSurfaceView;
	private Camera.Size mPreviewSize;
	private List<Camera.Size> mSupportedPreviewSizes;

	private XinjingLib mXinjingLib;
	public boolean saveAFrame;
	/**
	 * True after the last frame passed both tests in preProcessData; mInvalideNum counts failing
	 * frames and is reset to 0 by a passing one.
	 */
	public boolean bPressed = false;
	private int mInvalideNum = 0;
	private final String TAG = "PreviewView";
	private boolean mEnableTorch = false;
	private int mPreviewFrameRate = 20;
  
  /**
   * Region of interest given to handlerInitialize; its width and height also size mFaceRegion in
   * onLayout.
   */
  private int mStartX;
  private int mStartY;
  private int mROIWidth;
  private int mROIHeight;
  private View mFaceRegion;
  
  /**
   * Static, so timing state is shared by every PreviewView; setRunning resets previewsCount, which
   * restarts the measuring window.
   */
  static long lastTimeMillis = 0L;
  static long previewsTimeMillis = 0L;
  static int previewsCount = 0;
  static float frameRate;
  
  
  public PreviewView(Context context, CardioCallback callback, boolean fingerMode, View faceRegion) {
    super(context);
    this.mCallback = callback;
    
    mSurfaceView = new RoiOverlayView(context);
    addView(mSurfaceView);
    mStartX = 220;
    mROIWidth = 200;
    mStartY = 180;
    mROIHeight = 90;
    
    mFaceRegion = faceRegion;
    mXinjingLib = new XinjingLib();
    this.mXinjingLib.setUpdateListener(this.mCallback);
    this.mXinjingLib.handlerInitialize(this.mPreviewFrameRate, mStartX, mStartY, mROIWidth, mROIHeight);
    this.mXinjingLib.setIsFingerMode(fingerMode ? 1 : 0);
    this.mHolder = this.mSurfaceView.getHolder();
    this.mHolder.addCallback(this);
    this.mHolder.setType(3);

  }
  
  /**
   * Converts an NV21 frame to ARGB: width*height luma bytes come first, then V,U pairs at half
   * resolution in both directions, so yuv420sp needs 1.5 times as many bytes as rgb has entries.
   */
  public static void decodeYUV420SP(int[] rgb, byte[] yuv420sp, int width, int height)
  {
    int frameSize = width * height;
    int yp = 0;
    for (int row = 0; row < height; row++)
    {
      int uvp = frameSize + (row >> 1) * width;
      int u = 0;
      int v = 0;
      for (int col = 0; col < width; col++, yp++)
      {
        int y = (0xFF & yuv420sp[yp]) - 16;
        if (y < 0)
          y = 0;
        // NV21: one V/U pair shared by two neighbouring pixels
        if ((col & 0x1) == 0)
        {
          v = (0xFF & yuv420sp[uvp++]) - 128;
          u = (0xFF & yuv420sp[uvp++]) - 128;
        }
        // Fixed-point BT.601 coefficients scaled by 1024 (1192 is about 1.164*1024); results are
        // clamped to 18 bits, 0 to 262143.
        int y1192 = 1192 * y;
        int r = y1192 + v * 1634;
        int g = y1192 - v * 833 - u * 400;
        int b = y1192 + u * 2066;
        if (r < 0)
          r = 0;
        else if (r > 262143)
          r = 262143;
        if (g < 0)
          g = 0;
        else if (g > 262143)
          g = 262143;
        if (b < 0)
          b = 0;
        else if (b > 262143)
          b = 262143;
        // The shifts keep bits 10 to 17 of each channel, dividing by 1024 into 0..255; y=16 with
        // u=v=0 gives opaque black.
        rgb[yp] = (0xFF000000 | (0xFF0000 & r << 6) | (0xFF00 & g >> 2) | 0xFF & b >> 10);
      }
    }
  }
  
  private int getBitsPerPixel(int imageFormat)
  {
    try
    {
      int bpp = ImageFormat.getBitsPerPixel(imageFormat);
      return bpp;
    }
    catch (Exception e)
    {
    	PixelFormat pixelFormat = new PixelFormat();
    	PixelFormat.getPixelFormatInfo(imageFormat, pixelFormat);
      
      return pixelFormat.bitsPerPixel;
    }
  }
  
  /**
   * Returns 640x480 whenever listed; otherwise sizes within 0.1 of the w/h ratio compete for the
   * height nearest h, and if none qualify the nearest height overall wins. For w=1080, h=1920 the
   * target is 0.5625, so 1280x720 (ratio 1.78) is filtered out.
   */
  private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h)
  {

	// 优先使用640*480
	for (int loop=0; loop<sizes.size(); loop++) {
		Camera.Size size = sizes.get(loop);
		if (size.width == 640 && size.height == 480) {
			return size;
		}
	}
	
    double targetRatio = (double) w / h;
    Camera.Size optimalSize = null;
    double minDiff = 1.7976931348623157E+308D;
    
    if (sizes==null) {
    	return null;
    }
    
    for (Camera.Size size : sizes) {
    	if (Math.abs((double) size.width/size.height - targetRatio) > 0.1D) {
    		continue;
    	}
    	
    	if (Math.abs(size.height - h) < minDiff) {
    		optimalSize = size;
    		minDiff = Math.abs(size.height - h);
    	}
    }
    
    if (optimalSize == null) {
    	minDiff = 1.7976931348623157E+308D;
        for (Camera.Size size : sizes) {
	      if (Math.abs(size.height - h) < minDiff) {
	        optimalSize = size;
	        minDiff = Math.abs(size.height - h);
	      }
	    }
    }
    
    return optimalSize;
  }
  
  /**
   * Treats the average chroma pair as red when any of four threshold regions matches; cb=-20,
   * cr=70 matches the first, cb=5, cr=0 the last.
   */
  private boolean isRed(int cb, int cr)
  {
    new StringBuilder("cb = ").append(cb).append(",cr = ").append(cr);
    if (((cb < -8) && (cr > 65)) || ((cb < -110) && (cr > -90)) || ((cb < 0) && (cr > 40)) || ((cb > -10) && (cr > -10)))
      return true;
    return false;
  }
  
  /**
   * Decodes one frame and writes it as a PNG to RAW_IMG1.png, replacing earlier contents; any
   * exception ends the call silently.
   */
  public static void saveDebugImage(byte[] data, Camera camera)
  {
    try
    {
      File imageFile = StorageFiles.getImageFile("RAW_IMG1.png");
      FileOutputStream stream = new FileOutputStream(imageFile);
      int width = camera.getParameters().getPreviewSize().width;
      int height = camera.getParameters().getPreviewSize().height;
      int[] pixels = new int[width * height];
      decodeYUV420SP(pixels, data, width, height);
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      stream.close();
      return;
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * Runs only when the bounds changed; the preview is shown rotated 90 degrees, so its height
   * becomes the on-screen width, and without a preview size the layout's own dimensions are used
   * swapped.
   */
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
	  if ((changed) && (getChildCount() > 0))
	  {
      View child = getChildAt(0);
      int layoutWidth = right - left;
      int layoutHeight = bottom - top;
      int previewWidth = layoutHeight;
      int previewHeight = layoutWidth;
      if (this.mPreviewSize != null)
      {
        previewWidth = mPreviewSize.width;
        previewHeight = mPreviewSize.height;
      }
      // The preview is shown rotated by 90 degrees, so width and height are swapped
      if (layoutWidth * previewWidth > layoutHeight * previewHeight)
      {
    	  mScale = ((float) layoutHeight / previewWidth);
        int scaled = (int)(previewHeight * mScale);
        mYOffset = 0.0F;
        mXOffset = 0.0F;
        child.layout(0, 0, scaled, layoutHeight);
      }
      else
      {
    	  // Example: layout 1080x1920 with preview 640x480 gives 1080*640 < 1920*480, so scale =
    	  // 1080/480 = 2.25 and the child is 1080 wide by 1440 tall.
    	  mScale = ((float) layoutWidth / previewHeight);
        int scaled = (int)(previewWidth * mScale);
        mYOffset = 0.0F;
        mXOffset = 0.0F;
        child.layout(0, 0, layoutWidth, scaled);
      }
      // mFaceRegion must carry RelativeLayout.LayoutParams; it is resized to the ROI width and
      // height in pixels.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mFaceRegion.getLayoutParams();
      layoutParams.width = mROIWidth;
      layoutParams.height = mROIHeight;
      
      mFaceRegion.setLayoutParams(layoutParams);
      mFaceRegion.requestLayout();
    }
  }

  /**
   * Accepts the size the parent allows; once setCamera has loaded the supported sizes, each pass
   * also recomputes mPreviewSize.
   */
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    setMeasuredDimension(width, height);
    
    if (this.mSupportedPreviewSizes != null) {
    	mPreviewSize = getOptimalPreviewSize(this.mSupportedPreviewSizes, width, height);
    }
  }
  
  public final void onPreviewFrame(byte[] data, Camera camera) {
    long timeMillis = System.currentTimeMillis();
  
    if (lastTimeMillis > 0L) {
    	new StringBuilder("Heart Rate PreviewFrame Interval: ").append(timeMillis - lastTimeMillis).append(", framerate: ").append(frameRate);
    }

    lastTimeMillis = timeMillis;

    if (previewsCount == 0) {
    	previewsTimeMillis = timeMillis;
    }
    previewsCount++;

    // From the 21st frame, every fourth frame sets rate = (count-1)*1000/elapsed ms; the 24th
    // frame 1150 ms after the first gives 23000/1150 = 20 fps for the library.
    if ((previewsCount >= 21) && ((previewsCount & 0x3) == 0)) {
    	frameRate = (previewsCount - 1) * 1000.0F / (timeMillis - previewsTimeMillis);
    	mXinjingLib.handlerUpdatePreviewFreq(frameRate);
    }
    
    try {
    	preProcessData(data, 640, 480);
        processPreviewFrame(data, camera);
    } finally {
    	// The buffer returns to the camera in finally, even when processing throws, so the
    	// callback queue does not drain.
    	if (mCamera!=null) {
    		mCamera.addCallbackBuffer(data);
    	}
    }

  }
  
  // Returns true when no finger covering the camera is detected
  public final boolean preProcessData(byte[] previewData, int w, int h) {
	// Rows at multiples of h/4 and the last row are read in full, other rows only at columns 0,
	// w/4, w/2, 3w/4 and w-1; for 640x480 that is 5*640 + 475*5 = 5575, exactly sampleCount.
	int rowStep = h / 4;
	int lastRow = h - 1;
	int colStep = w / 4;
	int lastSampleCol = 3 * w / 4;
	int lastColStep = colStep - 1;
	float sampleCount = 5 * (w + h) - 25;
	float lumaSum = 0.0F;

	// Sample the luma plane along the border and the quarter lines
	for (int row = 0; row < h; row++) {
		int rowOffset = row * w;
		int col = 0;
		while (col < w) {
			int luma = 0xFF & previewData[(col + rowOffset)];
			lumaSum += luma;
			if ((row % rowStep != 0) && (row != lastRow)) {
				if (col == lastSampleCol) {
					col += lastColStep;
				} else {
					col += colStep;
				}
			} else {
				col++;
			}
		}
	}
	float averageLuma = lumaSum / sampleCount;

	// Chroma rows 0, h/4 and h/2-2 with byte columns 0, w/2 and w-2 give 9 samples; for 640x480
	// the rows are 0, 120, 238 and the columns 0, 320, 638.
	int chromaRows = h / 2;
	int halfWidth = w / 2;
	int quarterHeight = h / 4;

	int frameSize = h * w;
	int cbSum = 0;
	int crSum = 0;
	// Sample 3x3 points of the interleaved chroma plane
	int chromaRow = 0;
	while (chromaRow < chromaRows) {
		int chromaCol = 0;
		while (chromaCol < w) {
			int index = chromaRow * w + frameSize + chromaCol;
			// Java bytes are signed, so a stored 200 adds -56; the isRed thresholds work in this
			// signed range.
			cbSum += previewData[index];

			crSum += previewData[(index + 1)];

			if (chromaCol == 0) {
				chromaCol += halfWidth;
			} else {
				if (chromaCol == halfWidth) {
					chromaCol += halfWidth - 2;
				} else {
					chromaCol += 2;
				}
			}
		}
		if (chromaRow == 0) {
			chromaRow += quarterHeight;
		} else if (chromaRow == quarterHeight) {
			chromaRow += quarterHeight - 2;
		} else {
			chromaRow += 2;
		}
	}
	int cb = (int) (cbSum / 9.0F);
	int cr = (int) (crSum / 9.0F);
	// A frame fails when its average luma is at most 1.1 or its chroma is not red; it then counts
	// as invalid and clears bPressed.
	if ((averageLuma <= 1.1F) || (!isRed(cb, cr))) {
		this.mInvalideNum += 1;
		if (this.mInvalideNum > 0) {
			this.bPressed = false;
		}
		return true;
	} else {
		this.mInvalideNum = 0;
		this.bPressed = true;
	}
	return false;
}
  
  protected final void processPreviewFrame(byte[] fdata, Camera camera)
  {
    this.mXinjingLib.handleVideoFrame(fdata);
  }
  
  /**
   * Loads the supported sizes and calls requestLayout so onMeasure can pick mPreviewSize; returns
   * false only when reading parameters throws, and true for a null camera.
   */
  public final boolean setCamera(Camera camera) {
    mCamera = camera;
    if (mCamera != null)
    {
      boolean bRet = false;
      try
      {
        mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
        requestLayout();
      }
      catch (Exception e)
      {
        return bRet;
      }
    }
    return true;
  }
  
  public final void setEnableTorch(boolean enableTorch)
  {
    this.mEnableTorch = enableTorch;
  }
  
  public final void setMixMode(boolean mixMode)
  {
	  mXinjingLib.setIsMixMode(mixMode ? 1 : 0);
  }
  
  public final void setRunning(boolean running)
  {
    mXinjingLib.setIsRunning(running ? 1 : 0);
    previewsCount = 0;
  }
  
  /**
   * Requires setCamera first; with a null camera the first call throws, the exception is swallowed
   * and no preview starts.
   */
  public final void startPreviewCamera()
  {
    try
    {
      mCamera.setDisplayOrientation(90);
      mCamera.setPreviewDisplay(this.mHolder);
      int bitsPerPixel = getBitsPerPixel(mCamera.getParameters().getPreviewFormat());
      // Rounds up to whole bytes: a 12-bit format such as NV21 becomes 16, so each buffer holds
      // 640*480*2 = 614400 bytes.
      if (bitsPerPixel % 8 != 0)
        bitsPerPixel = 8 * (1 + bitsPerPixel / 8);

      Camera.Parameters parameters = this.mCamera.getParameters();
      List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
      for (int[] range : fpsRanges) {
    	  String.format("xxxx Range: %d-%d", range[0], range[1]);
      }
    	
      parameters.getSupportedPreviewSizes();
      parameters.setPreviewSize(640, 480);
      int lastIndex = fpsRanges.size()-1;
      int lastRange[] = fpsRanges.get(lastIndex);
      String.format("xxxx lastRange: %d-%d", lastRange[0], lastRange[1]);
 
      this.mCamera.setParameters(parameters);
      int bufferSize = (640 * 480) * bitsPerPixel / 8;
      // Three buffers let the camera fill one while others are still being processed;
      // onPreviewFrame returns each after use.
      this.mCamera.addCallbackBuffer(new byte[bufferSize]);
      this.mCamera.addCallbackBuffer(new byte[bufferSize]);
      this.mCamera.addCallbackBuffer(new byte[bufferSize]);
      this.mCamera.startPreview();
      this.mCamera.setPreviewCallbackWithBuffer(this);
      
      int[] outParams = new int[2];
      mCamera.getParameters().getPreviewFpsRange(outParams);
      
      mXinjingLib.setIsRunning(1);
      setRunning(true);
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * Applies mPreviewSize and, if enabled, torch mode, then restarts the preview; mCamera and
   * mPreviewSize must both be set by then.
   */
  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    Camera.Parameters params = mCamera.getParameters();
    params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
    if (this.mEnableTorch)
      params.setFlashMode("torch");
    requestLayout();
    
    mCamera.setParameters(params);
    mCamera.startPreview();
  }
  
  public final void surfaceCreated(SurfaceHolder holder)
  {
    try
    {
      if (mCamera != null)
        this.mCamera.setPreviewDisplay(holder);
      return;
    }
    catch (IOException e)
    {
    }
  }
  
  public final void surfaceDestroyed(SurfaceHolder holder)
  {
    if (mCamera != null)
    	mCamera.stopPreview();
  }
  
  /**
   * Uses the mPreviewSize from the last measure pass, since setCamera's requestLayout has not run
   * yet; unlike startPreviewCamera it neither starts the preview nor queues buffers.
   */
  public final void switchCamera(Camera camera)
  {
    setCamera(camera);
    
    try
    {
      camera.setPreviewDisplay(mHolder);
    }
    catch (IOException e)
    {
    }
    Camera.Parameters parameters = camera.getParameters();
    parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
    if (this.mEnableTorch)
      parameters.setFlashMode("torch");
    requestLayout();
    camera.setParameters(parameters);
    
  }
}
