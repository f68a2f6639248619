/*
 * Holds the tracker configuration parsed from JSON and decides whether it is usable and still
 * fresh. createFromJson never returns null: null, empty or unparseable input yields a default
 * instance whose string fields are null, so isValid reports false for it. Expiry is counted from
 * the moment the instance was created.
 */
package com.cyvinex.ssa;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Instrumented
class Config {
  String tech;
  String project;
  String projectVersion;
  String version;
  String trackingUrl;
  String suiUrl;
  boolean enabled;
  List<CustomParam> customParams = new LinkedList<>();
  SystemParams systemParams = new SystemParams();
  private long instantiationTimestamp = System.currentTimeMillis();
  /**
   * Lifetime in hours, clamped to 1..99 before use, so an absent value of zero still means one
   * hour.
   */
  private int refreshConfig;

  class SystemParams {
    boolean useragent;
    boolean lang;
    boolean referer;
    boolean os;
    boolean version;

  }

  class CustomParam {
    String name;
    String validation;

  }

  @NonNull
  static Config createFromJson(@NonNull String json) {
    if (json == null || json.isEmpty()) {
      return new Config();
    }
    try {
      return GsonInstrumentation.fromJson(new Gson(), json, Config.class);
    } catch (RuntimeException e) {
      Log.e("SensicStreamAgent", "Could not parse configuration", e);
      return new Config();
    }
  }

  private long getExpirationTimestamp() {
    // Example: refreshConfig 0 becomes 1, 150 becomes 99 and 24 stays 24; that many hours are
    // added to the creation time.
    int normalizedRefreshConfig = Math.min(Math.max(refreshConfig, 1), 99);
    return instantiationTimestamp + TimeUnit.HOURS.toMillis(normalizedRefreshConfig);
  }

  boolean hasExpired() {
    long now = System.currentTimeMillis();
    return now > getExpirationTimestamp();
  }

  boolean isValid() {
    return !TextUtils.isEmpty(tech) && !TextUtils.isEmpty(project) && !TextUtils.isEmpty(version)
            && !TextUtils.isEmpty(trackingUrl) && !TextUtils.isEmpty(suiUrl);
  }
}
