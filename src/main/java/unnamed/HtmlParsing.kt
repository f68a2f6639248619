package unnamed

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.Locale

/** An HTML string parsed as a document. */
fun String.parseHtml(): Document = Jsoup.parse(this)

@JvmName("parseHtmlOf")
fun parseHtml(html: String): Document = html.parseHtml()

/** A labs flag as sent by the server ("On", " TRUE "), trimmed and lower-cased. */
fun String.getISLabsInfoResponse(): String = trim().lowercase(Locale.ROOT)
