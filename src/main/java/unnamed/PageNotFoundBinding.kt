/*
 * Wraps the not-found page's root; bind only casts the view to FrameLayout, throwing
 * ClassCastException for any other type.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The binding of fragment_page_not_found: its root alone. */
class PageNotFoundBinding(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = PageNotFoundBinding(view as FrameLayout)
    }
}
