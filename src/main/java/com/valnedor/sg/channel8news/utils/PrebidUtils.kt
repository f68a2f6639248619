/*
 * Looks up the config id for an ad unit in a JSON object of string pairs stored under the
 * android_config preference.
 */
package com.valnedor.sg.channel8news.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PrebidUtils {

    fun getConfigId(
        adUnitId: String
    ): String {
        SharedPreferenceUtils.getString("android_config").let { prebidRaw ->
            return runCatching {
                if (prebidRaw.isNullOrBlank()) {
                    return@runCatching ""
                }
                val prebidConfigType = object : TypeToken<Map<String, String>>() {}.type
                val prebidCfg: Map<String, String>? = Gson().fromJson(prebidRaw, prebidConfigType)
                // Blank, missing or unparsable values all yield an empty string, so callers only
                // need to check for emptiness.
                prebidCfg?.get(adUnitId)?.takeIf{it.isNotBlank()} ?: ""
            }.getOrElse {
                ""  //Silent fail
            }
        }
    }
}
