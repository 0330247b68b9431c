/*
 * When run, carries an event ID, parameter map and label to the Tracker's eventHandler;
 * BaseTask.run catches anything handleMapEvent throws.
 */
package com.talmetec.sdk;

import java.util.HashMap;

final class MapEventTask extends BaseTask {
  final String eventId;
  final HashMap eventParams;
  final String eventLabel;
  final Tracker core;

  MapEventTask(Tracker core, String eventId, HashMap eventParams, String eventLabel) {
    this.core = core;
    this.eventId = eventId;
    this.eventParams = eventParams;
    this.eventLabel = eventLabel;
  }

  @Override
  public final void execute() {
    core.eventHandler.handleMapEvent(eventId, eventParams, eventLabel);
  }
}
