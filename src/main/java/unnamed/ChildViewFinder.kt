package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** The hand-written bindings' child lookup, id first: androidx ViewBindings.findChildViewById. */
object ChildViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
