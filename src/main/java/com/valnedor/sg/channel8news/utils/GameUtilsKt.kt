@file:JvmName("GameUtilsKt")

package com.valnedor.sg.channel8news.utils

/**
 * Trích xuất ID của trò chơi từ chuỗi văn bản bằng Regex.
 */
fun String.extractGameSeriesId(): String {
    // For "?a=1&set=abc123&b=2" this gives "abc123". The value stops at &, a quote or whitespace.
    // Only the first match counts, and the result is "" when there is none.
    val regex = "[?&]set=([^&\"'\\s]+)".toRegex()
    return regex.find(this)?.groupValues?.getOrNull(1) ?: ""
}
