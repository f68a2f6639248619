/*
 * Listener interface for delegatable elements that receives a focus-state value through
 * onFocusChanged.
 */
package unnamed;

public interface FocusObserver extends DelegatableElement {
   void onFocusChanged(androidx.compose.ui.focus.d focusState);
}
