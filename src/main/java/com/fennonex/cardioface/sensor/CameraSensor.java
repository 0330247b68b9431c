/*
 * Opens the device camera on a background thread and, once a preview surface exists, streams
 * preview frames into a HeartRateDetector that reports to the SensorListener. Both start and stop
 * hand their work to a new thread and share the inOperation flag, so a call made while another is
 * pending returns false, and the worker clears the flag when it finishes. Frames land in two
 * preallocated buffers sized for one frame, and each buffer is handed back to the camera once the
 * detector has read it. isRunning only checks that a camera object is held.
 */
package com.fennonex.cardioface.sensor;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.fennonex.cardioface.sensor.detect.FrameProcessor;
import com.fennonex.cardioface.sensor.detect.HeartRateDetector;

import java.lang.reflect.Method;

public final class CameraSensor extends AbstractSensor implements
		Camera.PreviewCallback, SurfaceHolder.Callback {

	protected static final boolean FALSE_RUN = false;
	/**
	 * This is the delay in milliseconds before startFalseRun's first fake tick. FalseRunHandler
	 * repeats with its own 1000L literal.
	 */
	private static final long FALSE_RUN_CALLBACK_PERIOD = 1000;
	protected static final String FOCUS_MODE_INFINITY = "infinity";

	protected static final int TARGET_FPS = 10;

	private Camera camera;
	private FrameLayout surfaceViewContainer;
	/**
	 * Receives every preview frame together with the preview size.
	 */
	private FrameProcessor reader;
	private int previewViewWidth, previewViewHeight;
	/**
	 * Set by the first frame and read only by initSurfaceView.
	 */
	private boolean receivedData;
	
	/**
	 * Read back from the camera parameters in startCameraPreview and passed with each frame to the
	 * detector.
	 */
	private int previewWidth, previewHeight;

	private Method addCallbackBuffer;

	/**
	 * While true, FalseRunHandler keeps sending a fixed update every second. Clearing it ends that
	 * loop at the next message.
	 */
	boolean falseRun = false;
	Handler handler = new FalseRunHandler(this);
	/**
	 * Shared guard with CameraStartRunnable and CameraStopRunnable, which reset it when their work
	 * is done.
	 */
	boolean inOperation = false;

	private Handler surfaceInitHandler = new SurfaceInitHandler(
			this);

	public CameraSensor(Context ctx, SensorListener callback, FrameLayout surfaceViewContainer) {
		super(ctx, callback);
		this.surfaceViewContainer = surfaceViewContainer;
		reader = new HeartRateDetector(callback);
		previewViewWidth = 1;
		previewViewHeight = 1;
	}

	private boolean addBuffer(Camera camera, byte[] buffer) {
		camera.addCallbackBuffer(buffer);
		return true;
	}

	/**
	 * Asks ImageFormat first and, only if that throws, fills PixelFormat info for the same format
	 * code.
	 */
	private int getBitsPerPixel(int format) {
		int bitsperpixel = 0;
		try {
			bitsperpixel = ImageFormat.getBitsPerPixel(format);
		} catch (Exception e) {
			// fall back to PixelFormat for formats ImageFormat does not know
			PixelFormat localPixelFormat = new PixelFormat();
			PixelFormat.getPixelFormatInfo(format, localPixelFormat);
			bitsperpixel = localPixelFormat.bitsPerPixel;

		}
		return bitsperpixel;
	}

	final void initSurfaceView() {
		if (camera != null && receivedData) {
		}
	}

	private boolean setPreviewCallback(Camera cameraInstance,
			Camera.PreviewCallback previewCallback) {
		try {
			Method method = Camera.class.getMethod(
					"setPreviewCallbackWithBuffer", SurfaceHolder.Callback.class);
			addCallbackBuffer = Camera.class.getMethod("addCallbackBuffer",
					byte[].class);
			method.invoke(cameraInstance, previewCallback);
			return true;
		} catch (Exception e) {
			addCallbackBuffer = null;
			return false;
		}
	}

	/**
	 * Frame buffer size is the pixel count times the bits per pixel rounded up to a whole byte,
	 * divided by 8. For a 12-bit format the rounding gives 16, so a 640x480 preview gets two
	 * buffers of 640*480*16/8 = 614400 bytes each.
	 */
	private void startCameraPreview(SurfaceHolder holder) {
		if (camera != null && holder != null) {
			try {
				camera.setPreviewDisplay(holder);
				// In buffered callback mode the camera delivers frames only into buffers queued
				// with addCallbackBuffer, which is why two buffers are queued below.
				camera.setPreviewCallbackWithBuffer(this);
			} catch (Exception e) {
			}
			int bitsPerPixel = getBitsPerPixel(camera.getParameters()
					.getPreviewFormat());
			if (bitsPerPixel % 8 != 0) {
				bitsPerPixel = (bitsPerPixel / 8 + 1) * 8;
			}
			Camera.Parameters camPars = camera.getParameters();
			Camera.Size currentSize = camPars.getPreviewSize();
			previewWidth = currentSize.width;
			previewHeight = currentSize.height;
			camPars.setPreviewSize(previewWidth, previewHeight);
			camera.setParameters(camPars);
			// size in bytes of one preview frame
			bitsPerPixel = (previewWidth * previewHeight) * bitsPerPixel
					/ 8;
			// Two buffers let the camera fill one while the detector reads the other. With none
			// queued, the camera drops frames.
			camera.addCallbackBuffer(new byte[bitsPerPixel]);
			camera.addCallbackBuffer(new byte[bitsPerPixel]);

		}

	}

	private void startFalseRun() {
		// The flag check keeps a second call from starting a second message loop.
		if (!falseRun) {
			falseRun = true;
			handler.sendEmptyMessageDelayed(0, FALSE_RUN_CALLBACK_PERIOD);
		}
	}

	private void stopFalseRun() {
		falseRun = false;
	}

	final void stopInternal() {
	}

	@Override
	public final boolean isRunning() {
		return camera != null;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		if (!receivedData) {
			receivedData = true;
		}

		reader.pushData(data, previewWidth, previewHeight);
		// The array goes back to the camera only after pushData returns, because the camera will
		// overwrite it with a later frame.
		camera.addCallbackBuffer(data);
	}

	@Override
	public final boolean start() {
		if (!inOperation) {
			inOperation = true;
			new Thread(new CameraStartRunnable(this)).start();
			return true;
		} else {
			return false;
		}
	}

	public final void startInternal(boolean isRetry, boolean streamCallback) {
		final int cameraCount = Camera.getNumberOfCameras();
		Camera.CameraInfo info = new Camera.CameraInfo();

		// reads each camera's info; the facing value is not used
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, info);
			int facing = info.facing;
		}

		// Camera.open() opens the first back-facing camera and returns null if there is none,
		// which leaves isRunning false. Because this runs on a plain thread without a Looper, the
		// camera delivers its callbacks on the main looper.
		camera = Camera.open();
		initSurfaceView();
	}

	/**
	 * This uses the same inOperation flag as start, so a stop requested while a start is still
	 * opening the camera returns false.
	 */
	@Override
	public final boolean stop() {
		if (!inOperation) {
			inOperation = true;
			new Thread(new CameraStopRunnable(this)).start();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Size changes are ignored, so the buffers keep the size computed when the surface was
	 * created.
	 */
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public final void surfaceCreated(SurfaceHolder arg0) {
		// The preview starts only if the camera is already open when the surface is created.
		// Nothing here starts it if the surface comes first.
		if (camera != null) {
			startCameraPreview(arg0);
		}
		try {
			camera.setPreviewDisplay(arg0);

		} catch (Exception e) {
		}

	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder arg0) {
	}

}
