package com.valnedor.sg.channel8news.utils

import android.os.Build

import java.security.SecureRandom

/** Picks the ad group for the Adomik split test. */
fun adomikSplitAdGroup(
  sdkVersion: Int = Build.VERSION.SDK_INT,
  randomGenerator: () -> Double = { randomNum() }
): String {
  // Devices below Lollipop always get "ad_opt".
  if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
    return "ad_opt"
  }
  val value = randomGenerator()
  // Example: 0.042 gives "ad_ex4", so groups run "ad_ex0" to "ad_ex8"; 0.09 up to 0.1 gives
  // "ad_bc".
  return when {
    /** Values below 0.09 go to the experiment group, suffixed with their percentile. */
    value < 0.09 -> "ad_ex".let { prefix ->
      val percentage = (value * 100).toInt()
      "$prefix$percentage"
    }
    value < 0.1 -> "ad_bc"
    else -> "ad_opt"
  }
}

private fun randomNum(): Double {
  return SecureRandom().nextDouble()
}
