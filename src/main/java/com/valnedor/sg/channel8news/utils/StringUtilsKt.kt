/*
 * Maps short mode strings such as "dark", "green" and "light", and category or URI strings, onto
 * source types, site names, hosts and paths, alongside parsing, HTML and text helpers. The iframe
 * helpers work as a chain: buildArchiveIframeHtml resizes the embed through replaceIframeHeight,
 * optionally adds a darkMode query flag, then wraps the result in a full page. Text helpers
 * convert Chinese script through the shared ChineseConverters instance and count paragraphs and
 * words. The list overloads sum only ParagraphContent bodies. Most mappers fall back to a default
 * value for unmatched or null input instead of failing.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.text.Html

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Content
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

import java.util.Locale
import java.util.regex.Pattern

import unnamed.ChineseConverters
import unnamed.getISLabsInfoResponse
import unnamed.parseHtml

/**
 * Any unparsable text, such as "abc" or "", yields 0.0, so callers cannot tell a real zero from a
 * parse failure.
 */
fun String.getDouble(): Double {
    return try {
        this.toDouble()
    } catch (e: Exception) {
        0.0
    }
}

/**
 * Decimal text such as "12.5" also yields 0, because toLong rejects fractions.
 */
fun String.getLong(): Long {
    return try {
        this.toLong()
    } catch (e: Exception) {
        0
    }
}

/**
 * Values beyond Int range, such as "3000000000", overflow the parse and yield 0.
 */
fun String.getInt():Int{
    return try {
        this.toInt()
    } catch (e: Exception) {
        0
    }
}

/**
 * Case-insensitive; null returns false because null equals none of the literals, and "dark" counts
 * here as well.
 */
fun String?.isEntlife(): Boolean {
    return this?.lowercase() == "entlife".lowercase() || this?.lowercase() == "Entertainment".lowercase() || this?.lowercase() == "dark".lowercase()
}

fun String?.isGrid(): Boolean {
    return this?.lowercase() == "grid".lowercase()
}

fun String?.isDarkMode(): Boolean {
    return this?.lowercase() == "dark".lowercase()
}

fun String?.isHorizontal(): Boolean {
    return this?.lowercase() == "mobile_horizontal".lowercase()
}

/**
 * A count of 3 gives ":NA:NA:NA"; a count of 0 gives an empty string.
 */
fun generateNAString(count: Int): String {
    return List(count) { ":NA" }.joinToString("")
}

/**
 * Group 1 keeps the attributes before height, so only the height value changes. The pattern is
 * case-sensitive, while the fallback insertion after "<iframe" ignores case and applies to every
 * iframe tag.
 */
fun replaceIframeHeight(iframeHtml: String, heightPx: String): String {
    val iframeRegex = """<iframe([^>]*?)height\s*=\s*["'][^"']*["']""".toRegex()
    return if (iframeRegex.containsMatchIn(iframeHtml)) {
        iframeRegex.replace(iframeHtml) { "<iframe${it.groupValues[1]}height=\"$heightPx\"" }
    } else {
        iframeHtml.replace("<iframe", "<iframe height=\"$heightPx\"", ignoreCase = true)
    }
}

fun String.removeSlashes(): String {
    return this.replace("/", "")
}

/**
 * Exact, case-sensitive match: "dark" gives vibes, "green" gives soyoung, and anything else,
 * including "light", gives news.
 */
fun String.getSourceType(): String {
    return if (this == "dark") {
        "vibes"
    } else if (this == "green") {
        "soyoung"
    } else "news"
}

/**
 * The JvmName gives Java callers a distinct static name, since this function and the extension
 * would otherwise share the JVM signature getSourceType(String).
 */
@JvmName("sourceTypeOf")
fun getSourceType(screenMode: String): String = screenMode.getSourceType()

/**
 * The receiver is appended directly after the host, so it should begin with "/". A null or unknown
 * mode uses the main host.
 */
fun String.addDomain(screenMode: String? = "light"): String {
    return if (screenMode == "dark") {
        "ent.newsportal.example$this"
    } else if (screenMode == "green") {
        "youth.newsportal.example$this"
    } else "main.newsportal.example$this"
}

/**
 * Compares the whole lowercased path, not a prefix; null falls through to news.
 */
fun String?.getProductName(): String {
    val uri = this?.lowercase()
    return if (uri == "/mobile-entertainment".lowercase()) {
        "vibes"
    } else if (uri == "/mobile-soyoung".lowercase()) {
        "soyoung"
    } else if (uri == "/my-feed".lowercase()) {
        "myfeed"
    }
    else {
        "news"
    }
}
/**
 * Accepts either a screen mode ("dark"/"green") or a source type ("vibes"/"soyoung"); any other
 * value gives the default site.
 */
fun String.getPropertyName(): String {
    return if (this == "dark" || this == "vibes") {
        "8worldvibes"
    } else if (this == "green" || this == "soyoung") {
        "8worldsoyoung"
    } else "8world"
}

/**
 * Both spellings, "so-young" and "soyoung", map to green.
 */
fun String.getFastCategoryScreenMode(): String {
    val category = this.lowercase()
    return if (category == "vibes") {
        "dark"
    } else if (category == "so-young") {
        "green"
    } else if (category == "soyoung") {
        "green"
    } else
        "light"
}

/**
 * Only "dark" maps to vibes; "green" falls through to news.
 */
fun String?.getFastLaunchCategory(): String {
    return if (this == "dark") {
        "vibes"
    }
    else {
        "news"
    }
}
/**
 * Case-sensitive prefix check, so "entertainment" in lower case gives news.
 */
fun String?.getShortsCategory(): String {
    return if (this?.startsWith("Entertainment") == true) {
        "entlife"
    }
    else {
        "news"
    }
}

/**
 * The key uses the lowercased category, so "Vibes" reads "saved_order_vibes".
 */
fun String.getSavedOrder(): String {
    val category = this.lowercase()
    return SharedPreferenceUtils.getString("saved_order_$category")
}

/**
 * Parts are not trimmed: "a, b" gives ["a", " b"]. Null or empty input gives null rather than an
 * empty list.
 */
fun String?.getSavedUuids(): List<String>? {
    return if (this?.isNotEmpty() == true) this.split(",") else null
}

/**
 * Every category other than "news", including "soyoung", gives dark.
 */
fun String.getScreenMode(): String {
    return if (this.lowercase() == "news") {
        "light"
    } else "dark"
}

fun String.getAnalyticsSiteName(): String {
    return if (this == "dark") {
        "8worldvibes"
    } else if (this == "green") {
        "8worldsoyoung"
    } else "8world"
}

/**
 * Expects the hyphenated "so-young"; "soyoung" falls to the default site.
 */
fun String?.getSiteFromSourceType(): String {
    return if (this == "vibes") {
        "8worldvibes"
    } else if (this == "so-young") {
        "8worldsoyoung"
    } else "8world"
}

fun String.getSiteFromScreenMode(): String {
    return if (this == "dark") {
        "8worldvibes"
    } else if (this == "green") {
        "8worldsoyoung"
    } else "8world"
}

/**
 * Same JvmName reason as sourceTypeOf, avoiding a clash with the extension's JVM signature.
 */
@JvmName("siteOfScreenMode")
fun getSiteFromScreenMode(screenMode: String): String = screenMode.getSiteFromScreenMode()

/**
 * "Entertainment" is matched ignoring case, but "vibes" only in lower case.
 */
fun String.getSiteFromUri(): String {
    return if (this.contains("Entertainment", true) || this.contains("vibes")) {
        "8worldvibes"
    }
    else if (this.contains("young",true)) {
        "8worldsoyoung"
    }
    else
        "8world"
}
fun String.getUriFromCategory():String {
    val category = this.lowercase()
    return if (category == "vibes") {
        "/mobile-entertainment"
    } else {
        "/mobile-news"
    }
}


/**
 * Null returns true, because null differs from both "dark" and "green".
 */
fun String?.isNews(): Boolean {
    return this?.lowercase() != "dark" && this?.lowercase() != "green"
}


/**
 * "on" and "true" are checked against the getISLabsInfoResponse result, while "1" is checked
 * against the raw receiver.
 */
fun String?.isEnabled(): Boolean {
    return this?.getISLabsInfoResponse() == "on" || this?.getISLabsInfoResponse() == "true" || this == "1"
}

fun appendDarkModeToIframeSrc(iframeHtml: String): String {
    val srcMatch = Regex("""src\s*=\s*["']([^"']+)["']""").find(iframeHtml) ?: return iframeHtml
    val originalUrl = srcMatch.groupValues[1]
    val updatedUrl = if (originalUrl.contains('?')) "$originalUrl&darkMode=1" else "$originalUrl?darkMode=1"
    return iframeHtml.replace(originalUrl, updatedUrl)
}


/**
 * One number sets both the iframe height attribute and the CSS height, and it is written out in
 * px.
 */
fun buildArchiveIframeHtml(iframeHtml: String, containerHeightDp: Int, isDarkMode: Boolean): String {
    val resizedIframe = replaceIframeHeight(iframeHtml, "${containerHeightDp}px")
    val finalIframe = if (isDarkMode) appendDarkModeToIframeSrc(resizedIframe) else resizedIframe
    val darkBackground = "#000000"
    val normalBackground = "#F8F8F8"
    val background = if (isDarkMode) darkBackground else normalBackground
    return """
        <!DOCTYPE html>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                html, body {
                    margin:0;
                    padding:0;
                    background:$background;
                }

                iframe {
                    width:100%;
                    height:${containerHeightDp}px;
                    border:none;
                    display:block;
                }
            </style>
        </head>
        <body>
            $finalIframe
        </body>
        </html>
    """.trimIndent()
}

fun String.appendDarkModeToUrl(isDarkMode: Boolean): String {
    if (!isDarkMode) return this

    return if (this.contains('?')) {
        "$this&darkMode=1"
    } else {
        "$this?darkMode=1"
    }
}
/**
 * DOT_MATCHES_ALL lets an embed tag that spans lines match. Only the first http(s) scheme and host
 * inside the first iframe or script block is kept.
 */
fun String.extractBaseUrl(): String? {
    val regex = "<iframe(.+?)</iframe>|<script(.+?)</script>".toRegex(RegexOption.DOT_MATCHES_ALL)
    val matchResult = regex.find(this)

    if (matchResult != null) {
        val domainRegex = "(https?)://([^/\\s'\"]+)".toRegex()
        val domainMatch = domainRegex.find(matchResult.value)

        if (domainMatch != null) {
            val scheme = domainMatch.groupValues[1]
            val domain = domainMatch.groupValues[2]
            return "$scheme://$domain"
        }
    }
    // Used when no tag or URL is found; any other text gives null.
    return if (this.contains("www.facebook.com")) "https://www.facebook.com" else null
}

fun String.extractIframeBaseUrl(): String? {
    val regex = "src\\s*=\\s*[\"']([^\"']+)[\"']".toRegex()
    return regex.find(this)?.groups?.get(1)?.value?.let { url ->
        val baseRegex = "^(https?://[^/]+)".toRegex()
        baseRegex.find(url)?.groups?.get(1)?.value
    }
}

/**
 * An empty string returns true, since all() holds on no characters.
 */
fun String.isNumeric(): Boolean {
    return this.all { it.isDigit() }
}

/**
 * The whole string must have 8 to 16 characters, with at least one letter, one digit and one of
 * the listed symbols.
 */
fun String.isPasswordValidCriteria(): Boolean {
    val password = "^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!@#\$%^&*()_+=\\[\\]\\{\\};':\"\\\\|,.<>/?]).{8,16}$"
    val pattern: Pattern = Pattern.compile(password)
    return pattern.matcher(this).matches()
}

/**
 * Matches the localized nav label or the literal "news" anywhere in the text.
 */
fun String.isNews(context: Context) =
    this.lowercase(Locale.getDefault()).contains(
        context.getString(R.string.nav_news).lowercase(Locale.getDefault()),
        true) || this.lowercase().contains(("News").lowercase(), true)


/**
 * True if the text contains any of the three keywords: the two localized labels or
 * "entertainment".
 */
fun String.isVibes(context: Context): Boolean {
    val input = this.lowercase(Locale.getDefault())
    val vibes1 = context.getString(R.string.nav_vibes).lowercase(Locale.getDefault())
    val vibes2 = context.getString(R.string.nav_entertainment).lowercase(Locale.getDefault())
    val vibes3 = "Entertainment".lowercase(Locale.ROOT)
    val keywords = listOf(vibes1, vibes2, vibes3)
    return keywords.any { input.contains(it, ignoreCase = true) }
}

/**
 * Matches the localized label or the literal "my feed" anywhere in the text.
 */
fun String.isFeed(context: Context): Boolean {
    val input = this.lowercase(Locale.getDefault())

    return input.contains(
        context.getString(R.string.nav_my_feed).lowercase(Locale.getDefault()), ignoreCase = true
    ) || this.lowercase().contains(
        "My Feed".lowercase(), ignoreCase = true
    )
}
    /**
     * True if the text contains the localized label or "so-young".
     */
    fun String.isSoYoung(context: Context): Boolean {
        val input = this.lowercase(Locale.getDefault())
        val soYoung1 = context.getString(R.string.nav_so_young).lowercase(Locale.getDefault())
        val soYoung2 = "so-young".lowercase(Locale.ROOT)
        val keywords = listOf(soYoung1, soYoung2)
        return keywords.any { input.contains(it, ignoreCase = true) }
    }

fun String?.isNotNullOrEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * Only TRADITIONAL converts; other variants return the text unchanged, and null becomes "".
 */
fun String?.applyFontVariant(fontVariant: FontVariant): String {
    return when (fontVariant) {
        FontVariant.TRADITIONAL -> {
            // Convert the text to traditional Chinese
            val converter = ChineseConverters.instance
            val config = converter.config
            val dictionaries = config.dictionaries
            converter.engine.convert(this.orEmpty(), config, dictionaries.traditionalPhrases(), dictionaries.traditionalCharacters())
        }
        else -> {
            this.orEmpty()
        }
    }
}
/**
 * Unlike applyFontVariant, every non-traditional variant converts to simplified text.
 */
fun String?.updateFontVariant(fontVariant: FontVariant): String {
    return when (fontVariant) {
        FontVariant.TRADITIONAL -> {
            // Convert the text to traditional Chinese
            val converter = ChineseConverters.instance
            val config = converter.config
            val dictionaries = config.dictionaries
            converter.engine.convert(this.orEmpty(), config, dictionaries.traditionalPhrases(), dictionaries.traditionalCharacters())
        }
        else -> {
            // Convert the text to simplified Chinese
            val converter = ChineseConverters.instance
            val config = converter.config
            val dictionaries = config.dictionaries
            converter.engine.convert(this.orEmpty(), config, dictionaries.simplifiedPhrases(), dictionaries.simplifiedCharacters())
        }
    }
}

/**
 * Replacing "_" with "-" turns "zh_TW" into a tag that forLanguageTag can parse.
 */
fun String.toLocale() = Locale.forLanguageTag(this.replace('_', '-'))
/**
 * Only TW, HK and MO count as traditional, so "zh" with no country or with CN gives false.
 */
val Locale.isTraditional: Boolean get() = language == "zh" && country in listOf("TW", "HK","MO")

/**
 * Counts <p> elements. When there are none, ifEmpty turns the result to null, and the rendered
 * text is instead split on blank lines. Any exception gives 0.
 */
fun String.paraCount() = try {
    this.parseHtml().getElementsByTag("p").ifEmpty { null }?.size
        ?: Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().split(Regex("\n{2,}"))
            .filter(String::isNotBlank).count()
} catch (e: Exception) {
    0
}


/**
 * A Latin word with trailing digits counts once, a bare number counts once, and each CJK ideograph
 * counts once. So "abc 12 新闻" gives 1 + 1 + 2 = 4.
 */
fun String.wordCount() =
    this.parseHtml().text().let { text -> Regex("[a-zA-Z]+\\d*|\\d+").findAll(text).count() + Regex("[\u4e00-\u9fa5]").findAll(text).count() }

/**
 * A null list, or one with no ParagraphContent, gives 0.
 */
fun List<Content>?.paraCount(): Int = this?.filterIsInstance<ParagraphContent>()?.sumOf { it.body.paraCount() } ?: 0

fun List<Content>?.wordCount(): Int = this?.filterIsInstance<ParagraphContent>()?.sumOf { it.body.wordCount() } ?: 0

/**
 * "Top Stories" becomes "/top-stories".
 */
fun String.toUrlSlug(): String = "/" + this.lowercase(Locale.ROOT).replace("\\s+".toRegex(), "-")

/**
 * For example, "a b,  c!" becomes "a_b,__c_", then "a_b,_c_", then "a_b,c_", then "a_b,c".
 */
fun replaceSpecialsWithUnderscore(input: String): String =
    input.replace(Regex("[^A-Za-z0-9\\u4E00-\\u9FFF:,]"), "_") // Step 1: Replace special chars
        .replace(Regex("_+"), "_") // Step 2: Replace multiple _ with single _
        .replace(Regex("_*([,:])_*"), "$1") // Step 3: Remove _ around , or :
        .trim('_') // Step 4: Trim any leading/trailing _

/**
 * Null maps to news, since isNews treats null as news.
 */
fun String?.toSource(): String = if (isNews()) "news" else "entlife"

/**
 * "1:02:03" gives 3723 and "90" gives 90. Non-numeric parts count as 0, and four or more parts
 * give 0.
 */
fun String?.toSeconds() = if (this.isNullOrEmpty()) 0 else this.split(":").map { it.toIntOrNull() ?: 0 }.let {
    when (it.size) {
        1 -> it[0]
        2 -> (it[0] * 60) + it[1]
        3 -> (it[0] * 3600) + (it[1] * 60) + it[2]
        else -> 0
    }
}
