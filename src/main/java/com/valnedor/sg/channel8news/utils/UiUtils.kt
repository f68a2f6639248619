/*
 * Maps a screen mode string ("dark", "light", "green") or a TextSize choice to theme colors,
 * drawables, gravity and text sizes, and applies them to views. Most color helpers pick a theme
 * attribute and resolve it through getAttrColor, while a few pick a color resource directly and go
 * through getColorCompat. Story.resultOfEmphasis turns a story's hero media into a (cover url,
 * label, icon) triple, which setEmphasisResult then applies to a banner ImageView and a label
 * TextView, so the two are meant to be called in that order. The text scale helpers share one
 * multiplier table in TextView.setTextScale, and each helper differs only in the base dimension it
 * scales.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.view.isGone

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside

@ColorInt
fun Context.getBackgroundColor(@ScreenMode screenMode: String): Int {
    // Only "dark" selects the black attribute; "light", "green" and any unknown string fall
    // through to the white/black attribute.
    val attr = if (screenMode == "dark") R.attr.commonColorBlack else R.attr.colorWhiteBlack
    return this.getAttrColor(attr)
}

@ColorInt
fun Context.getMainBackgroundColor(@ScreenMode screenMode: String): Int {
    val attr =
        when (screenMode) {
            "dark" -> R.attr.commonColorBlack
            else -> R.attr.colorWhite2Black
        }
    return this.getAttrColor(attr)
}

@ColorInt
fun Context.getHomeBackgroundColor(@ScreenMode screenMode: String): Int {
    // Green mode is the only case here that gets its own background; any unrecognised mode is
    // treated like light.
    val attr =
        when (screenMode) {
            "dark" -> R.attr.commonColorBlack
            "green" -> R.attr.bgColorSoYoung
            else -> R.attr.colorWhite2Black
        }
    return this.getAttrColor(attr)
}

@ColorInt
fun Context.getCardBackgroundColor(@ScreenMode screenMode: String): Int {
    val attrColor =
        when (screenMode) {
            "dark" -> R.attr.commonColorBlack
            "green" -> R.attr.colorWhiteBlack
            else -> R.attr.colorWhiteBlack
        }
    return this.getAttrColor(attrColor)
}

fun Context.getAdsBackgroundColor(adUnitId: String): Int {
    // Chooses by ad unit id rather than screen mode: an id containing either substring, matched
    // case-sensitively because ignoreCase is false, gets the black background and every other id
    // gets the light one.
    val color =
        when {
            adUnitId.contains("8worldent_android", false) ||
                adUnitId.contains("vibes", false) -> R.attr.commonColorBlack
            else -> R.attr.colorWhite2Black
        }

    return this.getAttrColor(color)
}

@ColorInt
fun Context.getDateTextColor(@ScreenMode screenMode: String): Int {
    val attr = if (screenMode == "dark") R.attr.commonColorWhite else R.attr.colorGrey3White
    return this.getAttrColor(attr)
}

@ColorInt
fun Context.getHighlightColor(@ScreenMode screenMode: String): Int {
    // Light and green pass through getAttrColorResourceId to get an id for getColorCompat, while
    // dark and any other string use R.color.pink directly, so all branches end in the same
    // getColorCompat call.
    val color =
        when (screenMode) {
            "light" -> this.getAttrColorResourceId(R.attr.colorBlue)
            "green" -> this.getAttrColorResourceId(R.attr.colorSoYoungGreen)
            else -> R.color.pink
        }

    return this.getColorCompat(color)
}

@ColorInt
fun Context.getTextHighlightColor(@ScreenMode screenMode: String): Int {
    val color =
        when (screenMode) {
            "light" -> R.color.blue_highlight
            "green" -> R.color.green_highlight
            else -> R.color.pink_highlight
        }
    return this.getColorCompat(color)
}

@ColorInt
fun Context.getGreyedWidgetColor(@ScreenMode screenMode: String): Int {
    val attr =
        when (screenMode) {
            "dark" -> R.color.grey_1
            else -> R.color.grey_3
        }
    return this.getColorCompat(attr)
}

@ColorInt
fun Context.getDividerColor(@ScreenMode screenMode: String): Int {
    val attr =
        when (screenMode) {
            "dark" -> R.attr.commonColorPink
            "green" -> R.attr.colorSoYoungGreen
            else -> R.attr.colorBlue
        }
    return this.getAttrColor(attr)
}

fun Context.getDurationTagBgDrawable(
    @ScreenMode screenMode: String,
    customDrawable: Int? = null
): Drawable? {
    // customDrawable is honoured only in light mode; green and dark ignore it and always use their
    // fixed rounded backgrounds.
    val resId =
        when (screenMode) {
            "light" -> customDrawable ?: R.drawable.bg_blue_round_x4
            "green" -> R.drawable.bg_green_round_x4
            else -> R.drawable.bg_pink_round_x4
        }
    return this.getDrawableCompat(resId)
}

@ColorInt
fun Context.getWidgetColor(@ScreenMode screenMode: String): Int {
    val attr =
        when (screenMode) {
            "dark" -> R.attr.commonColorWhite
            else -> R.attr.textColorBlack2White
        }
    return this.getAttrColor(attr)
}

fun getGravity(@ScreenMode screenMode: String): Int {
    // Returns a Gravity constant rather than a color, so dark mode centres content horizontally
    // while every other mode aligns to the start edge.
    val attr =
        when (screenMode) {
            "dark" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        }
    return attr
}

@DrawableRes
fun getDotImage(textSize: TextSize): Int =
    when (textSize) {
        TextSize.XSMALL -> R.drawable.view_separated_dot_xsmall
        TextSize.SMALL -> R.drawable.view_separated_dot_small
        TextSize.LARGE -> R.drawable.view_separated_dot_large
        TextSize.XLARGE -> R.drawable.view_separated_dot_xlarge
        TextSize.MEDIUM -> R.drawable.view_separated_dot
    }

@ColorInt
fun Context.getFastSummaryTextColor(@ScreenMode screenMode: String): Int {
    val attr =
        when (screenMode) {
            "dark" -> R.attr.commonOffWhite
            else -> R.attr.articleFastSummaryTextColor
        }

    return this.getAttrColor(attr)
}

@ColorInt
fun Context.getMainBackgroundColorMatchingToolbarColor(@ScreenMode screenMode: String): Int {
    val color =
        when (screenMode) {
            "dark" -> R.color.black_2
            else -> R.color.bg_light
        }
    return this.getColorCompat(color)
}

/**
 * Picks the cover image url, the overlay label (video duration or extra gallery count)
 * and the overlay icon for the story's hero media combination.
 */
fun Story.resultOfEmphasis(context: Context): Triple<String?, String?, Int?> {
    val iconDarkVideo: Int = R.drawable.ic_video_white
    val iconGallery: Int = R.drawable.ic_gallery_small

    // Branches test the seven non-empty combinations of heroMedia, heroVideo and heroGallery. The
    // cover comes from getImageUrl() when heroMedia is present and otherwise from the video
    // thumbnail or gallery image, and whenever a video is present its duration and video icon win
    // over the gallery count. Example: image + gallery with mediaCount 3 gives (getImageUrl(),
    // R.string.blank formatted with 2, gallery icon); no hero media at all gives three nulls.
    return when {
        /* image */
        this.heroMedia != null && this.heroVideo == null && this.heroGallery == null -> {
            Triple(this.getImageUrl(), null, null)
        }
        /* video*/
        this.heroMedia == null && this.heroVideo != null && this.heroGallery == null -> {
            // A null video or duration short-circuits the chain, so the label is null and
            // setEmphasisResult then hides it.
            val duration =
                this.heroVideo
                    ?.duration
                    ?.let { it.toLong() }
                    ?.let {
                        it.getDurationString()
                    }
            val imageThumbnail =
                this.heroVideo
                    ?.thumbnailUrl
            Triple(
                imageThumbnail,
                duration,
                iconDarkVideo
            )
        }
        /* gallery*/
        this.heroMedia == null && this.heroVideo == null && this.heroGallery != null -> {
            // The label counts the extra images beyond the cover: mediaCount 5 formats 4, while a
            // count of 1, 0 or null gives a null label.
            val duration =
                this.mediaCount?.takeIf { it > 1 }?.let {
                    context.getString(R.string.blank, it - 1)
                }
            Triple(
                this.heroGallery
                    ?.mediaImageUrl,
                duration,
                iconGallery
            )
        }
        /* image + video*/
        this.heroMedia != null && this.heroVideo != null && this.heroGallery == null -> {
            val duration =
                this.heroVideo
                    ?.duration
                    ?.let { it.toLong() }
                    ?.let {
                        it.getDurationString()
                    }
            Triple(
                this.getImageUrl(),
                duration,
                iconDarkVideo
            )
        }
        /* image + gallery */
        this.heroMedia != null && this.heroVideo == null && this.heroGallery != null -> {
            val duration =
                this.mediaCount?.takeIf { it > 1 }?.let {
                    context.getString(R.string.blank, it - 1)
                }
            Triple(
                this.getImageUrl(),
                duration,
                iconGallery
            )
        }
        /* video + gallery */
        this.heroMedia == null && this.heroVideo != null && this.heroGallery != null -> {
            val duration =
                this.heroVideo
                    ?.duration
                    ?.let { it.toLong() }
                    ?.let {
                        it.getDurationString()
                    }
            val imageThumbnail =
                this.heroVideo
                    ?.thumbnailUrl
            Triple(
                imageThumbnail,
                duration,
                iconDarkVideo
            )
        }
        /* image + video + gallery */
        this.heroMedia != null && this.heroVideo != null && this.heroGallery != null -> {
            val duration =
                this.heroVideo
                    ?.duration
                    ?.let { it.toLong() }
                    ?.let {
                        it.getDurationString()
                    }
            Triple(
                this.getImageUrl(),
                duration,
                iconDarkVideo
            )
        }
        else -> {
            Triple(null, null, null)
        }
    }
}

fun Triple<String?, String?, Int?>.setEmphasisResult(
    context: Context,
    isSponsoredContent: Boolean,
    screenMode: String?,
    tvDuration: TextView,
    ivBanner: ImageView,
    isSquarePlaceholder: Boolean = false
) {
    // Destructures the triple built by resultOfEmphasis, so positions must stay cover url, label
    // text, icon resource.
    val (coverImage, durationText, drawable) = this
    // The square placeholder is paired with CenterCrop and the regular one with CenterInside, both
    // chosen by the same isSquarePlaceholder flag.
    val placeHolder =
        if (isSquarePlaceholder) getPlaceholderImageSquare(screenMode)
        else getPlaceholderImage(screenMode)
    ivBanner.loadScaleTypeImageWithPlaceHolder(
        coverImage,
        placeHolder,
        if (isSquarePlaceholder) CenterCrop() else CenterInside()
    )

    // Sponsored content replaces the media label: it always shows the sponsored string with no
    // icon, whatever the triple holds.
    if (isSponsoredContent) {
        tvDuration.text = context.getString(R.string.sponsored)
        tvDuration.setCompoundDrawables(null, null, null, null)
        tvDuration.visibility = View.VISIBLE
    } else {
        // The label is shown only when both text and icon are present, e.g. a gallery with
        // mediaCount 1 has an icon but no text and stays hidden.
        tvDuration.setVisibility(durationText != null && drawable != null)
        durationText?.let { tvDuration.text = it }
        drawable?.let {
            // Passing 0 for the other three sides places the icon only at the start edge, sized to
            // its intrinsic bounds.
            tvDuration.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        }
    }
}

fun setDrawableTint(context: Context, drawableIcon: Int, tintColor: Int): Drawable {
    // tintColor is a color resource id resolved through context.getColor, not a color int, and the
    // !! throws a NullPointerException if the drawable id cannot be loaded.
    val drawable = context.getDrawable(drawableIcon)
    drawable!!.setTint(context.getColor(tintColor))
    return drawable
}

fun TextView.setTextOrHide(string: String?) {
    text = string
    // Blank text such as "  " is still assigned but hides the view, the same as null or empty.
    isGone = string.isNullOrBlank()
}

fun TextView.setCommonTextScale(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size)
}

fun ViewGroup.setCommonTextScale(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size)
}

fun TextView.setCommonTextScaleToolbar(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_toolbar)
}

fun TextView.setCommonTextScaleX(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x)
}

fun TextView.setCommonTextScaleX2(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x2)
}

fun TextView.setCommonTextScaleX3(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x3)
}

fun TextView.setCommonTextScaleX5(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x5)
}

fun TextView.setCommonTextScaleX4(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x4)
}

fun TextView.setCommonTextScaleX6(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x6)
}

fun TextView.setCommonTextSizeTiny2(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_tiny_2)
}

fun TextView.setCommonTextScaleX7(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x7)
}

fun TextView.setCommonTextScaleX8(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_x8)
}

fun TextView.setCommonTextScaleTiny(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_tiny)
}

fun TextView.setCommonTextScaleTiny2(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_tiny_2)
}

fun TextView.setCommonTextScaleMini2(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_mini_2)
}

fun TextView.setCommonTextScaleTinyExtra(textSize: TextSize) {
    setTextScale(textSize, R.dimen.common_text_size_tiny_extra)
}

/**
 * Reads the base size in pixels from the dimension resource and sets it in pixel units, so density
 * is applied once. Example: a 14px base at LARGE becomes 14 × 1.1 = 15.4px.
 */
fun TextView.setTextScale(textSize: TextSize, @DimenRes currentTextSize: Int) {
    val textScaleMultiplier =
        when (textSize) {
            TextSize.XSMALL -> 0.8f
            TextSize.SMALL -> 0.9f
            TextSize.MEDIUM -> 1.0f
            TextSize.LARGE -> 1.1f
            TextSize.XLARGE -> 1.2f
        }

    this.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        this.resources.getDimension(currentTextSize) * textScaleMultiplier
    )
}

fun ViewGroup.setTextScale(textSize: TextSize, @DimenRes currentTextSize: Int) {
    // Recurses into nested groups so every TextView in the subtree gets the same base dimension
    // and multiplier; any other view type is left unchanged.
    for (position in 0..this.childCount) {
        val view = this.getChildAt(position)
        if (view is ViewGroup) {
            view.setTextScale(textSize, currentTextSize)
        } else if (view is TextView) {
            view.setTextScale(textSize, currentTextSize)
        }
    }
}

fun TextView.setFollowTagDrawable(isFollowed: Boolean, @ScreenMode screenMode: String) {
    // Background, icon tint and text color all follow the mode, and the tint and text color both
    // come from getWidgetColor, so the star matches the label.
    this.setBackgroundColor(if (screenMode == "dark") this.context.getAttrColor(R.attr.commonColorBlack7) else this.context.getAttrColor(R.attr.bgFollowTagColor))
    val drawableId =
        if (screenMode == "dark") {
            // Filled versus outline star reflects the followed state; dark mode uses the white
            // variants before tinting.
            if (isFollowed) R.drawable.ic_star_filled_white else R.drawable.ic_star_white
        } else {
            if (isFollowed) R.drawable.ic_star_filled else R.drawable.ic_star
        }

    val drawable = this.context.getDrawableCompat(drawableId)

    drawable?.setTint(this.context.getWidgetColor(screenMode))

    this.setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )

    this.setTextColor(context.getWidgetColor(screenMode))
}

/** Returns the text between the first and the second '|', or an empty string. */
fun splitRegex(regex: String): String {
    // Returns early from inside the nested checks; both fall-through paths return this empty
    // default.
    var secondRegex = ""

    // Example: "a|b|c" gives "b", "a|b" gives "" because there is no second delimiter, and "||x"
    // gives "" because the two delimiters are adjacent.
    val indexFirstDelimiter = regex.indexOf('|', 0)
    if (indexFirstDelimiter != -1) {
        val indexSecondDelimiter = regex.indexOf('|', indexFirstDelimiter + 1)
        if (indexSecondDelimiter != -1) {
            secondRegex = regex.substring(indexFirstDelimiter + 1, indexSecondDelimiter)
            return secondRegex
        }
    }
    return secondRegex
}
