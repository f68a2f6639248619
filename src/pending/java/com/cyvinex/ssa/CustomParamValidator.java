package com.cyvinex.ssa;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Checks custom parameters against the regex that the config defines for each name.
 */
class CustomParamValidator {
  private final Config config;

  public CustomParamValidator(Config config) {
    this.config = config;
  }

  /*
    Checks if all custom parameters defined in the config are present in the input hash
    and validates these parameters with the regular expressions.
  */
  private boolean areParametersValid(Map<String, Object> inputParams) {
    if (!config.isValid()) {
      return false;
    }

    for (Config.CustomParam param : config.customParams) {
      String key = param.name;
      if (!inputParams.containsKey(key) || !isParameterValid(key, inputParams.get(key))) {
        return false;
      }
    }
    return true;
  }

  @Nullable
  private String getValidationForName(String paramName) {
    // If two entries share a name, the first one's validation wins.
    if (paramName == null) {
      return null;
    }
    List<Config.CustomParam> customParams = config.customParams;
    if (customParams == null) {
      return null;
    }
    for (Config.CustomParam param : customParams) {
      if (paramName.equals(param.name)) {
        return param.validation;
      }
    }
    return null;
  }

  /*
    Checks if customParam is a custom parameter defined in the config and validates it
    with a regular expression.
  */
  public boolean isParameterValid(String paramName, Object value) {
    if (!config.isValid()) {
      return false;
    }
    String validation = getValidationForName(paramName);
    if(validation == null) {
      return false;
    }
    try {
      Pattern pattern = Pattern.compile(validation);
      Matcher matcher = pattern.matcher(String.valueOf(value));
      return matcher.matches();
    } catch (PatternSyntaxException e) {
      Log.e("SensicStreamAgent", String.format("Invalid regex pattern %s for %s", validation, paramName));
      return false;
    }
  }

  /**
   * The result keeps only names defined in the config and not in filterNames. An invalid config
   * gives an empty result.
   */
  public ValidationResult validate(Map<String, Object> params, Set<String> filterNames) {
    ValidationResult result = new ValidationResult();
    if (!config.isValid()) {
      return result;
    }
    if (params == null) {
      params = Collections.emptyMap();
    }
    if (filterNames == null) {
      filterNames = Collections.emptySet();
    }
    for (Map.Entry<String, Object> param : params.entrySet()) {
      String key = param.getKey();
      Object value = param.getValue();

      if (getValidationForName(key) == null) {
        continue;
      }

      // we add all allowed non-system parameters which are NOT excluded from filtering
      if (filterNames.contains(key)) {
        continue;
      }

      // An invalid value is still added; it only marks the whole result invalid.
      if (!isParameterValid(key, value)) {
        result.setInvalid();
      }

      result.put(key, value);
    }
    return result;
  }
}
