/*
 * Reacts to visibility changes of a layout view. When shown, it sets the shared dismissed flag and
 * stops. When hidden, it builds a new listener carrying the same flag, tag, callback and handler,
 * and stores it in the view's d_3 field. callback and handler are only passed along here and are
 * never called.
 */
package unnamed

import com.urbanairship.android.layout.view.k
import kotlin.jvm.internal.Ref

public class LayoutVisibilityListener(
    public val dismissed: Ref.BooleanRef,
    public val view: k,
    public val viewTag: String,
    public val callback: KeyedValue,
    public val handler: ScopeHandle,
) : VisibilityCallback {

    public constructor(
        dismissed: Ref.BooleanRef,
        viewTag: String,
        view: k,
        callback: KeyedValue,
        handler: ScopeHandle,
    ) : this(dismissed, view, viewTag, callback, handler)

    public override fun onVisibilityChanged(isShown: Boolean) {
        val dismissed = this.dismissed
        if (isShown) {
            dismissed.element = true
            return
        }
        val callback = this.callback
        val handler = this.handler
        val viewTag = this.viewTag
        val view = this.view
        // Re-arm the listener on the view for the next change.
        view.d_3 = LayoutVisibilityListener(dismissed, viewTag, view, callback, handler)
    }
}
