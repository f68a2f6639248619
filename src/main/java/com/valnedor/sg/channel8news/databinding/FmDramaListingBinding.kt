/*
 * Holds the drama landing screen's views: the CoordinatorLayout root, the collapsing app bar with
 * its expand layout, blur and header content, and the toolbar with its image, title, navigation,
 * share and back controls. There is no bind, so whoever builds it passes every view in, already
 * found and with the nested bindings already bound.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import unnamed.BackButtonBinding
import unnamed.StoryItemBinding

/** The views of fm_drama_listing that DramaLandingFragment keeps: collapsing header, toolbar and its buttons. */
class FmDramaListingBinding(
    private val rootView: CoordinatorLayout,
    val anchor: View,
    val appBar: AppBarLayout,
    val blurView: View,
    val btNavigation: ImageButton,
    val btShare: ImageButton,
    val collapsingToolbarLayout: CollapsingToolbarLayout,
    val expandLayout: ConstraintLayout,
    val groupBtBack: BackButtonBinding,
    val headerContent: StoryItemBinding,
    val ivToolbar: AppCompatImageView,
    val toolbar: Toolbar,
    val tvToolbarTitle: TextView
) : ViewBinding {
    /**
     * Returns the root as the CoordinatorLayout itself, not widened to View.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
