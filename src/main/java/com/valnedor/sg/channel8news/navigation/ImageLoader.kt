package com.valnedor.sg.channel8news.navigation

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.valnedor.sg.channel8news.R

/** Loads the images of the custom views (video content, compact gallery, countdown) through Glide. */
object ImageLoader {

    fun load(view: ImageView, context: Context, url: String) = loadImage(view, context, url)

    /** A null url shows the placeholder. */
    fun loadImage(view: ImageView, context: Context, url: String?) {
        Glide.with(context).load(url).placeholder(R.drawable.placeholder_image_wide)
            .fallback(R.drawable.placeholder_image_wide).into(view)
    }

    fun loadPlaceholder(view: ImageView, context: Context) {
        Glide.with(context).clear(view)
        view.setImageResource(R.drawable.placeholder_image_wide)
    }
}
