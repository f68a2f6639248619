package unnamed

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R

/** The views of item_story_masthead that its holder looks up. */
class MastheadBinding(
    val root: View,
    val ivBanner: ShapeableImageView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): MastheadBinding = MastheadBinding(
            view,
            ViewLookup.require(R.id.iv_banner, view)
        )
    }
}
