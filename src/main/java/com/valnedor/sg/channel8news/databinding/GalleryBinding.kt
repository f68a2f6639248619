package com.valnedor.sg.channel8news.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** The views of fm_gallery that GalleryFragment looks up itself: the image pager and its buttons. */
class GalleryBinding(
    private val root: ConstraintLayout,
    val btnBack: ImageView,
    val btnClose: ImageView,
    val btnNext: ImageView,
    val pagerImages: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
