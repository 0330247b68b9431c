/*
 * Stand-in for the iknet Bluetooth blood-pressure meter SDK (com.iknet.iknetbluetoothlibrary.BluetoothManager).
 * There is no meter here. The meter is the first device paired with the phone's Bluetooth adapter (a test pairs one
 * through Robolectric's ShadowBluetoothAdapter.setBondedDevices): connect finds it, connects and starts measuring.
 * What the meter sends, a test hands in: deliverBattery(millivolts), deliverResult(high, low, pulse).
 */
package com.iknet.iknetbluetoothlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothManager {
    private static BluetoothManager sInstance;
    private static OnBTMeasureListener sListener;
    private static boolean sConnected;
    private static boolean sMeasuring;

    private BluetoothAdapter mAdapter;

    public static synchronized BluetoothManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BluetoothManager();
        }
        return sInstance;
    }

    public static boolean isConnected() {
        return sConnected;
    }

    public void init() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void connect(OnBTMeasureListener listener) {
        sListener = listener;
        List<BluetoothDevice> found = new ArrayList<BluetoothDevice>();
        Set<BluetoothDevice> paired = mAdapter == null ? null : mAdapter.getBondedDevices();
        if (paired != null) {
            found.addAll(paired);
        }
        listener.a(found);
        if (!found.isEmpty()) {
            sConnected = true;
            sMeasuring = true;
            listener.a(true, found.get(0));
        }
    }

    public void startMeasure() {
        sMeasuring = sConnected;
    }

    public void stopMeasure() {
        sMeasuring = false;
    }

    public void release() {
        sConnected = false;
        sMeasuring = false;
        sListener = null;
    }

    /** The meter reports its battery level (millivolts) while connected. */
    public static void deliverBattery(String millivolts) {
        if (sConnected) {
            sListener.a(millivolts);
        }
    }

    /** The meter finishes a measurement: the pulse, then the reading. */
    public static void deliverResult(int high, int low, int pulse) {
        if (sMeasuring) {
            sMeasuring = false;
            sListener.b(String.valueOf(pulse));
            sListener.a(new x(low, high, pulse));
        }
    }
}
