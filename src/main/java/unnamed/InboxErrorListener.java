/*
 * Adapts the BaseFragment error callback to an InboxFragment, so each onError call shows that
 * fragment's error popup.
 */
package unnamed;

import com.valnedor.sg.channel8news.inbox.ui.InboxFragment;
import com.valnedor.sg.channel8news.ui.BaseFragment;

public final class InboxErrorListener implements BaseFragment.ErrorListener {
    public final InboxFragment fragment;

    public InboxErrorListener(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void onError() {
        // onError receives no error of its own, so a fresh Throwable with no message or cause is
        // passed instead.
        Throwable th = new Throwable();
        InboxFragment inboxFragment = this.fragment;
        inboxFragment.showErrorPopup(th, inboxFragment);
    }
}
