package unnamed

import android.view.View

/** The hand-written bindings' required child: the view with [id], or the failure naming it. */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.requireView(id: Int): T =
    (ViewLookup.findChildViewById(id, this)
        ?: ViewBindingErrors.fail("Missing required view with ID: " + resources.getResourceName(id))) as T
