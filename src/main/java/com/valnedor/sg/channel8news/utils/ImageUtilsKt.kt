/*
 * Builds Glide requests that load remote, resource and SVG images into ImageView and TextView
 * targets, and picks themed placeholder drawables from a theme string or number. Most loaders
 * follow one path: start a request from the view's context, attach an optional placeholder, apply
 * transformation or decode options, then call into() on the view or a custom target.
 * loadVerticalImageWithPlaceHolder hands off to the private loadWithGlide, which retries once with
 * a fallback URI when the primary load fails. The placeholder pickers only return drawable IDs and
 * do not touch Glide.
 */
@file:JvmName("ImageUtilsKt")

package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.valnedor.sg.channel8news.R

@DrawableRes
fun getPlaceholderImage(value: String?): Int {
    // Trimming only feeds the contains checks. Those checks are case-sensitive, while
    // "Entertainment" and "young" ignore case. For example, "DARK" falls through to news, and
    // "Young Adults" gives so_young.
    val lowerCaseThemeColor = value?.trim()
    // The dark branch is tested first, so a value such as "dark green" resolves to entlife. A null
    // value skips every branch and gives the news placeholder.
    return when {
        value == "dark" ||
                lowerCaseThemeColor?.contains("dark") == true ||
                value.equals("Entertainment", true) -> R.drawable.placeholder_image_entlife
        value == "green" ||
                lowerCaseThemeColor?.contains("green") == true ||
                value?.contains("young", true) == true -> R.drawable.placeholder_image_so_young
        else -> R.drawable.placeholder_image_news
    }
}

@DrawableRes
fun getPlaceholderImage9x16(value: String?): Int {
    // This is an exact, case-sensitive match, so "Dark" or null gives the news 9x16 placeholder.
    return when (value) {
        "entlife",
        "dark" -> R.drawable.placeholder_image_entlife_9x16
        else -> R.drawable.placeholder_image_news_9x16
    }
}
@DrawableRes
fun getPlaceholderImageSquare(value: String?): Int {
    val lowerCaseThemeColor = value?.trim()
    // Dark and green both map to the entlife square here, and there is no "young" branch as there
    // is in getPlaceholderImage.
    return when {
        value == "dark" ||
                lowerCaseThemeColor?.contains("dark") == true ||
                value == "green" ||
                lowerCaseThemeColor?.contains("green") == true ->
            R.drawable.placeholder_entlife_square
        else -> R.drawable.placeholder_news_square
    }
}

@DrawableRes
fun getPlaceholderImageSquare(value: Int): Int {
    // Only the value 2 selects entlife; every other number gives news.
    return if (value == 2) {
        R.drawable.placeholder_entlife_square
    } else {
        R.drawable.placeholder_news_square
    }
}

/**
 * SRC_IN keeps the image's alpha and replaces its colours with the tint, so a shape keeps its
 * outline but becomes a single colour.
 */
fun ImageView.setTint(@ColorInt color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun ImageView.loadCircleImage(
    uri: Uri?,
    @DrawableRes placeholder: Int?
) {
    val requester = Glide.with(context)
        .load(uri)

    // The returned builder is discarded. The call still takes effect because the builder changes
    // itself, as the later comment notes for load().
    if (placeholder != null) {
        requester.placeholder(placeholder)
    }
    val requestOptions = RequestOptions.circleCropTransform()

    // Returning true from onLoadFailed marks the failure as handled, so Glide skips the target's
    // failure handling and the view keeps what it showed. Returning false from onResourceReady
    // lets Glide set the image as usual.
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    requester.apply(requestOptions)
        .listener(listener)
        .into(this)
}
/**
 * A null url stays null and is passed through the Uri overload unchanged.
 */
fun ImageView.loadCircleImage(
    url: String?,
    @DrawableRes placeholder: Int? = null
) = loadCircleImage(url?.let { Uri.parse(it) }, placeholder)

fun ImageView.loadCircleOnFailImage(
    @DrawableRes placeholder: Int?
) {
    val requester = Glide.with(context)
        .asDrawable()
    // The main request and its thumbnail both load the placeholder resource itself, and no remote
    // model is involved.
    val placeHolderRequester = requester.load(placeholder)

    // load() hands back the same builder, so the thumbnail is a copy: Glide refuses a request
    // that is its own thumbnail.
    val imageRequester = requester.thumbnail(placeHolderRequester.clone())


    if (placeholder != null) {
        imageRequester.placeholder(placeholder)
    }
    // This uses centerInside, not a circle crop.
    val requestOptions = RequestOptions.centerInsideTransform()

    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = true
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    imageRequester.apply(requestOptions)
        .listener(listener)
        .into(this)
}

fun ImageView.loadRoundCornerFitCenterImage(
    imageUrl: String?,
    cornerRadius: Int,
    @DrawableRes placeholder: Int?
) {
    // A blank or null URL becomes a null model. The placeholder then also serves as the fallback
    // (shown for a null model) and as the error image.
    val requestBuilder = Glide.with(context)
        .load(imageUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) })
    placeholder?.let {
        requestBuilder.placeholder(it)
            .fallback(it)
            .error(it)
    }
    // Cropping runs before rounding, so the corners are cut from the cropped bitmap. Reversing the
    // order would crop away the rounded corners.
    val requestOptions = MultiTransformation(
        CenterCrop(),
        RoundedCorners(cornerRadius)
    )
    requestBuilder.transform(requestOptions)
        .into(this)
}

fun ImageView.loadImageFromUrl(
    url: String?,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // Both callbacks return false after notifying the caller, so Glide still shows the loaded
    // image or its error handling as normal.
    Glide.with(context)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onError()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        })
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadScaleTypeImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    bitmapTransformation: BitmapTransformation = CenterInside()
) {
    val imgUri = url?.let { Uri.parse(it) }
    val requester = Glide.with(context)
        .load(imgUri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    if (placeholder != null) {
        requester.placeholder(placeholder)
    }
    // SIZE_ORIGINAL decodes at the source's pixel size rather than the view size. ARGB_8888 is
    // requested for both bitmaps and GIF frames.
    val requestOptions = RequestOptions()
        .fitCenter()
        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        .override(SIZE_ORIGINAL, SIZE_ORIGINAL)

    // The caller's transformation is set after the fitCenter options.
    requester.apply(requestOptions)
        .transform(bitmapTransformation)
        .into(this)
}

fun ImageView.loadScaleTypeImageWithPlaceHolder(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    bitmapTransformation: BitmapTransformation = CenterInside()
) {
    val imgUri = url?.let { Uri.parse(it) }
    val requester = Glide.with(context)
        .load(imgUri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    placeholder?.let {
        requester.placeholder(placeholder)
    }

    requester
        .transform(bitmapTransformation)
        .into(this)
}

fun ImageView.loadScaleTypeImageWithPlaceHolderForBrightCove(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    bitmapTransformation: BitmapTransformation = CenterCrop()
) {
    // The black background sits behind any transparent area and is visible before the image
    // arrives.
    this.setBackgroundColor(context.getColor(R.color.black))
    val imgUri = url?.let { Uri.parse(it) }
    val requester = Glide.with(context)
        .load(imgUri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    placeholder?.let {
        requester.placeholder(placeholder)
    }

    requester
        .transform(bitmapTransformation)
        .into(this)
}


fun ImageView.loadScaleTypeImageWithPlaceHolderForGallery(
    url: String?,
    @DrawableRes placeholder: Int? = null
) {
    val imgUri = url?.let { Uri.parse(it) }
    val requester = Glide.with(context)
        .load(imgUri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    placeholder?.let {
        requester.placeholder(placeholder)
    }

    // No transformation is set, so into(ImageView) chooses one from the view's current scaleType.
    requester
        .into(this)
}

fun ImageView.loadScaleTypeImageWithPlaceHolderForInlineImages(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    bitmapTransformation: BitmapTransformation = CenterInside()
) {
    val imgUri = url?.let { Uri.parse(it) }
    val requester = Glide.with(context)
        .load(imgUri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    placeholder?.let {
        requester.placeholder(placeholder)
    }


    // Unlike loadScaleTypeImage there is no size override, so decoding is sized to the view.
    val requestOptions = RequestOptions()
        .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)

    requester.apply(requestOptions)
        .transform(bitmapTransformation)
        .into(this)
}

fun ImageView.loadScaleTypeImageWithPlaceHolderAndColorFilter(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @ColorInt iconColor: Int? = Color.WHITE,
    bitmapTransformation: BitmapTransformation = CenterInside()
) {
    val requester = Glide.with(context)
        .load(url)

    placeholder?.let {
        requester.placeholder(placeholder)
    }

    // The return value is dropped and the builder is changed in place. The transform call below is
    // applied afterwards.
    requester.fitCenter()

    requester.diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(bitmapTransformation)
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onResourceLoading(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            // On failure nothing is set, so the view keeps the placeholder shown during loading.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setImageDrawable(resource)
                // Clearing first removes a filter left from an earlier load on this view. A null
                // iconColor leaves the image with no filter.
                clearColorFilter()
                iconColor?.let { color ->
                    setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        })
}

/**
 * i is the square override size in pixels, so the default gives a 140x140 request, fitted inside
 * that box.
 */
fun TextView.loadURLDrawable(resString: String = "", i: Int = 140, onLoaded: (() -> Unit)? = null) {
    // An empty string clears the left drawable and starts no request.
    if (resString.isEmpty()) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        return
    }

    Glide.with(context)
        .load(resString)
        .apply(
            RequestOptions()
                .override(i, i)
                .fitCenter()
        )
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                // onLoaded runs on both success and failure, but not when the target is cleared.
                onLoaded?.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                onLoaded?.invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

        })
}

fun ImageView.loadVerticalImageWithPlaceHolder(
    baseUrl: String?,
    fallbackUrl: String?,
    @DrawableRes placeholder: Int? = null,
    bitmapTransformation: BitmapTransformation = CenterCrop()
) {
    val baseUri = baseUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
    val fallbackUri = fallbackUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
    // When both URLs are blank or null, clearing stops any pending request for this view so a late
    // result cannot overwrite the placeholder.
    if (baseUri == null && fallbackUri == null) {
        Glide.with(context).clear(this)
        if (placeholder != null) {
            setImageResource(placeholder)
        } else {
            setImageDrawable(null)
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
    } else {
        // For example, with baseUrl "" and fallbackUrl "b", initialUri is b. It does not equal the
        // null baseUri, so a failure will not retry.
        val initialUri = baseUri ?: fallbackUri
        loadWithGlide(
            context,
            bitmapTransformation,
            this,
            placeholder,
            baseUri,
            fallbackUri,
            initialUri
        )
    }
}

fun ImageView.loadDrawable(
    @DrawableRes resId: Int,
    bitmapTransformation: BitmapTransformation = CenterInside(),
) {
    val requester = Glide.with(context)
        .asDrawable()
    val placeHolderRequester = requester.load(resId)

    // load() hands back the same builder, so the thumbnail is a copy: Glide refuses a request
    // that is its own thumbnail.
    requester.thumbnail(placeHolderRequester.clone())
        .transform(bitmapTransformation)
        .into(this)
}

private fun loadWithGlide(
    context: Context,
    imageTransformation: BitmapTransformation,
    imageView: ImageView,
    @DrawableRes placeHolderId: Int?,
    baseUri: Uri?,
    fallbackUri: Uri?,
    initialUri: Uri?
) {
    val requester = Glide.with(context)
        .load(initialUri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    placeHolderId?.let {
        requester.placeholder(placeHolderId)
        // Having a placeholder also forces CENTER_CROP on the view.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    requester.transform(imageTransformation)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Check if current URI is the primary one and fallback exists
                return if (initialUri == baseUri && fallbackUri != null) {
                    // Glide does not allow a new load to start from inside a listener callback, so
                    // the retry is posted to run after the callback returns.
                    imageView.post {
                        loadWithGlide(
                            context,
                            imageTransformation,
                            imageView,
                            placeHolderId,
                            baseUri,
                            fallbackUri,
                            fallbackUri
                        )
                    }
                    // Returning true keeps Glide's failure handling off the view while the
                    // fallback loads.
                    true
                } else {
                    false
                }
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).into(imageView)
}

fun ImageView.loadSVG(
    uri: Uri?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null
) {
    val requestBuilder = Glide.with(this)
        .`as`(PictureDrawable::class.java)
    placeholder?.let {
        requestBuilder.placeholder(it)
    }
    // The black SRC_IN tint is applied to every SVG, whatever its own colours.
    setColorFilter(context.getColorCompat(R.color.black), PorterDuff.Mode.SRC_IN)

    error?.let {
        requestBuilder.error(it)
    }

    val imageRequester = requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgSoftwareLayerSetter())
    // clone() keeps load(uri) from changing imageRequester, which has no model set.
    val uriRequester = imageRequester.clone().load(uri)

    // For android.resource URIs, the model-less request is the main request and the URI load is
    // its thumbnail. Other URIs, including null, load directly.
    if (uri != null && "android.resource" == uri.scheme) {
        imageRequester.thumbnail(uriRequester)
    } else {
        uriRequester
    }.into(this)
}

fun ImageView.showAs9x16() {
    // The cast throws ClassCastException unless the view's parent uses ConstraintLayout params.
    val params = layoutParams as ConstraintLayout.LayoutParams
    // "H,9:16" sizes the height from the width at a 9:16 width-to-height ratio. For example, a
    // width of 360 gives a height of 640.
    params.dimensionRatio = "H,9:16"
    // Reassigning layoutParams makes the view request a new layout with the ratio.
    layoutParams = params
}
