/*
 * Lifecycle observer that waits until a FragmentStateAdapter allows fragment transactions. It then
 * unregisters itself and places the fragment into its view holder if the holder is attached.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.WeakHashMap;

public final class FragmentPlacementObserver implements LifecycleEventObserver {
    public final FragmentStateAdapter fragmentManager;
    public final FragmentViewHolder viewHolder;

    public FragmentPlacementObserver(FragmentStateAdapter fragmentStateAdapter, FragmentViewHolder fragmentViewHolder) {
        this.fragmentManager = fragmentStateAdapter;
        this.viewHolder = fragmentViewHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        FragmentStateAdapter fragmentStateAdapter = this.fragmentManager;
        // While transactions must be delayed, the observer stays registered and retries on the
        // next lifecycle event.
        if (fragmentStateAdapter.shouldDelayFragmentTransactions()) {
            return;
        }
        // Removed before placement, so this observer places the fragment at most once.
        lifecycleOwner.getLifecycle().removeObserver(this);
        FragmentViewHolder fragmentViewHolder = this.viewHolder;
        WeakHashMap weakHashMap = ViewCompatHelper.weakViewMap;
        // A detached holder gets no placement, and since the observer is gone, no later retry
        // comes from it.
        if (((FrameLayout) fragmentViewHolder.itemView).isAttachedToWindow()) {
            fragmentStateAdapter.placeFragmentInViewHolder(fragmentViewHolder);
        }
    }
}
