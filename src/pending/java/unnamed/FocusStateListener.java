/*
 * An Observer with one added callback that receives a FocusStateImpl.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

public interface FocusStateListener extends Observer {
	void onFocusStateChanged(FocusStateImpl focusState);
}
