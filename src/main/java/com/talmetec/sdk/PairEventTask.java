/*
 * When run, forwards one key-value pair to the Tracker's eventHandler; BaseTask.run catches its
 * exceptions.
 */
package com.talmetec.sdk;

final class PairEventTask extends BaseTask {
  final String key;
  final String value;
  final Tracker core;

  PairEventTask(Tracker core, String key, String value) {
    this.core = core;
    this.key = key;
    this.value = value;
  }

  @Override
  public final void execute() {
    core.eventHandler.handleKeyValue(key, value);
  }
}
