/*
 * Responds to a fragment being attached to a FragmentManager in one of two ways chosen by kind.
 * With kind 0 the receiver is used as a FragmentRegistry; any other kind forwards to
 * SubNavHostFragment. The receiver must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment;

public final class FragmentDetachHandler implements FragmentAttachListener {
    public final int kind;
    public final Object receiver;

    public FragmentDetachHandler(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onFragmentAttached(FragmentManager manager, Fragment fragment) {
        switch (this.kind) {
            case 0:
                FragmentRegistry registry = (FragmentRegistry) this.receiver;
                // The lifecycle observer is added only when the fragment's tag was pending, and
                // removing the tag means a later attach with the same tag will not add it again.
                if (registry.pendingAttachTags.remove(fragment.getTag())) {
                    fragment.getLifecycle().addObserver(registry.lifecycleObserver);
                }
                // The tagged entry is dropped whether or not the tag was pending.
                registry.taggedEntries.remove(fragment.getTag());
                return;
            default:
                // Every kind other than 0 takes this branch.
                SubNavHostFragment.onChildFragmentAttached((SubNavHostFragment) this.receiver, manager, fragment);
                return;
        }
    }
}
