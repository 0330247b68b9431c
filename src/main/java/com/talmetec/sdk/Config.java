/*
 * Holds process-wide SDK settings in static fields that other classes read and write directly. The
 * device ID and secondary ID are fetched from NetworkUtil on first request and cached. The setters
 * overwrite the cache, and a null result is fetched again on the next call.
 */
package com.talmetec.sdk;

import android.content.Context;

import app.analytics.NetworkUtil;

public final class Config {
  public static String appKey = null;
  public static boolean autoActivate = true;
  private static String cachedDeviceId = null;
  private static String cachedSecondaryId = null;
  public static String channel = null;
  public static boolean crashCollect = true;
  public static boolean debugMode = false;
  public static int sdkVariant;
  public static boolean logEnabled = true;
  public static String glRenderer = "";
  public static String glVendor = "";
  public static boolean sessionTracking = true;
  public static int sessionTimeoutMs;
  public static long sessionIntervalMs = 30000L;
  private static double[] location = null;

  public static String getSdkVersion() {
    String version;
    // Variant 1 reports the four-part version string, and any other value reports the three-part
    // one.
    if (sdkVariant == 1)
      version = "5.4.1.0";
    else
      version = "5.4.1";
    return version;
  }

  public static String getCachedDeviceId(Context context) {
    if (cachedDeviceId == null)
      cachedDeviceId = NetworkUtil.getDeviceId(context);
    return cachedDeviceId;
  }

  private static void setLocation(double longitude, double latitude) {
    // Allocated on first use. Index 0 holds longitude and index 1 latitude. getLocation returns
    // this same array, or null before any call.
    if (location == null)
      location = new double[2];
    location[0] = longitude;
    location[1] = latitude;
  }

  private static void setSessionTimeout(long seconds) {
    // The cast applies to seconds before the multiply, so the product is computed in int
    // arithmetic; 30 seconds gives 30000.
    sessionTimeoutMs = (int)seconds * 1000;
  }

  public static void setCachedDeviceId(String deviceId) {
    cachedDeviceId = deviceId;
  }

  private static void setDebugMode(boolean isDebug) {
    debugMode = isDebug;
  }

  public static String getCachedSecondaryId(Context context) {
    if (cachedSecondaryId == null)
      cachedSecondaryId = NetworkUtil.getSecondaryId(context);
    return cachedSecondaryId;
  }

  public static void setCachedSecondaryId(String secondaryId) {
    cachedSecondaryId = secondaryId;
  }

  public static double[] getLocation() {
    return location;
  }
}
