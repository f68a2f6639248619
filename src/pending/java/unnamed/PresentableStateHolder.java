/*
 * Holds a presentable state that starts as DETACHED, the same object exposed again as
 * readOnlyState, and a visibility flag that starts false.
 */
package unnamed;

import com.adobe.marketing.mobile.services.ui.Presentable$State;

public final class PresentableStateHolder {
    public final StateCell state = androidx.compose.runtime.d.i(Presentable$State.DETACHED);
    public final PagerCallbacks readOnlyState = state;
    public final StateHolder6 visibleFlag = new StateHolder6(Boolean.FALSE);
}
