/*
 * Shared Compose building blocks for the news screens, plus a Jsoup pass that prepares list HTML
 * for display. Most functions are small stateless composables that take colors from AppTheme or
 * LocalAppColors and icons from drawable resources. BasicHtmlText splits HTML into two paths: text
 * mentioning ul or li goes through prepareListHtmlForRendering, then Html.fromHtml, then a
 * platform TextView whose bullet spans are replaced; anything else becomes an AnnotatedString in a
 * Compose Text. prepareListHtmlForRendering relies on appendListItemContent, hasRenderableContent
 * and isBlankTextNode to flatten paragraphs inside list items into br-separated lines.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.util.NotoSans
import com.valnedor.sg.channel8news.ui.util.Roboto
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.toAnnotatedString
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

@Composable
fun CircularIconButtonPreview() {
    CircularIconButton(
        icon = R.drawable.ic_share_black,
        tint = Color.White,
        backgroundColor = AppTheme.appColors.optionsBtnColor,
        size = 0.8f
    )
}

/**
 * Draws the icon inside a 35 dp circle filled with backgroundColor. size scales only the icon, so
 * 0.8 shrinks the glyph to 80 percent while the circle stays 35 dp. The content description is
 * "share" for every icon passed in.
 */
@Composable
fun CircularIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    tint: Color,
    backgroundColor: Color,
    size: Float = 1f,
    onClick: () -> Unit = {}
) {
    // Clip comes before background so the fill is confined to the circle rather than the square
    // bounds.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(CircleShape)
            .size(35.dp)
            .background(backgroundColor)
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "share",
            modifier = Modifier.scale(size),
            tint = tint
        )
    }
}

@Composable
fun LiveTagPreview() {
    LiveTag()
}

/**
 * RoundedCornerShape(50) rounds each corner by half the shorter side, giving a pill with fully
 * round ends. It holds a 6 dp white dot, a 4 dp gap and the bold localized live label.
 */
@Composable
fun LiveTag(modifier: Modifier = Modifier, backgroundColor: Color = Color.Red) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(Color.White)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.live),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = Roboto
        )
    }
}

@Composable
fun DoubleIconButtonPreview() {
    val appColors = AppTheme.appColors
    DoubleIcon(
        icon = R.drawable.ic_arrow_next,
        tint = appColors.newsCategoryColor,
        offset = (-4).dp
    )
}

/**
 * offset moves only where the second copy is drawn, not the Row's measured width. A negative value
 * like -4 dp pulls it 4 dp left to overlap the first, while the row still reserves two full icon
 * widths.
 */
@Composable
fun DoubleIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    tint: Color = Color.Black,
    offset: Dp = 0.dp
) {
    Row(modifier = modifier.wrapContentSize()) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier,
            tint = tint
        )
        // Second copy of the icon, shifted horizontally by the offset
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.offset(x = offset),
            tint = tint
        )
    }
}

/**
 * The color comes from looking up category in appColors. The style is built by getStyledTextStyle
 * from size and TextSizes.common_textSize at medium weight.
 */
@Composable
fun CategoryText(text: String, modifier: Modifier, category: String, size: TextSize, appColors: AppColors) {
    Text(
        text = text,
        modifier = modifier,
        color = appColors.getCategoryColor(category),
        style = getStyledTextStyle(
            fontWeight = FontWeight.Medium,
            textSize = size,
            fontSize = TextSizes.common_textSize
        )
    )
}

/**
 * Paints the fade behind any content of the Box. By default it runs from transparent to the theme
 * background color.
 */
@Composable
fun BottomGradientOverlay(
    modifier: Modifier = Modifier,
    fraction: Float = 0.7f,
    colors: List<Color> = listOf(Color.Transparent, AppTheme.appColors.bgColor),
    alpha: Float = 1f
) {
    // For a 400 px tall box, 0.7 starts the fade at 280 px. A value of 1.5 is clamped to 1, so the
    // fade starts at the bottom edge and covers no height.
    val fraction = fraction.coerceIn(0f, 1f)
    Box(
        modifier = modifier.drawWithCache {
            // The gradient starts at the given fraction of the height and ends at the bottom
            val gradientStart = size.height * fraction
            // Above startY a vertical gradient holds its first color, so with the default colors
            // the upper 70 percent stays transparent.
            val brush = Brush.verticalGradient(colors = colors, startY = gradientStart, endY = size.height)
            // drawWithCache keeps the brush between draws and rebuilds it when the size changes;
            // each draw only paints the rectangle.
            onDrawBehind {
                drawRect(brush = brush, alpha = alpha)
            }
        }
    )
}

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color
) {
    // The canvas is exactly thickness tall, and the line sits at half that height with the same
    // stroke width, so the stroke fills it top to bottom. For example, 1 dp at density 3 is a 3 px
    // canvas with a line at y 1.5 px covering 0 to 3 px.
    Canvas(modifier = modifier.fillMaxWidth().height(thickness)) {
        drawLine(
            color = color,
            start = Offset(0f, thickness.toPx() / 2),
            end = Offset(size.width, thickness.toPx() / 2),
            strokeWidth = thickness.toPx()
        )
    }
}

@Composable
fun BasicHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    color: Color = LocalAppColors.current.txtColor
) {
    // This is a case-insensitive substring test, not a parse, and it is recomputed only when text
    // changes.
    val isList = remember(text) {
        text.contains("<ul", ignoreCase = true) || text.contains("<li", ignoreCase = true)
    }
    if (isList) {
        // The rewrite and parse run once per distinct text. The resulting Spanned is never
        // mutated, because update copies it before replacing spans.
        val spanned = remember(text) { Html.fromHtml(prepareListHtmlForRendering(text), Html.FROM_HTML_MODE_LEGACY) }
        val resources = LocalResources.current
        // getDimensionPixelSize converts both values to whole pixels.
        val bulletGap = resources.getDimensionPixelSize(R.dimen.bullet_gap_width)
        val bulletRadius = resources.getDimensionPixelSize(R.dimen.bullet_radius)
        // factory runs once when the TextView is created. update runs after that and again
        // whenever a value it reads changes, which is why color and text size are applied in both.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    setIncludeFontPadding(false)
                    setPadding(0, 0, 0, 0)
                    // Lines are spaced at 1.15 times the font's natural height, with no fixed
                    // extra amount.
                    setLineSpacing(0f, 1.15f)
                    movementMethod = LinkMovementMethod.getInstance()
                    setTextColor(color.toArgb())
                    // The TextView textSize property is in sp, so the number is passed straight
                    // through: 18.sp becomes 18 sp.
                    textSize = textStyle.fontSize.value
                }
            },
            modifier = modifier,
            update = { view ->
                // Replace the default bullets with custom ones using the app's dimensions and color
                val spannable = SpannableStringBuilder(spanned)
                val bullets = spannable.getSpans(0, spannable.length, BulletSpan::class.java)
                bullets.forEach {
                    // getSpans returned a separate array, so removing spans during this loop does
                    // not disturb the iteration. The replacement keeps the removed span's start
                    // and end, so each list item keeps exactly one bullet.
                    val start = spannable.getSpanStart(it)
                    val end = spannable.getSpanEnd(it)
                    spannable.removeSpan(it)
                    spannable.setSpan(
                        HtmlTextView.CustomBulletSpan(bulletGap, bulletRadius, color.toArgb()),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                view.text = spannable
                view.setTextColor(color.toArgb())
                view.textSize = textStyle.fontSize.value
            }
        )
    } else {
        // Falls back to NotoSans when the style has no font family; cached per text and textStyle
        // pair.
        val annotatedText = remember(text, textStyle) {
            text.toAnnotatedString(textStyle.fontFamily ?: NotoSans, true)
        }
        Text(
            text = annotatedText,
            modifier = modifier,
            color = color,
            style = textStyle
        )
    }
}

/**
 * In inspection mode the network load is skipped and the static placeholder is drawn instead. At
 * runtime Coil loads imageUrl, showing the same square placeholder while loading and when the
 * request fails, cropped to the full width.
 */
@Composable
fun AppImage(modifier: Modifier, imageUrl: String) {
    val placeholder = R.drawable.placeholder_image_square
    if (LocalInspectionMode.current) {
        PreviewImage(modifier)
    } else {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .build(),
            contentDescription = null,
            modifier = modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws the square placeholder at full width, scaled to fill the height.
 */
@Composable
fun PreviewImage(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.placeholder_image_square),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillHeight
    )
}

@Preview(showBackground = true)
@Composable
fun HtmlPreview() {
    // The backslash sequences here are literal characters in the string, not line breaks. Since
    // the sample has li items but no p tag, prepareListHtmlForRendering returns it unchanged and
    // BasicHtmlText takes the list path.
    val text = "<ul>\\r\\n\\t<li>Matchwinner Ilhan Fandi and Singapore interim head coach Gavin Lee dedicated the Lions' historic Asian Cup qualification to the country.</li>\\r\\n\\t<li>The Lions made national sporting history on Tuesday (Nov 18) after beating Hong Kong 2-1 to qualify for the Asian Cup.</li>\\r\\n\\t<li>\"It's been a long journey, it's something the whole country can be proud of and I'm just very proud to be Singaporean,\" said Ilhan.</li>\\r\\n</ul>\\r\\n"
    Box(Modifier.fillMaxWidth()) {
        BasicHtmlText(
            text = text,
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            textStyle = TextStyle(fontSize = 18.sp)
        )
    }
}

/**
 * Input is returned as is unless it mentions ul, li and p, and at least one li directly under a ul
 * has a p as a direct child. In that case, <ul><li><p>A</p><p>B</p></li></ul> comes back as
 * <ul><li>A<br>B</li></ul>, giving one bullet with a line break instead of separate paragraphs.
 */
fun prepareListHtmlForRendering(htmlContent: String): String {
    // Only rewrite HTML that contains <ul, <li and <p (ignoring case)
    if (!htmlContent.contains("<ul", ignoreCase = true) ||
        !htmlContent.contains("<li", ignoreCase = true) ||
        !htmlContent.contains("<p", ignoreCase = true)
    ) {
        return htmlContent // Return the original string if it doesn't match the criteria
    }

    return try {
        // parse the incoming html
        val document = Jsoup.parse(htmlContent)
        // Without pretty printing, Jsoup serialises the tree without adding indentation or
        // newlines.
        document.outputSettings().prettyPrint(false)

        var paragraphFound = false

        // "ul > li" matches only li elements that are direct children of a ul. A p nested deeper,
        // such as inside a div in the item, does not trigger the rewrite.
        document.select("ul > li").forEach { li ->
            // Snapshot the children before the <li> is emptied below
            val originalNodes = li.childNodes().toList()

            // Check if this <li> contains any <p> elements
            val hasParagraph = originalNodes.any { node ->
                node is Element && node.tagName().equals("p", ignoreCase = true)
            }

            if (hasParagraph) {
                paragraphFound = true
                // Clear existing content so we can rebuild it line by line
                li.empty()
                // Append content ensuring <p> elements are separated by <br>
                appendListItemContent(li, originalNodes)
            }
        }

        // Serialising only when something changed keeps untouched input byte-for-byte identical.
        // Any parse or rewrite error also falls back to the original string.
        if (paragraphFound) {
            document.body().html()
        } else {
            htmlContent
        }
    } catch (e: Throwable) {
        htmlContent
    }
}

/**
 * Rebuilds listItem from the snapshot of its former children, in order, adding a br before each
 * new piece of visible content once something has been written. Blank text is dropped, a p
 * contributes its children inline, and other nodes are copied as they are. Clones are appended, so
 * the snapshot nodes themselves are never re-parented.
 */
private fun appendListItemContent(
    listItem: Element,
    originalNodes: List<Node>
) {
    var hasWrittenContent = false
    originalNodes.forEach outer@{ node ->
        when {
            node is TextNode && node.isBlankTextNode() -> { /* skip whitespace nodes */ }

            // A p contributes only when it has a child that is non-blank text or any non-text
            // node. A p holding only whitespace adds nothing, not even a br.
            node is Element && node.tagName().equals("p", ignoreCase = true) -> {
                // flatten the paragraph, adding breaks when required
                node.childNodes().forEach inner@{ child ->
                    if (child is TextNode && child.isBlankTextNode()) return@inner
                    if (hasWrittenContent) {
                        listItem.appendElement("br")
                    }
                    // On the first non-blank child, all of the paragraph's children are copied,
                    // blank ones included.
                    node.childNodes().forEach { innerChild ->
                        listItem.appendChild(innerChild.clone())
                    }
                    hasWrittenContent = true
                    // This returns from the outer forEach lambda and moves on to the next original
                    // node, whereas return@inner only skips a blank child.
                    return@outer
                }
            }

            else -> {
                // Nodes without renderable content are copied but get no leading br and do not set
                // the flag. Traced on A, an empty br element, then p with B: the result is
                // A<br><br>B.
                if (hasWrittenContent && node.hasRenderableContent()) {
                    listItem.appendElement("br")
                }
                listItem.appendChild(node.clone())
                if (node.hasRenderableContent()) {
                    hasWrittenContent = true
                }
            }
        }
    }
}

/**
 * Text counts when it is non-blank. An element counts when its inner HTML is non-blank or it has
 * child elements, so <b>x</b> counts but <br> or an empty <span></span> does not. Any other node
 * kind counts when its node name is non-blank.
 */
private fun Node.hasRenderableContent(): Boolean {
    return when (this) {
        is TextNode -> !this.isBlankTextNode()
        is Element -> {
            val innerHtml = this.html()
            innerHtml.isNotBlank() || this.children().isNotEmpty()
        }
        else -> !nodeName().isBlank()
    }
}

/**
 * Empty and whitespace-only text both count as blank.
 */
private fun TextNode.isBlankTextNode(): Boolean = text().trim().isEmpty()
