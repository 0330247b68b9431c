/*
 * Sender for ReportCache files: when sendFile returns true or throws, the file is deleted.
 */
package com.talmetec.sdk;

import java.io.File;

public abstract interface CacheSendCallback {
  public abstract void onStart();

  public abstract boolean sendFile(File file);

  public abstract void onFinish();
}
