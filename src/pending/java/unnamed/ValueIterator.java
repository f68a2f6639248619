/*
 * One Iterator with two modes fixed by the constructor used. Mode 0 yields the current
 * notification of a NotificationSource: hasNext caches it in buffer, and next returns it, rethrows
 * a stored error, or ends. Mode 1 walks a tree of BranchNode and LeafNode left to right, with
 * buffer as a stack of branches whose right subtrees are still pending and current as the leaf to
 * return next. remove is unsupported in both modes.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public final class ValueIterator implements Iterator {
    /**
     * 0 for the notification constructor and 1 for the tree constructor.
     */
    public final int mode;
    /**
     * Mode 0: the notification cached by hasNext. Mode 1: the Stack of pending branches.
     */
    public Object buffer;
    public Object current;

    public ValueIterator(NotificationSource notificationSource) {
        this.mode = 0;
        this.current = notificationSource;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Caching here lets next return the same value hasNext just checked instead of
                // reading the source again.
                this.buffer = ((NotificationSource) this.current).notification;
                return !NotificationLite.g(this.buffer);
            default:
                if (((LeafNode) this.current) == null) {
                    return false;
                }
                return true;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                try {
                    if (this.buffer == null) {
                        this.buffer = ((NotificationSource) this.current).notification;
                    }
                    // When NotificationLite.g reports the buffered value, iteration ends with
                    // NoSuchElementException. When h reports it, the error obtained from f is
                    // rethrown through ExceptionHelper.d.
                    if (NotificationLite.g(this.buffer)) {
                        throw new NoSuchElementException();
                    }
                    Object obj = this.buffer;
                    if (NotificationLite.h(obj)) {
                        throw ExceptionHelper.d(NotificationLite.f(obj));
                    }
                    return obj;
                } finally {
                    // The buffer is cleared on every exit, including throws, so the next hasNext
                    // reads a fresh notification.
                    this.buffer = null;
                }
            default:
                return advance();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Read only iterator");
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the current leaf and precomputes its successor. It pops a branch and steps into that
     * branch's right child, pushing each branch met while going left, until it reaches a leaf.
     * Leaves with no elements are skipped, and an empty stack leaves current null. For root B1(L1,
     * B2(L2, L3)), the calls return L1, then L2, then L3.
     */
    public LeafNode advance() {
        Stack stack = (Stack) this.buffer;
        LeafNode leafNode = (LeafNode) this.current;
        // Calling next after the last leaf fails through throwNoSuchElement.
        if (leafNode == null) {
            DispatchingCreator.throwNoSuchElement();
            return null;
        }
        LeafNode nextLeaf = null;
        while (true) {
            if (stack.isEmpty()) {
                break;
            }
            TreeNode rightLeaf;
            for (rightLeaf = ((BranchNode) stack.pop()).right; rightLeaf instanceof BranchNode; rightLeaf = ((BranchNode) rightLeaf).left) {
                stack.push((BranchNode) rightLeaf);
            }
            LeafNode candidate = (LeafNode) rightLeaf;
            if (candidate.elements.length != 0) {
                nextLeaf = candidate;
                break;
            }
        }
        this.current = nextLeaf;
        return leafNode;
    }

    /**
     * Pushes every branch on the leftmost path and starts at the leftmost leaf; that first leaf is
     * not checked for elements. A null root makes current null, so hasNext is false at once.
     */
    public ValueIterator(TreeNode treeNode) {
        this.mode = 1;
        this.buffer = new Stack();
        while (treeNode instanceof BranchNode) {
            BranchNode branchNode = (BranchNode) treeNode;
            ((Stack) this.buffer).push(branchNode);
            treeNode = branchNode.left;
        }
        this.current = (LeafNode) treeNode;
    }
}
