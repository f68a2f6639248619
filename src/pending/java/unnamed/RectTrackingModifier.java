/*
 * Modifier node that registers itself with its owner while it is attached. When the owner has a
 * listener, the node also adds a rect-tracking entry to the rect manager's callback registry,
 * keyed by its layout node's id. The entry is kept in pendingRect so that onDetach can remove it
 * from hit testing.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class RectTrackingModifier extends AttachableNode { public final RectTrackingOwner owner;
    public HitTestNode pendingRect;

    public RectTrackingModifier(RectTrackingOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAttach() {
        RectTrackingOwner owner = this.owner;
        // Attaching always takes over the owner's node slot, even when another node already holds
        // it.
        owner.node = this;
        if (owner.listener != null) {
            this.attachRectTracking();
        }
    }

    @Override
    public final void onDetach() {
        RectTrackingOwner owner = this.owner;
        // The slot is cleared only if it still points here, so a node that took it over later
        // keeps its registration.
        if (owner.node == this) {
            owner.node = null;
        }
        HitTestNode pendingRect = this.pendingRect;
        if (pendingRect != null) {
            pendingRect.removeFromHitTest();
        }
        this.pendingRect = null;
    }

    public final void attachRectTracking() {
        DispatchLambda dispatchLambda = new DispatchLambda(3, this, this.owner);
        LayoutNode layoutNode = BackPressRegistrar.layoutNodeOf(this);
        int id = layoutNode.b;
        androidx.compose.ui.spatial.a rectManager = NodeUtils.ownerOf(layoutNode).getRectManager();
        CallbackRegistry registry = rectManager.c;
        registry.getClass();
        IntObjectTable entries = registry.entries;
        HitTestNode hitTestNode = new HitTestNode(registry, id, this, dispatchLambda);
        // The first entry for an id goes straight into the table. Later entries for the same id
        // are linked onto the end of that entry's chain.
        Object existing = entries.get(id);
        if (existing == null) {
            entries.put(id, hitTestNode);
            existing = hitTestNode;
        }
        HitTestNode last = (HitTestNode) existing;
        // Append the new node to the end of the chain registered for this id.
        if (last != hitTestNode) {
            while (true) {
                HitTestNode next = last.next;
                if (next == null) {
                    break;
                }
                last = next;
            }
            last.next = hitTestNode;
        }
        if (BackPressRegistrar.layoutNodeOf(this).g) {
            rectManager.b.c(id, true);
        }
        rectManager.e = true;
        rectManager.i();
        // The entry is kept so that onDetach can remove it and then clear this reference.
        this.pendingRect = hitTestNode;
    }
}
