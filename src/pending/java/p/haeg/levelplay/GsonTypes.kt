/*
 * Builds reflective Type objects for generic containers, using either Gson's internal type factory
 * or TypeToken.getParameterized depending on the Gson version found at runtime. Both builders ask
 * isLegacyGsonVersion on every call. That check reads GsonBuildConfig.VERSION through
 * ReflectionHelper once and then reuses the cached string.
 */
package p.haeg.levelplay

import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.GsonBuildConfig
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal object GsonTypes {

    private var gsonVersion: String? = null

    /**
     * Create a `Type` object for a parameterized type.
     * This method replaces TypeToken.getParameterized() for compatibility with older Gson versions.
     */
    @JvmStatic
    fun getParameterizedMapType(dataStructure: Class<*>, keyClass: Class<*>, valueClass: Class<*>): Type {
        return if (isLegacyGsonVersion()) {
            `$Gson$Types`.newParameterizedTypeWithOwner(null, dataStructure, keyClass, valueClass)
        } else {
            TypeToken.getParameterized(dataStructure, keyClass, valueClass).type
        }
    }


    @JvmStatic
    fun getParameterizedType(dataStructure: Class<*>, valueClass: Class<*>): Type {
        return if (isLegacyGsonVersion()) {
            `$Gson$Types`.newParameterizedTypeWithOwner(null, dataStructure, valueClass)
        } else {
            TypeToken.getParameterized(dataStructure, valueClass).type
        }
    }

    private fun isLegacyGsonVersion(): Boolean {
        // The version is cached only when the read returns non-null; a null result is read again
        // on the next call.
        if (null == gsonVersion) {
            gsonVersion = ReflectionHelper.getStaticField(GsonBuildConfig::class.java, "VERSION")
        }
        // This is a plain string comparison: "2.10.1" and "2.10.0" count as legacy, "2.11.0" does
        // not, and a missing version becomes "" and counts as legacy.
        return (gsonVersion ?: "").compareTo("2.10.1") <= 0
    }

}
