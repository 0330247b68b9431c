/*
 * Runs execute() as a Runnable, printing and swallowing any Throwable so none escapes run().
 */
package com.talmetec.sdk;

public abstract class BaseTask implements Runnable {
  public abstract void execute();

  @Override
  public void run() {
    try {
      execute();
    } catch (Throwable localThrowable) {
      localThrowable.printStackTrace();
    }
  }
}
