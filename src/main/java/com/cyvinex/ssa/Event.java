/*
 * Describes one tracking event as a map of short parameter keys to values. The map is built by
 * chaining with-methods, each of which changes and returns the same instance. The constructor
 * fills the type and presentation keys. Custom parameters are kept apart from params rather than
 * merged into it.
 */
package com.cyvinex.ssa;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

class Event {
  private static final String TYPE = "ty";

  private static final String PRESENTATION_ID = "pr";

  private static final String VIEWTIME = "vt";

  private static final String CONTENT_ID = "c";

  private static final String SKIPPED = "sk";

  private static final String INDEX = "no";

  enum Type {
    Init("I"), Interrupt("E");

    Type(String id) {
      this.id = id;
    }

    final String id;
  }

  @NonNull final Map<String, Object> params;

  @NonNull final Event.Type type;

  /**
   * Null when none were supplied; RequestBuilder reads these only for Init events.
   */
  @Nullable Map<String, Object> customParams;

  @NonNull final String mediaId;

  Event(@NonNull String presentationId, @NonNull String mediaId, @NonNull Type type) {
    this.type = type;
    this.mediaId = mediaId;
    params = new HashMap<>(3);
    params.put(Event.TYPE, type.id);
    params.put(Event.PRESENTATION_ID, presentationId);
  }

  Event withTime(double second) {
    params.put(Event.VIEWTIME, second);
    return this;
  }

  Event withSkip(boolean skip) {
    // A false flag leaves the key out rather than writing 0.
    if(skip) {
      params.put(Event.SKIPPED, 1);
    }
    return this;
  }


  Event withContentId(String contentId) {
    params.put(Event.CONTENT_ID, contentId);
    return this;
  }

  Event withCustomParameters(Map<String, Object> customParams) {
    this.customParams = customParams;
    return this;
  }

  Event withIndex(int index) {
    params.put(Event.INDEX, index);
    return this;
  }
}
