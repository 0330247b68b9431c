/*
 * Stand-in for the iknet Bluetooth blood-pressure meter SDK's obfuscated listener type q, which the app implements:
 * an OnBTMeasureListener.
 */
package com.iknet.iknetbluetoothlibrary;

public interface q extends OnBTMeasureListener {
}
