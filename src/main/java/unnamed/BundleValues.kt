package unnamed

import android.os.Bundle
import java.util.Locale

/** The value stored under key when it is a clazz; null when missing or of another type. */
@Suppress("DEPRECATION")
fun <T> Bundle.getBundleValue(clazz: Class<T>, key: String): T? =
    get(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

/** A name as a url path segment: lower case, each run of other characters than letters and digits one hyphen. */
fun String.toSlug(): String = lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{M}\\p{Nd}]+"), "-").trim('-')
