/*
 * Hit-test strategy for nodes carrying kind bit 16, the same bit that nodeKind returns. It hands
 * child hit testing to LayoutNode and reports that children are always tested. It decides
 * interception by searching the node and its matching delegates for a PointerInputHandler whose
 * checkIntercept is true.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeHitTester implements HitTestStrategy {
    // Walks the node and its pointer-input delegates depth-first.
    @Override
    public final boolean interceptsOutOfBounds(ChainNode node) {
        // The stack is created only when a delegator has two or more matching delegates. With
        // exactly one match, node becomes that delegate and the loop continues without pushing
        // anything.
        NodeStack stack = null;
        while (true) {
            int count = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof PointerInputHandler) {
                if (((PointerInputHandler) node).checkIntercept()) {
                    return true;
                }
            } else if ((node.kindSet & 16) != 0 && node instanceof NodeDelegator) {
                for (ChainNode delegate = ((NodeDelegator) node).firstDelegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 16) != 0) {
                        if (++count == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new ChainNode[16]);
                            }
                            // When a second match is found, the first match, still held in node,
                            // is pushed ahead of it so that it is not lost.
                            if (node != null) {
                                stack.push(node);
                                node = null;
                            }
                            stack.push(delegate);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            // Handlers that do not intercept, nodes that do not match, and delegators with no
            // matching delegate all fall through to here, and a null result ends the walk with
            // false.
            node = SharedHelpers.popOrNull(stack);
        }
    }

    @Override
    public final void hitTestChild(LayoutNode layoutNode, long position, HitResultList result, int pointerType, boolean inLayer) {
        layoutNode.A(position, result, pointerType, inLayer);
    }

    @Override
    public final boolean hitTestsChildren(LayoutNode layoutNode) {
        return true;
    }

    @Override
    public final int nodeKind() {
        return 16;
    }

    @Override
    public final boolean shouldSkipHit(HitResultList result, LayoutNode layoutNode) {
        // When layoutNode.F.d.p1() is true, depth is set to the index of the last entry (three
        // entries give 2) and the hit is skipped.
        if (layoutNode.F.d.p1()) {
            result.depth = result.entries.size - 1;
            return true;
        }
        return false;
    }
}
