/*
 * Stand-in for the iknet Bluetooth blood-pressure meter SDK's obfuscated reading x: a() low (diastolic),
 * b() high (systolic), c() pulse.
 */
package com.iknet.iknetbluetoothlibrary;

public class x {
    private final int mLow;
    private final int mHigh;
    private final int mPulse;

    x(int low, int high, int pulse) {
        mLow = low;
        mHigh = high;
        mPulse = pulse;
    }

    public int a() {
        return mLow;
    }

    public int b() {
        return mHigh;
    }

    public int c() {
        return mPulse;
    }
}
