/*
 * An entry in a singly linked chain of hit-test listeners that an OwnerHolder keeps, either in its
 * id map or in its head list. emitHitEvent builds a PointerHitEvent for the tracked layout node
 * and passes it to the callback. When the node's coordinator is not the outermost one, the
 * position is first converted into that coordinator's space. Nothing is emitted when node.J() is
 * false. removeFromHitTest unlinks the entry from whichever chain holds it and clears its next
 * link.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class HitTestNode {
    public final DispatchLambda callback;
    public long endDepth;
    public final OwnerHolder owner;
    /**
     * The key under which this entry's chain head is stored in the owner's nodesById map.
     */
    public final int pointerId;
    public final RectTrackingModifier layoutNode;
    /**
     * Next entry in the same chain; null at the tail and after removal.
     */
    public HitTestNode next;
    public long lastHitTestStartDepth;
    public long lastEventTime = Long.MIN_VALUE;

    public HitTestNode(OwnerHolder ownerLayoutCoordinates, int pointerId, RectTrackingModifier layoutNode, DispatchLambda callback) {
        this.owner = ownerLayoutCoordinates;
        this.pointerId = pointerId;
        this.layoutNode = layoutNode;
        this.callback = callback;
    }

    public final void emitHitEvent(long position, long originalEventPosition, long uptime, long currentTime, float[] pointerPositionHistory) {
        // The event's timestamp is the owner's eventTime, read once here, not any of the caller's
        // times.
        long eventTime = this.owner.eventTime;
        RectTrackingModifier currentlyHitting = this.layoutNode;
        androidx.compose.ui.node.m coordinator = BackPressRegistrar.requireCoordinator(currentlyHitting, 2);
        LayoutNode node = BackPressRegistrar.requireLayoutNode(currentlyHitting);
        boolean attached = node.J();
        NodeChainRef chain = node.F;
        PointerHitEvent event;
        if (!attached) {
            event = null;
        } else if (chain.outerCoordinator != coordinator) {
            PackedOffsetCompanion packedCompanion = PackedOffset.Companion;
            // Converts the packed integer position into packed float bits.
            long high = Float.floatToRawIntBits((int) (position >> 32));
            long convertedPosition = Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL | high << 32;
            FloatOffsetCompanion floatCompanion = FloatOffset.Companion;
            long size = coordinator.c;
            androidx.compose.ui.node.m outer = chain.outerCoordinator;
            long local = CommonUtils.roundToIntOffset(outer.s(coordinator, convertedPosition));
            // The second offset is local plus coordinator.c, added per 32-bit half, each half
            // wrapping independently as an int: local halves 10 and 20 with c halves 100 and 50
            // give 110 and 70.
            event = new PointerHitEvent(local,
                    0xffffffffL & (int) (local & 0xffffffffL) + (int) (size & 0xffffffffL)
                    | (long) ((int) (local >> 32) + (int) (size >> 32)) << 32, uptime, currentTime, eventTime, pointerPositionHistory, currentlyHitting);
        } else {
            event = new PointerHitEvent(position, originalEventPosition, uptime, currentTime, eventTime, pointerPositionHistory, currentlyHitting);
        }
        if (event == null) {
            return;
        }
        this.callback.invoke(event);
    }

    /**
     * Search order: first the chain stored under pointerId in nodesById, then the owner's head
     * list; an entry found in neither leaves both structures unchanged.
     */
    public final void removeFromHitTest() {
        OwnerHolder ownerHolder = this.owner;
        NodeIntMap nodeIntMap = ownerHolder.nodesById;
        int id = this.pointerId;
        // A null result means no chain exists for this id, so only the head list is searched.
        HitTestNode current = (HitTestNode) nodeIntMap.remove(id);
        found: {
            if (current != null) {
                // The id's slot was taken out above. Not the head: put the head back, then walk
                // the chain to unlink this node. If it is absent, fall through to the owner's head
                // list.
                if (current != this) {
                    int index = nodeIntMap.findInsertIndex(id);
                    Object[] values = nodeIntMap.values;
                    Object previous = values[index];
                    nodeIntMap.keys[index] = id;
                    values[index] = current;
                    while (true) {
                        HitTestNode following = current.next;
                        if (following == null) {
                            break found;
                        }
                        if (following == this) {
                            // Splicing around this entry keeps the rest of the chain in its order.
                            current.next = this.next;
                            this.next = null;
                            return;
                        }
                        current = following;
                    }
                }
                // This is the head: next becomes the new head. If the chain is now empty, the id
                // stays out of the map, and the rect manager is updated when node.g is set.
                HitTestNode following = this.next;
                this.next = null;
                if (following != null) {
                    int index = nodeIntMap.findInsertIndex(id);
                    Object[] values = nodeIntMap.values;
                    Object previous = values[index];
                    nodeIntMap.keys[index] = id;
                    values[index] = following;
                    return;
                }
                LayoutNode node = BackPressRegistrar.requireLayoutNode(this.layoutNode.node);
                if (node.g) {
                    OwnerLookup.requireOwner(node).getRectManager().b.c(node.b, false);
                }
                return;
            }
        }
        // Head-list removal: a matching head is replaced by its successor; otherwise a trailing
        // pointer follows the scan so the match can be spliced out, e.g. A then this then C
        // becomes A then C.
        HitTestNode hitTestNode = ownerHolder.head;
        if (hitTestNode == this) {
            ownerHolder.head = hitTestNode.next;
            this.next = null;
            return;
        }
        HitTestNode candidate = hitTestNode != null ? hitTestNode.next : null;
        while (true) {
            HitTestNode previousNode = hitTestNode;
            hitTestNode = candidate;
            if (hitTestNode == null) {
                break;
            }
            if (hitTestNode == this) {
                if (previousNode != null) {
                    previousNode.next = hitTestNode.next;
                }
                this.next = null;
                return;
            }
            candidate = hitTestNode.next;
        }
    }
}
