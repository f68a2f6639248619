/*
 * A disposable whose teardown is chosen by the kind fixed at construction, with the target cast to
 * the type that kind expects. Passing a target of the wrong type for its kind fails with a
 * ClassCastException when dispose runs. Kinds 0 through 8 have their own branches, and any other
 * value takes the default branch.
 */
package unnamed;

import android.view.ActionMode;

import com.valnedor.sg.channel8news.R;

public final class DisposableAction2 implements Disposable {
    public final int kind;
    public final Object target;

    public DisposableAction2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                androidx.compose.ui.window.f dialog = (androidx.compose.ui.window.f) obj;
                dialog.dismiss();
                dialog.d_3.e();
                return;
            }
            case 1: {
                androidx.compose.ui.window.g popup = (androidx.compose.ui.window.g) obj;
                popup.e();
                // The lifecycle-owner tag is cleared before the view is removed immediately.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.p.removeViewImmediate(popup);
                return;
            }
            case 2: {
                androidx.compose.foundation.text.contextmenu.internal.a menu = (androidx.compose.foundation.text.contextmenu.internal.a) obj;
                ClipboardHolder clipboardHolder = menu.e;
                MultiCallbackAdapter multiCallbackAdapter = clipboardHolder.adapter;
                // The adapter may be absent, so its listener is unregistered only when present.
                // The clipboard holder is released in every case.
                if (multiCallbackAdapter != null) {
                    multiCallbackAdapter.unregisterListener();
                }
                clipboardHolder.release();
                ActionMode actionMode = menu.h_2;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // The action mode reference is cleared so that a later dispose does not finish the
                // same mode again.
                menu.h_2 = null;
                return;
            }
            case 3: {
                // Reads the state's current channel, and only a non-null channel is closed.
                ChannelWrapper channelWrapper = (ChannelWrapper) ((ReadableState) ((androidx.compose.foundation.text.contextmenu.provider.a) obj).c).getValue();
                if (channelWrapper != null) {
                    channelWrapper.close();
                    return;
                }
                return;
            }
            case 4:
                ((androidx.compose.foundation.text.selection.g) obj).v();
                return;
            case 5:
                ((ItemHolder) obj).item = null;
                return;
            case 6: {
                PrefetchState prefetchState = (PrefetchState) obj;
                ButtonAction buttonAction = prefetchState.buttonAction;
                // Deactivates any attached button action and then drops the reference, so nothing
                // stays bound to the prefetch state.
                if (buttonAction != null) {
                    buttonAction.active = false;
                }
                prefetchState.buttonAction = null;
                return;
            }
            case 7:
                ((PinnableItem) obj).disposed = true;
                return;
            case 8: {
                MutableState mutableState = (MutableState) obj;
                // The state is written only when it currently holds a value, so an already empty
                // state is left unwritten.
                if (((ProviderSource) mutableState.getValue()) != null) {
                    mutableState.setValue(null);
                    return;
                }
                return;
            }
            default:
                ((androidx.compose.animation.core.e) (StateHolderBase) obj).q(null);
                return;
        }
    }
}
