/*
 * Callback that receives a focus node together with its new focus state.
 */
package unnamed;

public interface FocusEventListener {
    void onFocusChanged(FocusNode node, androidx.compose.ui.focus.f focusState);
}
