package com.cyvinex.ssa;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.UUID;

/// Agent is the part of the SensicStream Agent that takes care of the communication between the SDK and the SensicStream Agent.
public class Agent {
  @NonNull
  private final Timer timer;
  private int index;
  private Event initEvent;
  private final SSA ssa;
  private String presentationId;
  private final String mediaId;
  private final Integer playerId;
  private String contentId = "";

  Agent(SSA ssa, String mediaId, Integer playerId) {
    this.ssa = ssa;
    this.mediaId = mediaId;
    this.playerId = playerId;
    this.timer = new Timer();
  }

  /**
   * Builds an Interrupt event stamped with the current view time and content id; the index is
   * assigned only when it is sent.
   */
  private void trackEvent(Event.Type type, boolean skipped) {
    trackEvent(new Event(presentationId, mediaId, type)
            .withTime(timer.getTimeInSeconds())
            .withContentId(contentId)
            .withSkip(skipped));
  }

  private void trackEvent(Event event) {
    // Index counts events sent in this presentation, starting at 0; notifyPlay reads index == 0 as
    // "Init not yet sent".
    ssa.trackEvent(event.withIndex(index++));
  }

  public String getMediaId() {
    return mediaId;
  }

  public Integer getPlayerId() {
    return playerId;
  }

  /**
   * Instruction not to count the following time as view time.
   */
  public void notifyIdle() {
    if (presentationId == null) {
      Log.e("SSA", "notifyIdle called before notifyLoaded. Ignoring event");
      return;
    }

    // An Interrupt goes out only when pause() returns true.
    if (timer.pause()) {
      trackEvent(Event.Type.Interrupt, false);
    }
  }

  /**
   * Start a new presentation. Initialization Event is not sent out immediately, but only once the media is actually started to be viewed.
   *
   * @param contentId provided by customer outside the library
   * @param customParams validated against the custom parameters of the configuration.
   */
  public void notifyLoaded(String contentId, Map<String, Object> customParams) {
    // A presentation still open is closed with an Interrupt before the new one replaces it.
    if (presentationId != null) {
      notifyIdle();
    }

    this.contentId = contentId;
    presentationId = UUID.randomUUID().toString();
    // Resetting to 0 makes the next notifyPlay send initEvent, which then takes index 0.
    index = 0;

    timer.reset();
    // Held back with view time 0 until the first play.
    initEvent = new Event(presentationId, mediaId, Event.Type.Init)
            .withContentId(contentId)
            .withCustomParameters(customParams)
            .withTime(0);
  }

  public void notifyLoaded(String contentId) {
    notifyLoaded(contentId, null);
  }

  /**
   * Instruction to count the following time as view time.
   */
  public void notifyPlay() {
    if (presentationId == null) {
      Log.e("SSA", "notifyPlay called before notifyLoaded. Ignoring event");
      return;
    }

    timer.resume();
    if (index == 0) { // first play after notifyLoaded sends the init event
      trackEvent(initEvent);
    }
  }

  /**
   * Marks the current view as skipped and resets the view time.
   */
  public void notifySkipped() {
    if (presentationId == null) {
      Log.e("SSA", "notifySkipped called before notifyLoaded. Ignoring event");
      return;
    }

    // Pausing first freezes the time that goes into the Interrupt. Resetting afterwards makes the
    // next view count from 0. The index is kept, so the next play sends no new Init.
    timer.pause();
    trackEvent(Event.Type.Interrupt, true);
    timer.reset();
  }
}
