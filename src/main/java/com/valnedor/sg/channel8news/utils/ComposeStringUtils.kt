package com.valnedor.sg.channel8news.utils

import android.graphics.Typeface
import android.text.Html
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp

/**
 * Converts an HTML [String] into a compose [AnnotatedString].
 */
fun String.toAnnotatedString( fontFamily: FontFamily, replaceLineBreaks: Boolean = false): AnnotatedString {
    // Paragraphs and list items become explicit <br> breaks and literal "• " text. Any run of
    // three or more <br> then collapses to two, so "<p>a</p><p>b</p>" becomes
    // "a<br><br>b<br><br>".
    val rawunEscapedString = if ( replaceLineBreaks) {
        this.replace( "<p>", "" ).replace( "</p>", "<br><br>" )
            .replace( "<ul>", "<br>" ).replace( "</ul>", "<br>" ).replace( "<li>", "• " ).replace( "</li>", "<br><br>" ).replace(
                Regex( "<br>(<br>)+" ), "<br><br>"
            )
    } else {
        this
    }

    // This matches the literal backslash sequences "\r\n" and "\t" in the text, not control
    // characters. Each tab escape becomes four spaces.
    val unEscapedString = rawunEscapedString
        .replace( "\\r\\n", "" )
        .replace( "\\t", "\u0020\u0020\u0020\u0020" )


    val builder = AnnotatedString.Builder()

    val html = Html.fromHtml( unEscapedString, Html.FROM_HTML_MODE_COMPACT )
    val raw = html.toString()

    // A BulletSpan draws its bullet outside the text, so a visible "• " is inserted at each span
    // start unless one is already there.
    val bulletSpans = html.getSpans( 0, html.length, BulletSpan::class.java )
    // Duplicate starts are removed and the rest sorted ascending, so each insertion's offset
    // counts only the insertions before it.
    val bulletStarts = bulletSpans.map { html.getSpanStart( it ) }.toSet().sorted()

    val insertions = bulletStarts.mapNotNull { start ->
        if ( start < raw.length && ( raw[start] == '•' || raw.startsWith( "• ", start ) ) ) return@mapNotNull null
        start to "• "
    }

    var offset = 0
    val insertionMap = mutableListOf<Pair<Int, Int>>()

    val adjusted = StringBuilder( raw ).apply {
        insertions.forEach { (start, prefix) ->
            val realStart = start + offset
            if ( realStart <= this.length ) {
                this.insert( realStart, prefix )
                // Records where each prefix landed in the adjusted text and how long it is.
                // adjustedIndex uses this to shift span positions.
                insertionMap.add( realStart to prefix.length )
                offset += prefix.length
            }
        }
    }.toString()
    // Collapse runs of three or more line breaks into two
    // Records where each run's surplus breaks started in the adjusted text and how many were
    // dropped. collapsedIndex uses this to shift span positions.
    val removals = mutableListOf<Pair<Int, Int>>()
    val raw2 = Regex( "\n{3,}" ).replace( adjusted ) { match ->
        removals.add( ( match.range.first + 2 ) to ( match.value.length - 2 ) )
        "\n\n"
    }
    builder.append( raw2 )

    // Maps an index in the adjusted text to the collapsed text by removing the breaks dropped
    // before it.
    fun collapsedIndex( index: Int ): Int {
        var shift = 0
        for ( ( pos, length ) in removals ) {
            if ( index > pos ) shift += minOf( index - pos, length )
        }
        return index - shift
    }

    // Maps an index in the Html text to the adjusted text by adding the length of every prefix
    // inserted at or before it, then to the collapsed text. With one "• " inserted at 5 and no
    // collapsed breaks, index 5 becomes 7 and index 3 stays
    // 3.
    fun adjustedIndex( index: Int ): Int {
        var shift = 0
        for ( ( pos, length ) in insertionMap ) {
            if ( pos <= index + shift ) shift += length
        }
        return collapsedIndex( index + shift )
    }

    // Hanging indent so that wrapped lines of a bullet item line up after the bullet
    val bulletIndent = 12.sp
    insertionMap.forEach { ( pos, _ ) ->
        val start = collapsedIndex( pos )
        val nextBreak = raw2.indexOf( '\n', start )
        // The paragraph style covers the text up to and including the next newline, or up to the
        // end of the text.
        val end = if ( nextBreak == -1 ) raw2.length else nextBreak + 1

        val sPara = ParagraphStyle(
            textIndent = TextIndent( 0.sp, bulletIndent ),
        )
        builder.addStyle( sPara, start, end )
    }

    // This fetches spans of every type. Types not matched below, including BulletSpan, add no
    // style.
    val spans = html.getSpans( 0, html.length, Any::class.java )

    for ( span in spans ) {
        val start = html.getSpanStart( span )
        val end = html.getSpanEnd( span )
        val startAdj = adjustedIndex( start )
        val endAdj = adjustedIndex( end )

        when ( span ) {

            is URLSpan -> builder.addStyle(
                style = SpanStyle(
                    /* Ignore all other styles for this span, but do (inherit) defaultStyles to fill in the gaps*/
                    fontFamily = fontFamily,
                    textDecoration = TextDecoration.Underline,
                ),
                start = startAdj,
                end = endAdj,
            )

            is StyleSpan -> {
                // The style is a bit mask, so BOLD_ITALIC sets both flags. Infix "and" binds
                // tighter than "!=", so this tests the masked bit.
                val isBold = span.style and Typeface.BOLD != 0
                val isItalic = span.style and Typeface.ITALIC != 0
                val fontWeight = if ( isBold ) FontWeight.Bold else FontWeight.Normal
                val fontStyle = if ( isItalic ) FontStyle.Italic else FontStyle.Normal
                builder.addStyle(
                    style = SpanStyle(
                        fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
                    ),
                    start = startAdj,
                    end = endAdj,
                )
            }

            is UnderlineSpan -> builder.addStyle(
                style = SpanStyle(
                    /* Ignore all other styles for this span, but do (inherit) defaultStyles to fill in the gaps*/
                    textDecoration = TextDecoration.Underline, fontFamily = fontFamily,
                ),
                start = startAdj,
                end = endAdj,
            )

            is StrikethroughSpan -> builder.addStyle(
                style = SpanStyle(
                    /* Ignore all other styles for this span, but do (inherit) defaultStyles to fill in the gaps*/
                    textDecoration = TextDecoration.LineThrough,
                    fontFamily = fontFamily,
                ),
                start = startAdj,
                end = endAdj,
            )

            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(
                    /* Ignore all other styles for this span, but do (inherit) defaultStyles to fill in the gaps*/
                    color = Color( span.foregroundColor ),
                    fontFamily = fontFamily,
                ),
                startAdj,
                endAdj,
            )
        }
    }

    return builder.toAnnotatedString()
}
