/*
 * Collects flow emissions for the inbox tab fragment, and the type field picks the reaction. Type
 * 0 toggles select-all on the list, type 1 redraws swiped rows queued for recovery, and any other
 * type switches the list's selection mode on or off. Each branch reads the fragment's adapter and,
 * where needed, its swipe callback or view model, and it returns the unit value when done. An
 * adapter that is still null at any of these reads ends collection with an uninitialized-property
 * error.
 */
package unnamed;

import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment;
import com.valnedor.sg.channel8news.inbox.ui.InboxViewModel;
import com.valnedor.sg.channel8news.inbox.ui.SwipeHelper$recoverQueue$1;

import java.util.Iterator;

public final class InboxUpdateCollector implements FlowCollector {
    /**
     * Chooses the branch in emit: 0 is select-all, 1 is swipe recovery, and every other value is
     * the selection-mode flag.
     */
    public final int type;
    public final InboxTabFragment fragment;

    public InboxUpdateCollector(InboxTabFragment inboxTabFragment, int i) {
        this.type = i;
        this.fragment = inboxTabFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        int i = this.type;
        InboxTabFragment inboxTabFragment = this.fragment;
        switch (i) {
            case 0:
                UnitValue selectAllEvent = (UnitValue) obj;
                // Select-all acts only while the fragment is visible, the list is non-empty and
                // the binding exists; otherwise the event is dropped.
                if (inboxTabFragment.isVisible()) {
                    InboxAdapter adapter = inboxTabFragment.inboxAdapter;
                    if (adapter == null) {
                        ObjectsUtils.throwUninitialized("inboxAdapter");
                        throw null;
                    }
                    if (!adapter.getCurrentList().isEmpty() && inboxTabFragment.getBinding() != null) {
                        InboxAdapter checkedAdapter = inboxTabFragment.inboxAdapter;
                        if (checkedAdapter == null) {
                            ObjectsUtils.throwUninitialized("inboxAdapter");
                            throw null;
                        }
                        // Inverts the all-selected state: if every item is already selected this
                        // clears them all, otherwise it selects them all.
                        boolean z = !checkedAdapter.isAllItemSelected();
                        InboxAdapter listAdapter = inboxTabFragment.inboxAdapter;
                        if (listAdapter == null) {
                            ObjectsUtils.throwUninitialized("inboxAdapter");
                            throw null;
                        }
                        Iterator it = listAdapter.getCurrentList().iterator();
                        while (it.hasNext()) {
                            ((InboxItem) it.next()).isSelected = z;
                        }
                        // The items were changed in place, so the whole range is re-bound. The
                        // view model then gets the new flag and the adapter's resulting selection.
                        listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount());
                        inboxTabFragment.getInboxViewModel().updateAllItemsSelected(z);
                        InboxViewModel inboxViewModel = inboxTabFragment.getInboxViewModel();
                        InboxAdapter updatedAdapter = inboxTabFragment.inboxAdapter;
                        if (updatedAdapter != null) {
                            inboxViewModel.updateSelectedItems(updatedAdapter.selectedItems());
                        } else {
                            ObjectsUtils.throwUninitialized("inboxAdapter");
                            throw null;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                UnitValue unitValue = (UnitValue) obj;
                SwipeActionsCallback swipeActionsCallback = inboxTabFragment.inboxState;
                if (swipeActionsCallback != null) {
                    SwipeHelper$recoverQueue$1 recoverQueue = swipeActionsCallback.recoverQueue;
                    // The row at the current swipe position is redrawn first. The loop then drains
                    // the queue, redraws each queued position and skips null entries.
                    swipeActionsCallback.refreshItem(swipeActionsCallback.currentPosition);
                    while (!recoverQueue.isEmpty()) {
                        Integer num = (Integer) recoverQueue.poll();
                        if (num != null) {
                            swipeActionsCallback.refreshItem(num.intValue());
                        }
                    }
                    recoverQueue.clear();
                }
                return UnitValue.INSTANCE;
            default:
                // The emitted value is a Boolean mode flag. Turning it off clears every item's
                // selected mark, but only when the binding exists.
                boolean enabled = ((Boolean) obj).booleanValue();
                InboxTabFragment.Companion companion = InboxTabFragment.companion;
                if (inboxTabFragment.getBinding() != null && !enabled) {
                    InboxAdapter currentAdapter = inboxTabFragment.inboxAdapter;
                    if (currentAdapter == null) {
                        ObjectsUtils.throwUninitialized("inboxAdapter");
                        throw null;
                    }
                    Iterator it2 = currentAdapter.getCurrentList().iterator();
                    while (it2.hasNext()) {
                        ((InboxItem) it2.next()).isSelected = false;
                    }
                }
                InboxAdapter modeAdapter = inboxTabFragment.inboxAdapter;
                if (modeAdapter == null) {
                    ObjectsUtils.throwUninitialized("inboxAdapter");
                    throw null;
                }
                // Re-binding and the swipe-callback update run only when the flag actually
                // changes, so repeated emissions of the same value do nothing here.
                if (modeAdapter.bindingState != enabled) {
                    modeAdapter.bindingState = enabled;
                    modeAdapter.notifyItemRangeChanged(0, modeAdapter.getItemCount());
                    androidx.recyclerview.widget.h0 swipeCallback = inboxTabFragment.inboxState;
                    if (swipeCallback != null) {
                        swipeCallback.a = enabled ? 0 : 4;
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
