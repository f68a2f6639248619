/*
 * Renders one news card as a full-screen layout: a header with image, back button and category,
 * then the title, an optional date line, the HTML body and a footer pinned to the bottom. FastCard
 * keeps a collapsed/expanded flag. Collapsed shows the header image and a non-scrolling body;
 * expanded drops the image and lets the body scroll in the space above the footer. The window
 * positions of the body's bottom edge and the footer's top edge decide whether the expand button
 * and fade gradient appear, and trigger a single onLoaded report. The footer and expand button
 * register their window bounds with TooltipCoordinator under their tooltip types.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipCoordinator
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipType
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.getFormatDateForFastCard
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Shows the more_lbl label with a down arrow while collapsed and the less_lbl label with an up
 * arrow when expanded, both tinted with the theme's expand-button text color; the caller's
 * modifier supplies the click handling, shape, background and border.
 */
@Composable
fun ExpandButton(modifier: Modifier, isCollapsed: Boolean, themeName: String) {
    Box(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val label = if (isCollapsed) stringResource(R.string.more_lbl) else stringResource(R.string.less_lbl)
            Text(
                label,
                color = AppTheme.appColors.getExpandBtnTxtColor(themeName),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.width(6.dp))
            // The arrow has no content description because the text beside it already names the
            // action.
            Icon(
                painter = painterResource(id = if (isCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.appColors.getExpandBtnTxtColor(themeName)
            )
        }
    }
}

/**
 * The collapsed flag is read from collapsedByDefault only on first composition, because its
 * remember has no key; later changes to that argument do not reset it. When isExpandable is
 * non-null it overrides the measured overflow when deciding whether a collapsed card shows the
 * expand button.
 */
@Composable
fun FastCard(
    title: String,
    category: String,
    imageUrl: String? = null,
    time: String? = null,
    content: String,
    themeName: String = "light",
    onBackClick: () -> Unit = {},
    onOpenFullArticle: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onNavigationClick: () -> Unit = {},
    onClick: (HeroVideoModel) -> Unit = {},
    size: TextSize,
    gradientHeight: Dp = 96.dp,
    cornerRadius: Dp = 4.dp,
    isTablet: Boolean,
    isLandscape: Boolean,
    modifier: Modifier,
    nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {},
    model: HeroVideoModel? = null,
    isExpandable: Boolean? = null,
    collapsedByDefault: Boolean = true,
    onExpandClick: (Boolean) -> Unit = {},
    onLoaded: (Boolean) -> Unit = {},
) {
    val density = LocalDensity.current
    val colors = LocalAppColors.current
    // Guards onLoaded so it fires at most once while this card stays in composition.
    val isLoadedCalled = remember { mutableStateOf(false) }
    // Window y, in pixels, of the body's bottom edge; 0 means not yet laid out, and both the
    // overflow and load checks treat 0 as unknown.
    val contentBottomInWindow = remember { mutableIntStateOf(0) }
    val footerTopInWindow = remember { mutableIntStateOf(0) }
    // Footer height in pixels, converted to dp to pad the scrolling body and to lift the fade
    // gradient above the footer.
    val footerHeight = remember { mutableIntStateOf(0) }
    // Collapsed: header image is shown and the body does not scroll
    val isCollapsed = remember { mutableStateOf(collapsedByDefault) }

    Box(modifier.background(colors.getBgColor(themeName))) {
        Column(Modifier.fillMaxSize()) {
            // Portrait tablets get a 560dp image; every other case gets 280dp.
            val imageHeight = if (isTablet && !isLandscape) 560.dp else 280.dp
            // With the default 4dp corner radius this is 24dp in the expanded state, the same
            // distance the category label is offset downward, so the label lands in this padding
            // instead of overlapping the back button.
            val headerBottomPadding = if (isCollapsed.value) 0.dp else cornerRadius * 6
            // Collapsed, the header has a fixed height for the image; expanded, it wraps only the
            // back button and category label.
            Box(
                if (isCollapsed.value) Modifier.fillMaxWidth().height(imageHeight)
                else Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = headerBottomPadding)
            ) {
                Box(Modifier.matchParentSize()) {
                    Box(Modifier.matchParentSize().background(colors.getBgColor(themeName)))
                }
                if (isCollapsed.value) {
                    // The image URL prefers the video model's thumbnail, then imageUrl, and falls
                    // back to an empty string when both are null.
                    AppImage(
                        Modifier.matchParentSize().aspectRatio(1f),
                        model?.thumbnailUrl ?: imageUrl ?: ""
                    )
                    // Fades the image's lower part into the page background so the header blends
                    // into the title area.
                    BottomGradientOverlay(
                        Modifier.matchParentSize().aspectRatio(1f),
                        0.6f,
                        listOf(Color.Transparent, colors.getBgColor(themeName))
                    )
                    // The play button appears only when a video model is given, and clicking it
                    // hands that model to onClick.
                    if (model != null) {
                        PlayButton(
                            modifier = Modifier.align(Alignment.Center).zIndex(2f),
                            contentDescription = stringResource(R.string.title_video),
                            onClick = { onClick(model) }
                        )
                    }
                }
                // Three times the corner radius, 12dp by default; the back button also gets six
                // times the radius (24dp) from the top, and it shows in both states.
                val sidePadding = cornerRadius * 3
                CircularIconButton(
                    Modifier.align(Alignment.TopStart).padding(start = sidePadding, top = cornerRadius * 6),
                    R.drawable.ic_back_black,
                    Color.White,
                    colors.getBackButtonBgColor(themeName),
                    0.8f,
                    onBackClick
                )
                // offset moves only where the label is drawn, not its layout slot, so in the
                // expanded state it draws 24dp below the header's content area, inside the bottom
                // padding.
                CategoryText(
                    category,
                    Modifier.align(Alignment.BottomStart).padding(start = sidePadding).offset(y = headerBottomPadding),
                    themeName,
                    size,
                    colors
                )
            }
            val sidePadding = cornerRadius * 3
            val titleTopPadding = cornerRadius * 2
            Text(
                title,
                Modifier.padding(start = sidePadding, top = titleTopPadding, end = sidePadding),
                color = colors.getTxtColor(themeName),
                style = getStyledTextStyle(fontWeight = FontWeight.Bold, textSize = size, fontSize = 18.sp)
            )
            // Date/time line (optional)
            if (time != null) {
                // The time string is formatted in the standard Asia/Singapore zone; a null or
                // empty result hides the whole line.
                val formattedTime = time.getFormatDateForFastCard(TimeZone.getTimeZone("Asia/Singapore"))
                if (formattedTime.isNotNullOrEmpty()) {
                    Text(
                        formattedTime,
                        Modifier.padding(start = sidePadding, top = 4.dp),
                        color = colors.getTimeColor(themeName),
                        style = getStyledTextStyle(fontWeight = FontWeight.Normal, textSize = size, fontSize = 9.sp)
                    )
                }
            }

            // The scroll state is remembered outside the collapse branch, so the scroll position
            // survives switching between collapsed and expanded.
            val scrollState = rememberScrollState()
            // Example: a footer of 168px at density 3 gives 56dp.
            val footerHeightDp = with(density) { footerHeight.intValue.toDp() }
            // Records the body's bottom edge in window pixels; for example, a y of 900.4 with a
            // height of 1200 rounds to 2100. Both body modifiers start from this chain, so the
            // value updates in either state.
            val measuredContentModifier = Modifier
                .padding(start = sidePadding, top = sidePadding, end = sidePadding)
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    contentBottomInWindow.intValue =
                        (coordinates.positionInWindow().y + coordinates.size.height).roundToInt()
                }
            // Collapsed, the body has no scrolling; when its bottom falls below the footer's top,
            // the overflow check below reports true.
            val collapsedContentModifier = measuredContentModifier.wrapContentHeight()
            // Expanded body scrolls above the footer
            val scrollableContentModifier = measuredContentModifier.padding(bottom = footerHeightDp).verticalScroll(scrollState)
                .clipToBounds().nestedScroll(nestedScrollConnection)
            BasicHtmlText(
                content,
                if (isCollapsed.value) collapsedContentModifier else scrollableContentModifier,
                getStyledTextStyle(fontWeight = FontWeight.Normal, textSize = size, fontSize = 14.sp),
                colors.getTxtColor(themeName)
            )
            // Gap below the body equals the title's top padding, 8dp by default.
            Spacer(Modifier.height(titleTopPadding))
        }

        // Content reaches below the top of the footer
        val isOverflowing by remember(contentBottomInWindow.intValue, footerTopInWindow.intValue, isCollapsed.value) {
            // Both positions must be positive, meaning measured, before comparing. Example: a body
            // bottom of 2100 against a footer top of 1900 gives true; a body bottom of 0 gives
            // false whatever the footer reports.
            derivedStateOf {
                contentBottomInWindow.intValue > 0 && footerTopInWindow.intValue > 0 &&
                    contentBottomInWindow.intValue > footerTopInWindow.intValue
            }
        }
        // The button always shows while expanded, so the user can collapse again. While collapsed,
        // isExpandable decides when it is non-null, otherwise measured overflow decides; for
        // example, isExpandable = false hides the button even when text runs under the footer.
        val showExpand = !isCollapsed.value || (isExpandable ?: isOverflowing)

        // The fade is drawn only for a collapsed card that also shows the expand button, hinting
        // that more text lies below.
        if (showExpand && isCollapsed.value) {
            // The fade is raised by the footer height so its bottom edge meets the footer's top
            // edge; zIndex 10 keeps it above the body but below the footer's 20.
            val overlayOffset = with(density) { footerHeight.intValue.toDp() }
            // Fades the collapsed content out just above the footer
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .height(gradientHeight)
                    .fillMaxWidth()
                    .offset(y = -overlayOffset)
                    .zIndex(10f)
            ) {
                // The gradient runs from transparent at 0px to the background color at
                // gradientHeight in pixels; the default 96dp at density 3 ends at 288px.
                Box(
                    Modifier.matchParentSize().background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, colors.getBgColor(themeName)),
                            0f,
                            with(density) { gradientHeight.toPx() }
                        )
                    )
                )
            }
        }

        // The footer box overlays the bottom of the Column rather than taking part in its layout.
        // It records its own top y and height, which feed the overflow check, the body padding and
        // the gradient offset. Its opaque background covers any collapsed body text beneath it.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    footerTopInWindow.intValue = coordinates.positionInWindow().y.roundToInt()
                    footerHeight.intValue = coordinates.size.height
                }
                .zIndex(20f)
                .background(colors.getBgColor(themeName))
        ) {
            // A divider along the footer's top edge separates it from the body.
            HorizontalDivider(
                Modifier.align(Alignment.TopStart).fillMaxWidth().zIndex(1f),
                color = colors.getOptionsBtnColor(themeName)
            )
            // hasVideo is not passed, so its default of false applies and the full-article link
            // always shows in this card's footer.
            FastCardFooter(
                themeName = themeName,
                size = size,
                onShareClick = onShareClick,
                onNavigationClick = onNavigationClick,
                onFullArticleClick = onOpenFullArticle,
                cornerRadius = cornerRadius
            )
            // The remembered interaction source with null indication gives the pill no ripple when
            // pressed.
            if (showExpand) {
                val interactionSource = remember { MutableInteractionSource() }
                // The -18dp offset lifts the pill so it straddles the divider. Clip, background
                // and border come before clickable, so the whole rounded pill takes taps. The
                // padding comes after, so the bounds registered for the EXPAND tooltip cover only
                // the label and arrow inside that padding.
                ExpandButton(
                    Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = (-18).dp)
                        .zIndex(100f)
                        .clip(RoundedCornerShape(18.dp))
                        .background(colors.getFastExpandBtnBgColor(themeName))
                        .border(
                            BorderStroke(1.dp, colors.getFastExpandBtnBorderColor(themeName)),
                            RoundedCornerShape(18.dp)
                        )
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // onExpandClick fires only on a collapsed-to-expanded change, so it
                            // always receives false; collapsing notifies no one.
                            val wasCollapsed = isCollapsed.value
                            isCollapsed.value = !isCollapsed.value
                            if (wasCollapsed && !isCollapsed.value) {
                                onExpandClick(isCollapsed.value)
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .onGloballyPositioned { coordinates ->
                            TooltipCoordinator.register(
                                TooltipType.EXPAND,
                                coordinates.positionInWindow(),
                                coordinates.size
                            )
                        },
                    isCollapsed.value,
                    themeName
                )
            }
        }

        // Report once, after both the content and the footer have been laid out
        LaunchedEffect(contentBottomInWindow.intValue, footerTopInWindow.intValue) {
            // The effect restarts whenever either position changes, and the flag turns every later
            // run into a no-op. onLoaded therefore receives the showExpand value from the first
            // composition in which both positions were positive, and later changes to overflow are
            // not reported.
            if (!isLoadedCalled.value && contentBottomInWindow.intValue > 0 && footerTopInWindow.intValue > 0) {
                onLoaded(showExpand)
                isLoadedCalled.value = true
            }
        }
    }
}

/**
 * Lays out the share and navigation buttons at the start and, unless hasVideo is true, a
 * full-article link at the end. The default insets pad only the bottom navigation bar side,
 * keeping the buttons above the system bar.
 */
@Composable
fun FastCardFooter(
    modifier: Modifier = Modifier,
    themeName: String = "light",
    size: TextSize,
    onShareClick: () -> Unit = {},
    onNavigationClick: () -> Unit = {},
    onFullArticleClick: () -> Unit = {},
    cornerRadius: Dp = 4.dp,
    hasVideo: Boolean = false,
    windowInsets: WindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
) {
    val sidePadding = cornerRadius * 3
    // The background is applied before the inset padding, so the footer color also fills the area
    // behind the navigation bar.
    Row(
        modifier
            .background(AppTheme.appColors.getBgColor(themeName))
            .fillMaxWidth()
            .wrapContentHeight()
            .windowInsetsPadding(windowInsets)
            .padding(top = sidePadding, bottom = sidePadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularIconButton(
            Modifier.padding(start = sidePadding),
            R.drawable.ic_share_black,
            Color.White,
            AppTheme.appColors.getOptionsBtnColor(themeName),
            0.8f,
            { onShareClick() }
        )
        // Registers this button's window bounds under the NAVIGATION tooltip type on every layout
        // pass.
        CircularIconButton(
            Modifier
                .padding(start = sidePadding)
                .onGloballyPositioned { coordinates ->
                    TooltipCoordinator.register(
                        TooltipType.NAVIGATION,
                        coordinates.positionInWindow(),
                        coordinates.size
                    )
                },
            R.drawable.icn_white_nav,
            Color.White,
            AppTheme.appColors.getOptionsBtnColor(themeName),
            0.8f,
            { onNavigationClick() }
        )
        // The weighted spacer takes all leftover width, pushing the full-article link to the end
        // of the row.
        Spacer(Modifier.weight(1f))
        if (!hasVideo) {
            // The end padding is applied before clickable, so it sits outside both the tap area
            // and the bounds registered for the VIEW_MORE tooltip.
            Row(
                Modifier
                    .wrapContentWidth()
                    .padding(end = sidePadding)
                    .clickable { onFullArticleClick() }
                    .onGloballyPositioned { coordinates ->
                        TooltipCoordinator.register(
                            TooltipType.VIEW_MORE,
                            coordinates.positionInWindow(),
                            coordinates.size
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.full_article),
                    Modifier.padding(start = sidePadding),
                    color = AppTheme.getCategoryColor(themeName),
                    style = getStyledTextStyle(
                        TextStyle(fontSize = 15.sp),
                        FontWeight.Medium,
                        textSize = size,
                        fontSize = 15.sp
                    )
                )
                // The start padding is half the corner radius, 2dp by default.
                DoubleIcon(
                    Modifier.align(Alignment.CenterVertically).padding(start = cornerRadius / 2, top = 1.dp),
                    R.drawable.ic_arrow_next,
                    AppTheme.getCategoryColor(themeName),
                    (-4).dp
                )
            }
        }
    }
}

/**
 * Previews the footer alone at medium text size with the default light theme and no video, so the
 * full-article link is visible.
 */
@Preview(showBackground = true)
@Composable
fun FastCardFooterPreview() {
    FastCardFooter(
        size = TextSize.MEDIUM,
        onShareClick = {},
        onNavigationClick = {},
        onFullArticleClick = {},
        cornerRadius = 4.dp
    )
}

/**
 * Previews a dark-theme card that starts expanded, so the header image is hidden and the repeated
 * HTML paragraphs sit in the scrolling body. With no model and no image URL, no play button
 * appears.
 */
@Preview(showBackground = true)
@Composable
fun FastCardPreview() {
    FastCard(
        title = "浮尸现新加坡！证实是把轿车停在百万镇大桥上马国司机",
        category = "新加坡",
        time = "06/11/2025 13:11",
        content = "<p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n\n       <p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n\n<p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n\n<p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n\n<p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n\n<p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n\n<p>患者只需站在终端前即可完成身份验证与挂号。<br />\\r\\nAI系统同步调取病例，减少等待时间。<br />\\r\\n医院称可提升就诊效率与数据安全。<br />\\r\\n部分医院已计划扩展至药房与支付环节。</p>\\r\\n",
        themeName = "dark",
        size = TextSize.MEDIUM,
        isTablet = false,
        isLandscape = false,
        modifier = Modifier.fillMaxSize(),
        collapsedByDefault = false,
    )
}

/**
 * A clickable square, 64dp by default, with a circular radial gradient that fades from the given
 * color at the center to transparent at the edge. The play icon is drawn at the full box size, and
 * Color.Unspecified keeps the drawable's own colors instead of tinting it.
 */
@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
    color: Color = Color.Black.copy(alpha = 0.55f),
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .size(size)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .matchParentSize()
                .background(Brush.radialGradient(listOf(color, Color.Transparent)), CircleShape)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_tts_play),
            contentDescription = contentDescription,
            modifier = Modifier.size(size),
            tint = Color.Unspecified
        )
    }
}
