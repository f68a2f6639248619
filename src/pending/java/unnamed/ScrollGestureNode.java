/*
 * Scroll gesture node that holds its settings in public fields and forwards them to one
 * scrolling-logic object, which is created on attach and refreshed through i1. It also attaches a
 * second delegate taken from the active nested scroll connection: nestedScrollConnection normally,
 * or altNestedScroll when useAltConnection is set. updateDelegate is the single place that
 * attaches that node. Callers detach and null delegate first to force a new one to be chosen.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.t;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScrollGestureNode extends PanelBase implements ServiceContract, ObservedReadsListener {
    public ScrollDeltaClamp scrollState;
    public Orientation orientation;
    public OverscrollHandler overscrollEffect;
    public boolean enabled;
    public boolean reverseDirection;
    public FlingHandler flingBehavior;
    public InteractionTracker interactionSource;
    public boolean useAltConnection;
    public androidx.compose.foundation.c nestedScrollConnection;
    public androidx.compose.foundation.c altNestedScroll;
    public t scrollingLogic;
    public DelegateHandle delegate;
    public DensityInfo lastDensity;

    /**
     * While attached, the direction is read from the layout node. A detached node falls back to
     * left-to-right, so the result is true.
     */
    public final boolean computeReverseDirection() {
        LayoutDirection actualDir;
        if (isAttached) {
            actualDir = BackPressRegistrar.requireLayoutNode(this).layoutDirection;
        } else {
            actualDir = LayoutDirection.Ltr;
        }
        // false only for a horizontal axis laid out right to left
        return actualDir != LayoutDirection.Rtl || orientation == Orientation.Vertical;
    }

    @Override
    public final void onAttach() {
        // Direction and delegate are settled first, so the logic's constructor receives the
        // current reverse flag and connection.
        reverseDirection = computeReverseDirection();
        updateDelegate();
        // The null check means the logic is built once per node. A later attach reuses the stored
        // instance and does not attach it again.
        if (scrollingLogic == null) {
            t logic = new t(scrollState, flingBehavior, interactionSource, overscrollEffect, useAltConnection ? altNestedScroll : nestedScrollConnection, orientation, enabled, reverseDirection);
            attachDelegate(logic);
            scrollingLogic = logic;
        }
    }

    @Override
    public final void onReset() {
        // Only the connection delegate is detached. Its reference stays set, so updateDelegate can
        // reattach the same node later.
        DelegateHandle delegateNode = delegate;
        if (delegateNode != null) {
            detachDelegate(delegateNode);
        }
    }

    @Override
    public final void onLocalsChanged() {
        DensityInfo latestDensity = (DensityInfo) CoroutineBuilders.currentValueOf(this, ThemedBorderHelper.localBorderStyle);
        // A density change clears altNestedScroll and detaches and nulls the delegate before
        // updateDelegate runs, so a fresh connection node is chosen. An equal density does
        // nothing.
        if (!EqualityChecks.areEqual(latestDensity, lastDensity)) {
            lastDensity = latestDensity;
            altNestedScroll = null;
            DelegateHandle delegateNode = delegate;
            if (delegateNode != null) {
                detachDelegate(delegateNode);
            }
            delegate = null;
            updateDelegate();

            t localScrollingLogic = scrollingLogic;
            if (localScrollingLogic != null) {
                localScrollingLogic.i1(scrollState, flingBehavior, interactionSource, overscrollEffect, useAltConnection ? altNestedScroll : nestedScrollConnection, orientation, enabled, reverseDirection);
            }
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void refreshReverse() {
        boolean newReverse = computeReverseDirection();
        if (reverseDirection != newReverse) {
            reverseDirection = newReverse;
            update(scrollState, flingBehavior, interactionSource, overscrollEffect, useAltConnection ? altNestedScroll : nestedScrollConnection, orientation, useAltConnection, enabled);
        }
    }

    public final void update(ScrollDeltaClamp scrollState, FlingHandler flingBehavior, InteractionTracker interactionSource, OverscrollHandler overscrollEffect, androidx.compose.foundation.c nestedScrollConnection, Orientation orientation, boolean useCustomConnection, boolean enabled) {
        this.overscrollEffect = overscrollEffect;
        this.orientation = orientation;

        boolean connectionChanged = false;
        boolean delegateChanged = false;

        if (this.useAltConnection != useCustomConnection) {
            this.useAltConnection = useCustomConnection;
            delegateChanged = true;
        }

        if (!EqualityChecks.areEqual(this.nestedScrollConnection, nestedScrollConnection)) {
            this.nestedScrollConnection = nestedScrollConnection;
            connectionChanged = true;
        }

        // The delegate is rebuilt when the alt flag flips, or when the plain connection changed
        // while it is the active one. For example, with useCustomConnection true and only
        // nestedScrollConnection changed, the current delegate is kept.
        if (delegateChanged || (connectionChanged && !useCustomConnection)) {
            DelegateHandle delegateNode = delegate;
            if (delegateNode != null) {
                detachDelegate(delegateNode);
            }
            delegate = null;
            updateDelegate();
        }

        this.enabled = enabled;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.scrollState = scrollState;

        // This runs after orientation is assigned above, because the result depends on that
        // orientation and on the current layout direction.
        boolean newReverse = computeReverseDirection();
        this.reverseDirection = newReverse;

        t localScrollingLogic = scrollingLogic;

        if (localScrollingLogic != null) {
            androidx.compose.foundation.c updatedConnection = this.useAltConnection ? this.altNestedScroll : this.nestedScrollConnection;
            localScrollingLogic.i1(scrollState, flingBehavior, interactionSource, overscrollEffect, updatedConnection, orientation, enabled, newReverse);
        }
    }

    public final void updateDelegate() {
        DelegateHandle delegateNode = delegate;

        // With no delegate, one is taken from the active connection's node and attached only if
        // that node is not yet attached. An existing delegate that is detached is simply
        // reattached.
        if (delegateNode == null) {
            if (useAltConnection) {
                DeferredTask task = new DeferredTask(this, 23);
                ReadObservation.observeReads(this, task);
            }

            androidx.compose.foundation.c connection = useAltConnection ? altNestedScroll : nestedScrollConnection;
            // A null connection leaves delegate null, so the next call tries again.
            if (connection != null) {
                ModifierNode newDelegate = connection.i;
                if (!newDelegate.node.isAttached) {
                    attachDelegate(newDelegate);
                    delegate = newDelegate;
                }
            }
        } else if (!((ModifierNode) delegateNode).node.isAttached) {
            attachDelegate(delegateNode);
        }
    }
}
