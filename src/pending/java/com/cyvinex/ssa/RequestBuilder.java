/*
 * Turns an Event into a form-encoded POST body. build adds fields in a fixed order through
 * DistinctFormEncodingBuilder, which keeps only the first value for each key, so earlier sources
 * win. The order is event params first, then project, media, tech and the SUI JSON, then system
 * params, and last, for Init events only, the validated custom params. The version string is
 * computed once, at construction.
 */
package com.cyvinex.ssa;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

class RequestBuilder {
  @NonNull private final CustomParamValidator validator;
  @NonNull private Config config;
  @NonNull private String version;

  RequestBuilder(@NonNull Config config) {
    this.config = config;
    this.validator = new CustomParamValidator(config);
    this.version = buildVersion();
  }

  private void addCustomParameters(@NonNull Event event, DistinctFormEncodingBuilder builder) {
    // getNames returns the builder's live set, so the names added here also block any later add
    // with those keys. System params must therefore be added before this runs.
    HashSet<String> filterNames = builder.getNames();
    // System keys are reserved even when their config flag is off, so a custom parameter named l
    // or ua is never sent.
    filterNames.add("ua");
    filterNames.add("l");
    filterNames.add("r");
    filterNames.add("o");
    filterNames.add("v");
    filterNames.add("d");

    ValidationResult validationResult = validator.validate(event.customParams, filterNames);
    for (Map.Entry<String, Object>param : validationResult.allowedCustomParams.entrySet()) {
      builder.add(param.getKey(), String.valueOf(param.getValue()));
    }

    // Allowed parameters are sent even when some fail their pattern; the request is then also
    // flagged with invalid=true.
    if(!validationResult.areAllowedCustomParamsValid) {
      builder.add("invalid","true");
    }
  }

  private void addParameters(@NonNull Event event, DistinctFormEncodingBuilder builder) {
    for (Map.Entry<String, Object>param : event.params.entrySet()) {
      builder.add(param.getKey(), String.valueOf(param.getValue()));
    }
  }

  private void addSystemParams(DistinctFormEncodingBuilder builder, SystemInfo systemInfo) {
    if (config.systemParams.useragent) {
      String dimensions = buildUserAgent(systemInfo);
      builder.add("ua", dimensions);
    }

    if (config.systemParams.lang) {
      builder.add("l", systemInfo.languageCode);
    }

    if (config.systemParams.referer) {
      builder.add("r","ssaapp:" + systemInfo.appId);
    }

    if (config.systemParams.os) {
      builder.add("o", systemInfo.os);
    }

    if (config.systemParams.version) {
      builder.add("v", version);
    }

    // Device type is sent regardless of the systemParams flags.
    builder.add("d", systemInfo.deviceType.toString());
  }

  private String buildUserAgent(SystemInfo systemInfo) {
    // Locale.US keeps the digits ASCII. For example, os Android, osVersion 13, a 1080x2400 display
    // and language de give "Android 13/1080x2400/de".
    return String.format(Locale.US, "%s %s/%dx%d/%s",
      systemInfo.os,
      systemInfo.osVersion,
      systemInfo.displaySize.x,
      systemInfo.displaySize.y,
      systemInfo.languageCode);
  }

  private String buildVersion() {
    // Project version, a fixed literal and the config version are joined by slashes; a null field
    // is written as "null".
    return String.format("%s/%s/%s", config.projectVersion, "1.8.1", config.version);
  }

  private class DistinctFormEncodingBuilder {
    private FormBody.Builder delegate;
    private HashSet<String> names;

    DistinctFormEncodingBuilder() {
      delegate = new FormBody.Builder();
      names = new HashSet<>();
    }

    private HashSet<String> getNames() {
      return names;
    }

    public DistinctFormEncodingBuilder add(String key, String value) {
      if (names.contains(key)) {
        return this;
      }

      names.add(key);
      delegate.add(key, value);
      return this;
    }

    public RequestBody build() {
      return delegate.build();
    }
  }

  @NonNull RequestBody build(@NonNull Event event, @NonNull SystemInfo systemInfo, @NonNull SUI sui) {
    DistinctFormEncodingBuilder builder = new DistinctFormEncodingBuilder();
    addParameters(event, builder);
    builder.add("p", config.project);
    builder.add("m", event.mediaId);
    builder.add("t", config.tech);
    if (sui.isValid()) {
      builder.add("cu", sui.getOriginJson());
    }
    addSystemParams(builder, systemInfo);

    if (event.type == Event.Type.Init) {
      addCustomParameters(event, builder);
    }
    return builder.build();
  }
}
