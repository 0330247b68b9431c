/*
 * Stand-in for the iknet Bluetooth blood-pressure meter SDK's listener (obfuscated method names, as the app calls
 * them): a() measurement failed, a(connected, device), a(devices) scan done, a(battery), b(pulse) while measuring,
 * a(result) measured, b() disconnected.
 */
package com.iknet.iknetbluetoothlibrary;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface OnBTMeasureListener {
    void a();

    void a(boolean connected, BluetoothDevice device);

    void a(List<BluetoothDevice> devices);

    void a(String battery);

    void b(String pulse);

    void a(x result);

    void b();
}
