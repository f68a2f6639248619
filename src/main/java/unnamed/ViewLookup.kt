/*
 * Finds child views by id under a root. The alias functions return the view or null. require
 * returns the view as the caller's type or fails through ViewBindingErrors, and its cast to that
 * type is unchecked.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** The hand-written bindings' child lookup, id first: androidx ViewBindings.findChildViewById. */
object ViewLookup {
    /**
     * Every alias down to a passes its arguments, swapped into root-first order, to
     * ViewBindings.findChildViewById and returns null when no child has the id.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun find(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun a(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /** The view with [id] under [rootView], or the failure naming the id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> require(id: Int, rootView: View): T = (ViewBindings.findChildViewById<View>(rootView, id)
        ?: ViewBindingErrors.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))) as T
}
