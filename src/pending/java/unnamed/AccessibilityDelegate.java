/*
 * Fills in accessibility node info in one of two modes fixed by the constructor. In kind 0, built
 * from two Compose views and a layout node, it links the node to its nearest ancestor for which
 * F.d(8) is true and sets the traversal-before and traversal-after links. In kind 1, built from a
 * pager item list, a PagerView and a callback, it adds one custom accessibility action per item,
 * labelled with a localized or fallback string. The three object fields are shared between the
 * modes and are cast back to the right types by switching on kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.node.LayoutNode;

import com.urbanairship.android.layout.view.PagerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Only 0 selects the Compose path; any other value, including the 1 set by the pager
     * constructor, takes the pager path.
     */
    public final int kind;
    /**
     * Holds the item list in pager mode and the owner view in Compose mode.
     */
    public final Object items;
    /**
     * Holds the Function1 callback in pager mode and the LayoutNode in Compose mode.
     */
    public final Object callback;
    /**
     * Holds the PagerView in pager mode and the host view in Compose mode; the host view is the
     * one passed to setParent and to the virtual-node traversal calls.
     */
    public final ViewGroup pagerView;

    public AccessibilityDelegate(List list, PagerView pagerView, Function1 function1) {
        this.kind = 1;
        this.items = list;
        this.pagerView = pagerView;
        this.callback = function1;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper infoWrapper) {
        int kind = this.kind;
        Object callback = this.callback;
        ViewGroup pagerView = this.pagerView;
        Object items = this.items;
        switch (kind) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) callback;
                androidx.compose.ui.platform.f hostView = (androidx.compose.ui.platform.f) pagerView;
                // The base implementation runs first so the values set below overwrite what it
                // filled in.
                super.onInitializeAccessibilityNodeInfo(view, infoWrapper);
                AccessibilityNodeInfo info = infoWrapper.info;
                androidx.compose.ui.platform.f ownerView = (androidx.compose.ui.platform.f) items;
                androidx.compose.ui.platform.h delegate = ownerView.z;
                // When delegate.n() returns true the node is marked not visible to the user; the
                // rest of the setup still runs.
                if (delegate.n()) {
                    infoWrapper.setVisibleToUser(false);
                }
                // Walk up to the nearest ancestor that carries semantics.
                LayoutNode parent = layoutNode.v();
                Integer parentId = null;
                while (true) {
                    if (parent == null) {
                        parent = null;
                        break;
                    }
                    // The walk stops at the first ancestor for which this is true. If it passes
                    // the root with no match, parent ends up null.
                    if (parent.F.d(8)) {
                        break;
                    }
                    parent = parent.v();
                }
                if (parent != null) {
                    parentId = Integer.valueOf(parent.b);
                }
                // Both an ancestor whose id equals getSemanticsOwner().a().f and the no-ancestor
                // case become -1. For example, a node whose matching ancestor has that root id
                // gets parent -1.
                if (parentId != null) {
                    if (parentId.intValue() == ownerView.getSemanticsOwner().a().f) {
                        parentId = -1;
                    }
                } else {
                    parentId = -1;
                }
                // The same id is stored in the wrapper and passed to setParent. With -1 the host
                // view itself becomes the parent.
                info.setParent(hostView, infoWrapper.parentNodeId = parentId.intValue());
                int semanticsId = layoutNode.b;
                // A result of -1 means no traversal-before link is set. The traversal-after lookup
                // below works the same way.
                int before = delegate.z.c(semanticsId);
                if (before != -1) {
                    // If a view holder is found for the target id, the link points at that real
                    // view; otherwise it points at the host view's virtual child with that id.
                    androidx.compose.ui.viewinterop.c holder = ViewHolderLookup.findHolder(ownerView.getAndroidViewsHandler$ui(), before);
                    if (holder != null) {
                        info.setTraversalBefore(holder);
                    } else {
                        info.setTraversalBefore(hostView, before);
                    }
                    androidx.compose.ui.platform.f.e(ownerView, semanticsId, info, delegate.B);
                }
                int after = delegate.A.c(semanticsId);
                if (after != -1) {
                    androidx.compose.ui.viewinterop.c afterHolder = ViewHolderLookup.findHolder(ownerView.getAndroidViewsHandler$ui(), after);
                    if (afterHolder != null) {
                        info.setTraversalAfter(afterHolder);
                    } else {
                        info.setTraversalAfter(hostView, after);
                    }
                    androidx.compose.ui.platform.f.e(ownerView, semanticsId, info, delegate.C);
                    return;
                }
                return;
            default:
                // Throws NullPointerException at once if view is null.
                view.getClass();
                super.onInitializeAccessibilityNodeInfo(view, infoWrapper);
                List list = (List) items;
                // With no item list, no actions are added beyond what the base implementation set.
                if (list != null) {
                    PagerView pager = (PagerView) pagerView;
                    Function1 function1 = (Function1) callback;
                    for (com.urbanairship.android.layout.info.a item : (Iterable<com.urbanairship.android.layout.info.a>) list) {
                        PagerItemInfo itemInfo = item.a_3;
                        ContentLabel label = itemInfo.label;
                        String str = null;
                        // A label with a ref is localized through the pager's context. If the ref
                        // cannot be resolved, the label's fallback is used, or "Unknown" when that
                        // is null.
                        if (label != null) {
                            String ref = label.ref;
                            if (ref != null) {
                                ContentLabel fallbackLabel = itemInfo.label;
                                String fallback;
                                if (fallbackLabel == null || (fallback = fallbackLabel.fallback) == null) {
                                    fallback = "Unknown";
                                }
                                str = StringUtils2.localizedString(pager.getContext(), ref, fallback);
                            }
                        }
                        // Reached when there is no label, no ref, or localization returned null.
                        // In that case the label's fallback is used if a label exists, and
                        // "Unknown" otherwise.
                        if (str == null) {
                            str = "Unknown";
                            ContentLabel plainLabel = itemInfo.label;
                            if (plainLabel != null) {
                                str = plainLabel.fallback;
                            }
                        }
                        str.getClass();
                        // Each item adds its own action labelled str. The action is built with a
                        // CallbackDispatcher2 that holds both the callback and that item.
                        ViewCompatHelper.addAccessibilityAction(view, str, new CallbackDispatcher2(8, function1, item));
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Sets kind 0. The arguments are stored in different fields from their names: the owner view
     * goes to items, the layout node to callback and the host view to pagerView.
     */
    public AccessibilityDelegate(androidx.compose.ui.platform.f ownerView, LayoutNode layoutNode, androidx.compose.ui.platform.f hostView) {
        this.kind = 0;
        this.items = ownerView;
        this.callback = layoutNode;
        this.pagerView = hostView;
    }
}
