/*
 * Maps semantics node ids to the integer bounds still uncovered, storing the root under id -1.
 * collectUncovered seeds a shared region with the root's bounds and walks the tree through
 * collectSemanticsNodes. Each node's bounds are intersected with that region and recorded, its
 * children are visited last to first, and then a node passing hasUnmergedChildren cuts its bounds
 * from the region. Under a clipping scroll ancestor the walk switches to collectVisibleNodes with
 * its own region. Nodes failing the placement checks but satisfying p() get their parent's bounds
 * through addSingleNode.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.os.Trace;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class UncoveredSemanticsCollector {
    /**
     * Fallback 10-by-10 box at the origin, used by addSingleNode when no parent can supply bounds.
     */
    public static final FloatRect defaultBounds = new FloatRect(0.0f, 0.0f, 10.0f, 10.0f);

    /**
     * Returns NodeIntMaps.EMPTY unless the root's layout node passes both J() and I(). The finally
     * block ends the trace section on either return, including the early one inside the try.
     */
    public static final NodeIntMap collectUncovered(SemanticsTreeOwner owner, Function1 predicate) {
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        NodeIntMap result;
        try {
            SemanticsNode rootSemanticsNode = owner.getRootSemanticsNode();
            if (rootSemanticsNode.c.J() && rootSemanticsNode.c.I()) {
                FloatRect bounds = rootSemanticsNode.g();
                NodeIntMap nodes = new NodeIntMap(48);
                // The uncovered region begins as the root's bounds rounded to whole pixels and is
                // only ever reduced during the walk.
                RegionHolder uncoveredRegion = new RegionHolder();
                uncoveredRegion.set(RectUtils.roundToIntRect(bounds));
                // The fresh RegionHolder is scratch space reused by every node to hold its own
                // bounds and then the intersection.
                collectSemanticsNodes(nodes, new RegionHolder(), uncoveredRegion, rootSemanticsNode, rootSemanticsNode, predicate);
                return nodes;
            }
            result = NodeIntMaps.EMPTY;
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * True when the node's coordinator exists and d1() holds on it, or otherwise when the property
     * map contains SemanticsProperties.r or q.
     */
    public static final boolean hasMeaningfulSemantics(SemanticsNode node) {
        NodeCoordinator coordinator = node.d();
        PropertyMap properties = node.d.properties;
        if (coordinator != null ? !coordinator.d1() : true) {
            if (!properties.contains(SemanticsProperties.r) && !properties.contains(SemanticsProperties.q)) {
                return false;
            }
        }
        return true;
    }

    /**
     * False whenever hasMeaningfulSemantics holds. Otherwise true when the config merges
     * descendants, or when any stored property key has c set. A true result makes the collectors
     * cut the node's bounds out of the uncovered region.
     */
    public static final boolean hasUnmergedChildren(SemanticsNode node) {
        if (!hasMeaningfulSemantics(node)) {
            SemanticsConfig config = node.d;
            if (!config.mergeDescendants) {
                PropertyMap data = config.properties;
                Object[] keys = data.keys;
                Object[] values = data.values;
                long[] metadata = data.metadata;
                // length is the index of the last metadata group to scan: with three metadata
                // longs it is 1, so groups 0 and 1 are read, and with a single long nothing is
                // scanned.
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i = 0;
                    // Walk the occupied slots of the property map, one metadata group at a time.
                    while (true) {
                        long slots = metadata[i];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups below length read 8 slots, and the group at i == length reads
                            // 7: for i = length, ~0 >>> 31 is 1, while for any smaller i the shift
                            // gives 0.
                            int count = 8 - (~(i - length) >>> 31);
                            for (int j = 0; j < count; j++) {
                                // A low byte below 128 marks an occupied slot whose entry sits at
                                // index i * 8 + j in keys and values; the shift by 8 brings the
                                // next slot's byte down.
                                if ((0xffL & slots) < 128L) {
                                    int index = (i << 3) + j;
                                    Object key = keys[index];
                                    Object value = values[index];
                                    if (((SemanticsPropertyKey) key).c) {
                                        return true;
                                    }
                                }
                                slots >>= 8;
                            }
                            // A group read with fewer than 8 slots is the last one, so the scan
                            // ends there without a match.
                            if (count != 8) {
                                return false;
                            }
                        }
                        if (i == length) {
                            return false;
                        }
                        i++;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Records a node under its id, or -1 for the root. It uses the parent's rounded g() bounds
     * when the parent's layout node passes J(), and defaultBounds otherwise, including when there
     * is no parent.
     */
    public static final void addSingleNode(NodeIntMap nodeIntMap, SemanticsNode rootNode, SemanticsNode node) {
        SemanticsNode parent = node.l();
        LayoutNode layoutNode;
        FloatRect bounds;
        if (parent != null && (layoutNode = parent.c) != null && layoutNode.J()) {
            bounds = parent.g();
        } else {
            bounds = defaultBounds;
        }
        int nodeId = node.f;
        nodeIntMap.put(nodeId == rootNode.f ? -1 : nodeId, new SemanticsNodeEntry(node, RectUtils.roundToIntRect(bounds)));
    }

    /**
     * touchedRegion is overwritten for each node, so its content only means something right after
     * set and op. uncoveredRegion is shared by the whole walk and only loses area.
     */
    public static final void collectSemanticsNodes(NodeIntMap nodeIntMap, RegionHolder touchedRegion, RegionHolder uncoveredRegion,
            SemanticsNode rootNode, SemanticsNode node, Function1 predicate) {
        int rootId = rootNode.f;
        Region region = touchedRegion.region;
        Region region2 = uncoveredRegion.region;
        LayoutNode layoutNode = node.c;
        SemanticsConfig config = node.d;
        int nodeId = node.f;
        // excluded is 0 only when the layout node passes both J() and I(); an excluded node is
        // still processed when p() holds.
        int excluded = layoutNode.J() && node.c.I() ? 0 : 1;
        // The root is processed even when the uncovered region is already empty, so it can still
        // receive an entry.
        if ((!region2.isEmpty() || nodeId == rootId) && (excluded == 0 || node.p())) {
            IntBounds nodeBounds = RectUtils.roundToIntRect(node.n());
            touchedRegion.set(nodeBounds);
            if (nodeId == rootId) {
                nodeId = -1;
            }
            // Region.op replaces region with the intersection and returns whether it is non-empty.
            // For bounds (0,0,100,100) against an uncovered (0,50,100,100), the stored entry is
            // (0,50,100,100).
            if (region.op(region2, Region.Op.INTERSECT)) {
                Rect bounds = region.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                IntBounds intRect = new IntBounds(left, top, right, bottom);
                nodeIntMap.put(nodeId, new SemanticsNodeEntry(node, intRect));
                // Children come back in list order and are visited from last to first, so later
                // children cut their area before earlier ones test against it.
                List children = SemanticsNode.j(4, node);
                clipping: {
                    if (FeatureFlags.semanticsClippingEnabled && config.mergeDescendants) {
                        // Find the nearest ancestor carrying one of the scroll properties.
                        SemanticsNode scrollableParent = node.l();
                        while (scrollableParent != null) {
                            PropertyMap properties = scrollableParent.d.properties;
                            if (properties.contains(SemanticsProperties.x) || properties.contains(SemanticsProperties.w)) {
                                break;
                            }
                            scrollableParent = scrollableParent.l();
                        }
                        boolean clipped;
                        if (scrollableParent != null) {
                            NodeCoordinator coordinator = node.d();
                            // A coordinator whose V0() is not attached is treated as absent, which
                            // leaves clipped false.
                            if (coordinator != null && !coordinator.V0().isAttached) {
                                coordinator = null;
                            }
                            NodeCoordinator parentCoordinator = scrollableParent.d();
                            if (parentCoordinator != null && !parentCoordinator.V0().isAttached) {
                                parentCoordinator = null;
                            }
                            if (coordinator != null && parentCoordinator != null) {
                                // The node's bounds in the ancestor's coordinates are intersected
                                // with the ancestor's size rectangle at the origin. If that
                                // changes them, part of the node lies outside and clipped is true.
                                FloatRect childBounds = parentCoordinator.u(coordinator, false);
                                clipped = !childBounds.equals(childBounds.intersect(
                                        GeometryUtils.rectOf(0L, SizeUtils.toSize(parentCoordinator.c))));
                            } else {
                                clipped = false;
                            }
                        } else {
                            clipped = false;
                        }
                        if (clipped) {
                            // This clip region is separate from uncoveredRegion, so cuts made
                            // beneath this node never reach the region its siblings share.
                            RegionHolder clipRegion = new RegionHolder();
                            SemanticsNodeModifier semanticsModifier = node.f();
                            FloatRect clipBounds;
                            // Without a semantics modifier the bounds come from the inner
                            // coordinator mapped into its root; otherwise they are the modifier
                            // node's touch bounds.
                            if (semanticsModifier == null) {
                                androidx.compose.ui.node.e innerCoordinator = node.c.F.c;
                                clipBounds = LayoutCoordinatesUtils.findRootCoordinates(innerCoordinator).u(innerCoordinator, false);
                            } else {
                                ModifierNode modifierNode = ((ModifierNode) semanticsModifier).node;
                                clipBounds = TouchBoundsHelper.touchBoundsInRoot(modifierNode,
                                        androidx.compose.ui.semantics.a.a(config, SemanticsActions.c) != null, false);
                            }
                            clipRegion.set(RectUtils.roundToIntRect(clipBounds));
                            for (int i = children.size() - 1; -1 < i; i--) {
                                if (!(Boolean) predicate.invoke(children.get(i))) {
                                    SemanticsNode child = (SemanticsNode) children.get(i);
                                    // Each child gets a fresh scratch region but all share
                                    // clipRegion, so later children still cut area away from
                                    // earlier ones.
                                    collectVisibleNodes(nodeIntMap, new RegionHolder(), clipRegion, rootNode, child, predicate);
                                }
                            }
                            // Leaving the labelled block skips the ordinary child loop, so the
                            // children are walked only once.
                            break clipping;
                        }
                    }
                    for (int i = children.size() - 1; -1 < i; i--) {
                        if (!(Boolean) predicate.invoke(children.get(i))) {
                            collectSemanticsNodes(nodeIntMap, touchedRegion, uncoveredRegion, rootNode,
                                    (SemanticsNode) children.get(i), predicate);
                        }
                    }
                }
                // The cut comes after the children, so the node's area still counts for its
                // descendants and is removed only for nodes visited later.
                if (hasUnmergedChildren(node)) {
                    region2.op(nodeBounds.left, nodeBounds.top, nodeBounds.right, nodeBounds.bottom, Region.Op.DIFFERENCE);
                    return;
                }
            } else {
                // A node with no uncovered overlap that satisfies p() is still recorded, with its
                // parent's bounds through addSingleNode.
                if (node.p()) {
                    addSingleNode(nodeIntMap, rootNode, node);
                    return;
                }
                // The root is recorded even when nothing is left uncovered, using the bounds of
                // the now-empty intersection.
                if (nodeId == -1) {
                    Rect bounds = region.getBounds();
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    IntBounds intRect = new IntBounds(left, top, right, bottom);
                    nodeIntMap.put(nodeId, new SemanticsNodeEntry(node, intRect));
                }
            }
        }
    }

    /**
     * Used below a clipped scroll container. It needs J(), I() and a non-empty uncovered region,
     * gives the root no exemption, and records nothing when the intersection is empty. A node
     * failing the first test but satisfying p() still goes through addSingleNode.
     */
    public static final void collectVisibleNodes(NodeIntMap nodeIntMap, RegionHolder touchedRegion, RegionHolder uncoveredRegion,
            SemanticsNode rootNode, SemanticsNode node, Function1 predicate) {
        Region region = touchedRegion.region;
        Region region2 = uncoveredRegion.region;
        if (node.c.J() && node.c.I() && !region2.isEmpty()) {
            FloatRect bounds = node.n();
            // An empty n() rectangle falls back to touch bounds or root-mapped bounds, so a
            // zero-size node can still claim area.
            if (bounds.isEmpty()) {
                SemanticsNodeModifier semanticsModifier = node.f();
                if (semanticsModifier == null) {
                    androidx.compose.ui.node.e innerCoordinator = node.c.F.c;
                    bounds = LayoutCoordinatesUtils.findRootCoordinates(innerCoordinator).u(innerCoordinator, false);
                } else {
                    ModifierNode modifierNode = ((ModifierNode) semanticsModifier).node;
                    SemanticsConfig config = node.d;
                    bounds = TouchBoundsHelper.touchBoundsInRoot(modifierNode,
                            androidx.compose.ui.semantics.a.a(config, SemanticsActions.c) != null, false);
                }
            }
            IntBounds simpleBounds = RectUtils.roundToIntRect(bounds);
            touchedRegion.set(simpleBounds);
            if (region.op(region2, Region.Op.INTERSECT)) {
                int nodeId = node.f;
                // The root id maps to -1 here too, so both collectors write the root under the
                // same key.
                int id = nodeId == rootNode.f ? -1 : nodeId;
                Rect bounds2 = region.getBounds();
                int left = bounds2.left;
                int top = bounds2.top;
                int right = bounds2.right;
                int bottom = bounds2.bottom;
                IntBounds intRect = new IntBounds(left, top, right, bottom);
                nodeIntMap.put(id, new SemanticsNodeEntry(node, intRect));
                List children = SemanticsNode.j(4, node);
                for (int i = children.size() - 1; -1 < i; i--) {
                    if (!(Boolean) predicate.invoke(children.get(i))) {
                        collectVisibleNodes(nodeIntMap, touchedRegion, uncoveredRegion, rootNode,
                                (SemanticsNode) children.get(i), predicate);
                    }
                }
                // As in collectSemanticsNodes, the node's bounds are cut only after its children
                // have been visited.
                if (hasUnmergedChildren(node)) {
                    region2.op(simpleBounds.left, simpleBounds.top, simpleBounds.right, simpleBounds.bottom, Region.Op.DIFFERENCE);
                    return;
                }
            }
        } else if (node.p()) {
            addSingleNode(nodeIntMap, rootNode, node);
        }
    }
}
