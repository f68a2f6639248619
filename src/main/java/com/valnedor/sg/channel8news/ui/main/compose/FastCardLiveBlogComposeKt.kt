/*
 * Renders a full-screen live-blog card with a theme background, a hero image or video thumbnail,
 * the title, an optional publish date and time, and a pinned HTML message, with a fixed footer at
 * the bottom and a fade above it. The footer measures itself in a layout callback and writes its
 * pixel height into remembered state, and the fade box reads that state to sit just above the
 * footer, so the first frame draws the fade at offset zero and a recomposition then moves it. A
 * `LaunchedEffect` reports the card as shown. A separate composable draws the "view live blog"
 * link, and two previews render each piece with sample values.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.toAnotherDateTime

import kotlin.math.roundToInt

@Composable
fun FastCardLiveBlog(
    title: String,
    imageUrl: String? = null,
    publishDate: String? = null,
    pinnedMessage: String,
    theme: String = "light",
    onBackClick: () -> Unit = {},
    onViewLiveBlogClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onOptionsClick: () -> Unit = {},
    onPlayClick: (HeroVideoModel) -> Unit = {},
    textSize: TextSize,
    gradientHeight: Dp = 360.dp,
    spacing: Dp = 4.dp,
    isTablet: Boolean,
    isLandscape: Boolean,
    modifier: Modifier,
    heroVideo: HeroVideoModel? = null,
    isLive: Boolean = false,
    onShown: () -> Unit = {}
) {
    // Remembered across recompositions but not across leaving composition, so it only stops repeat
    // reports while this card instance stays on screen.
    val isShown = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val colors = LocalAppColors.current
    // Pixel positions and sizes written from layout callbacks. Changing them marks state read
    // during composition as stale, which is how the fade learns the footer height.
    val descriptionBottom = remember { mutableIntStateOf(0) }
    val footerTop = remember { mutableIntStateOf(0) }
    val footerHeight = remember { mutableIntStateOf(0) }

    // The outer `Box` stacks its children in order: the scrolling-free content column, then the
    // fade, then the footer, so the footer and fade draw over the bottom of the content.
    Box(modifier = modifier.background(colors.getBgColor(theme), RectangleShape)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Taller hero area on tablets in portrait
            val heroHeight = if (isTablet && !isLandscape) 560.dp else 280.dp
            // Hero layers draw in declaration order: a solid theme fill, the image, a gradient
            // into the background colour, and then the play button, back button and live tag on
            // top.
            Box(modifier = Modifier.fillMaxWidth().height(heroHeight)) {
                Box(modifier = Modifier.matchParentSize()) {
                    Box(modifier = Modifier.matchParentSize().background(colors.getBgColor(theme), RectangleShape))
                }
                // Prefers the video thumbnail, then `imageUrl`, and otherwise passes an empty
                // string.
                AppImage(
                    Modifier.matchParentSize().aspectRatio(1f, false),
                    heroVideo?.thumbnailUrl ?: imageUrl ?: ""
                )
                BottomGradientOverlay(
                    Modifier.matchParentSize().aspectRatio(1f, false),
                    0.6f,
                    listOf(Color.Transparent, colors.getBgColor(theme))
                )
                // The play button appears only when a hero video exists, and the click hands back
                // that same model.
                if (heroVideo != null) {
                    PlayButton(
                        Modifier.align(Alignment.Center).padding(2.dp),
                        contentDescription = stringResource(R.string.title_video),
                        onClick = { onPlayClick(heroVideo) }
                    )
                }
                // With the default 4dp spacing this places the back button 12dp from the start
                // edge and 24dp from the top.
                CircularIconButton(
                    Modifier.align(Alignment.TopStart).padding(start = spacing * 3, top = spacing * 6),
                    R.drawable.ic_back_black,
                    Color.White,
                    colors.getBackButtonBgColor(theme),
                    0.8f,
                    onBackClick
                )
                // The live tag sits at the hero's bottom-start, 12dp in plus 5dp of extra padding
                // with default spacing.
                if (isLive) {
                    LiveTag(
                        Modifier.align(Alignment.BottomStart).padding(start = spacing * 3).padding(5.dp)
                    )
                }
            }

            Text(
                text = title,
                modifier = Modifier.padding(start = spacing * 3, top = spacing * 2, end = spacing * 3),
                color = colors.getTxtColor(theme),
                style = getStyledTextStyle(fontWeight = FontWeight.Bold, textSize = textSize, fontSize = 18.sp)
            )

            // Both columns align by first baseline, so the bullet lines up with the first text
            // line of the right column rather than with its top.
            Row(modifier = Modifier.padding(start = spacing * 3, top = 4.dp).fillMaxWidth()) {
                // The 16dp bullet column and the 6dp spacer are kept even when there is no publish
                // date, so the message keeps the same indent either way.
                Column(
                    modifier = Modifier.width(16.dp).alignBy(FirstBaseline),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (publishDate != null) {
                        Text(
                            text = "\u2022",
                            color = colors.getTxtColor(theme),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(modifier = Modifier.width(6.dp))
                Column(modifier = Modifier.fillMaxWidth().alignBy(FirstBaseline)) {
                    if (publishDate != null) {
                        // Both calls pass the same two source patterns and differ only in the
                        // output pattern: one gives day/month/year and the other a 12-hour time,
                        // where `h:mm a` renders an hour such as 17:32 as 5:32 PM.
                        val date = publishDate.toAnotherDateTime(
                            "dd/MM/yyyy'T'HH:mm:ss",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd/MM/yyyy"
                        )
                        val time = publishDate.toAnotherDateTime(
                            "dd/MM/yyyy'T'HH:mm:ss",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "h:mm a"
                        )
                        Column {
                            Text(
                                text = date,
                                color = colors.getTxtColor(theme),
                                style = getStyledTextStyle(
                                    fontWeight = FontWeight.Normal,
                                    textSize = textSize,
                                    fontSize = 14.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = time,
                                color = colors.getTxtColor(theme),
                                style = getStyledTextStyle(
                                    fontWeight = FontWeight.Bold,
                                    textSize = textSize,
                                    fontSize = 14.sp
                                )
                            )
                        }
                        // Separates the date block from the message only when a date was shown.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // Stores the message's bottom edge in root pixels. For example, a top at y=700
                    // with height 150 gives 850.
                    BasicHtmlText(
                        pinnedMessage,
                        Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                            descriptionBottom.intValue =
                                (coordinates.positionInRoot().y + coordinates.size.height).roundToInt()
                        },
                        getStyledTextStyle(fontWeight = FontWeight.Normal, textSize = textSize, fontSize = 14.sp),
                        colors.getTxtColor(theme)
                    )
                }
            }
            Spacer(modifier = Modifier.height(spacing * 2))
        }

        // Fade above the footer, shifted up by the measured footer height
        val footerOffset = with(density) { footerHeight.intValue.toDp() }
        // `padding` comes after `height`, so the gradient box draws inside a 10dp inset of the
        // `gradientHeight` area.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(gradientHeight)
                .fillMaxWidth()
                .offset(y = -footerOffset)
                .padding(10.dp)
        ) {
            // `endY` is `gradientHeight` in pixels, so with the default 360dp at density 3 the
            // gradient runs from 0 to 1080px.
            val brush = Brush.verticalGradient(
                listOf(Color.Transparent, colors.getBgColor(theme)),
                startY = 0f,
                endY = with(density) { gradientHeight.toPx() }
            )
            Box(modifier = Modifier.matchParentSize().background(brush))
        }

        // The position callback comes before `padding` and `background`, so the recorded height
        // includes the 20dp padding on both sides, while the background paints only inside it.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    footerTop.intValue = coordinates.positionInRoot().y.roundToInt()
                    // This is the only measured value read back during composition, and it drives
                    // `footerOffset` above.
                    footerHeight.intValue = coordinates.size.height
                }
                .padding(20.dp)
                .background(colors.getBgColor(theme))
        ) {
            HorizontalDivider(
                Modifier.align(Alignment.TopStart).fillMaxWidth().padding(1.dp),
                color = colors.getOptionsBtnColor(theme)
            )
            // Drawn after the divider, and `FastCardFooter` also receives the same live-blog click
            // handler as the link button.
            FastCardFooter(
                Modifier,
                theme,
                textSize,
                onShareClick,
                onOptionsClick,
                onViewLiveBlogClick,
                spacing,
                true
            )
            // Declared last so it draws over the footer. The negative offset lifts the link 60dp
            // above the footer's top edge.
            ViewLiveBlogButton(
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = (-60).dp)
                    .padding(100.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .border(0.dp, SolidColor(colors.getCategoryColor(theme)), RoundedCornerShape(36.dp)),
                spacing,
                theme,
                onViewLiveBlogClick
            )
        }
    }

    // Report the card as shown only once
    LaunchedEffect(Unit) {
        if (!isShown.value) {
            // Runs once the composition is applied, and the remembered flag keeps it to one call while this card
            // stays in composition. If the card leaves composition and comes back, the flag resets and
            // onShown fires again.
            onShown()
            isShown.value = true
        }
    }
}

/**
 * Draws a tappable "view live blog" label followed by a double arrow, both in the theme's category
 * colour.
 */
@Composable
fun ViewLiveBlogButton(
    modifier: Modifier,
    spacing: Dp = 4.dp,
    theme: String,
    onClick: () -> Unit = {}
) {
    // `clickable` is applied before `padding`, so the padded 8dp margin at default spacing is part
    // of the touch area.
    Box(modifier = modifier.clickable { onClick() }.padding(spacing * 2)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.view_live_blog),
                color = AppTheme.appColors.getCategoryColor(theme),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.width(6.dp))
            // With default spacing the arrow gets a 2dp start inset plus the 6dp spacer, and the
            // 1dp top nudge lines it up with the text.
            DoubleIcon(
                Modifier.align(Alignment.CenterVertically).padding(start = spacing / 2, top = 1.dp),
                R.drawable.ic_arrow_next,
                AppTheme.getCategoryColor(theme),
                (-4).dp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FastCardLiveBlogPreview() {
    // Exercises the date row and live tag with no image or video, so the hero shows the background
    // fill and gradient only.
    FastCardLiveBlog(
        title = "浮尸现新加坡！证实是把轿车停在百万镇大桥上马国司机",
        publishDate = "09/12/2025T17:32:32",
        pinnedMessage = "<div>pinned message 345</div>",
        textSize = TextSize.MEDIUM,
        isTablet = false,
        isLandscape = false,
        modifier = Modifier.fillMaxSize(),
        isLive = true
    )
}

@Preview(showBackground = true)
@Composable
fun ViewMoreLiveBlogPreview() {
    // Renders the link button by itself in the light theme with a no-op click.
    ViewLiveBlogButton(
        modifier = Modifier,
        spacing = 4.dp,
        theme = "light"
    )
}
