package com.fennonex.cardioface;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.AppTestBase;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.account.AccountInfo;


import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Tests of the camera measurements: a back and a front camera with a torch, an empty database, nobody logged in;
 * frames are 640x480 NV21 handed to the screen's PreviewView 20 a second of the clock.
 */
public abstract class CameraTestBase extends AppTestBase {

    @Before
    public void cameraAndDatabase() {
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Camera 0 faces back and camera 1 faces front, matching CameraInfo's facing values 0
            // and 1.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // A fresh, empty AccountInfo in the app means nobody is logged in.
        ReflectionHelpers.setField(BloodApp.getInstance(), "mMe", new AccountInfo());
    }

    /**
     * Frames are cached by rounded level and colour, so each distinct level is built once instead
     * of allocating 460800 bytes per frame.
     */
    private static final HashMap<String, byte[]> FRAMES = new HashMap<String, byte[]>();

    /** One frame: the ROI (and the rest) at this luma, with reddish chroma when red (a finger on the torch). */
    protected static byte[] frame(double luma, boolean red) {
        // Luma is rounded both for the key and for the fill, so 119.6 and 120.4 share the frame of
        // 120.
        String key = Math.round(luma) + (red ? "r" : "g");
        if (FRAMES.containsKey(key)) {
            return FRAMES.get(key);
        }
        // NV21 layout: 307200 luma bytes, then 153600 bytes of interleaved V,U pairs for the
        // 320x240 chroma.
        byte[] f = new byte[640 * 480 * 3 / 2];
        // The returned array is shared through the cache, so callers must not change it.
        FRAMES.put(key, f);
        Arrays.fill(f, 0, 640 * 480, (byte) Math.round(luma));
        for (int i = 640 * 480; i < f.length; i += 2) {
            f[i] = (byte) (red ? 200 : 120);     // V
            f[i + 1] = (byte) (red ? 100 : 130); // U
        }
        return f;
    }

    /**
     * Hands the preview `seconds` of frames whose level pulses `perMinute` times a minute (0: steady) by `amp`,
     * plus noise of `noise` (uniform, seeded); the clock moves 50 ms a frame.
     */
    protected static void feed(View screen, double seconds, double perMinute, double amp, double noise, boolean red) {
        java.util.Random random = new java.util.Random(1);
        // 20 frames per second, so 10 seconds is 200 frames.
        for (int i = 0; i < seconds * 20; i++) {
            PreviewView preview = preview(screen);
            // Stops early once the measurement has taken its preview off screen.
            if (preview == null) {
                return;
            }
            double t = i / 20.0;
            // The level centres on 120: at 60 per minute and amp 10 it swings 110..130 once a
            // second, and noise 4 adds up to ±2.
            double level = 120 + amp * Math.sin(2 * Math.PI * perMinute / 60 * t) + noise * (random.nextDouble() - 0.5);
            preview.onPreviewFrame(frame(level, red), null);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** The preview view the measurement put on screen, or null. */
    protected static PreviewView preview(View view) {
        if (view instanceof PreviewView) {
            return (PreviewView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PreviewView p = preview(((ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The activity the screen started last (by class or by one of the app's actions). */
    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
