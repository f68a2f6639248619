package com.valnedor.sg.channel8news.ui.gallery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.navigation.ImageLoader

/** GalleryActivity's pages: one image of the gallery each. */
class GalleryPagerAdapter(private val images: List<ImageContent>) : PagerAdapter() {

    fun getTypeofAdapter(position: Int) = images[position]

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(container.context).also {
        ImageLoader.loadImage(it, container.context, images[position].imageDerivatives.wideUrl)
        container.addView(it)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
