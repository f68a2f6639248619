/*
 * Loads a search hit's cover image with Glide, imported as CacheManager. Gallery hits use the
 * first gallery URL, video or other hits use the video thumbnail, and all other hits use
 * cover_img_url. The request sets a placeholder drawable and a fallback drawable.
 */
package com.valnedor.sg.channel8news.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.algolia.instantsearch.ui.views.AlgoliaHitView
import com.valnedor.sg.channel8news.R
import com.bumptech.glide.Glide as CacheManager

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MediaImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs),
    AlgoliaHitView {

    @SuppressLint("SetTextI18n")
    override fun onUpdateView(content: JSONObject) {
        try {
            val fieldType: String? = content.optString("field_type")
            // url stays empty when no branch finds one, for example a gallery hit with an empty
            // cover_gallery_url array.
            var url = ""

            // Gallery is tested first, so a field_type naming both gallery and video uses the
            // gallery's first URL.
            if (fieldType != null && fieldType.contains("gallery")) {
                val coverGalleryUrl: JSONArray? = content.optJSONArray("cover_gallery_url")
                if (coverGalleryUrl != null && coverGalleryUrl.length() > 0)
                    url = coverGalleryUrl.get(0).toString()
            } else if (fieldType != null && (fieldType.contains("video") || fieldType.contains("other"))) {
                url = content.optString("cover_video_thumbnail")
            } else if (content.has("cover_img_url")) {
                url = content.getString("cover_img_url")
            }

            CacheManager.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_image_wide)
                .fallback(R.drawable.fallback_image_wide)
                .into(this)

        } catch (e: JSONException) {
        }
    }
}
