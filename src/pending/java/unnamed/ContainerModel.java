/*
 * Model for a layout container built either from a ContainerInfo (kind 0) or from a ListInfo (kind
 * 1) together with its child items. Each constructor scans the children once and caches whether
 * any child's model returns true from h(), and h() returns that cached flag. i builds the view
 * that matches the kind, a ContainerView for kind 0 and an ItemListView otherwise, and gives it
 * the id held in the inherited field f.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContainerModel extends com.urbanairship.android.layout.model.d {
    public final int kind;
    public final ArrayList children;
    public final boolean hasChildren;

    public ContainerModel(ContainerInfo headerModel, ArrayList children, com.urbanairship.android.layout.environment.c viewEnvironment, ModelEnvironment modelEnvironment) {
        super(headerModel, viewEnvironment, modelEnvironment);
        boolean found = false;
        this.kind = 0;
        headerModel.getClass();
        this.children = children;
        // The scan stops at the first child whose model returns true from h(); an empty list, or
        // one where no child matches, leaves found false.
        if (!children.isEmpty()) {
            Iterator it = children.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Each element must be a ContainerItem, or the cast throws ClassCastException.
                    if (((ContainerItem) it.next()).model.h()) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.hasChildren = found;
    }

    @Override
    public final boolean h() {
        // Both branches return the flag computed in the constructor, so the result is the same for
        // either kind.
        switch (this.kind) {
            case 0:
                return this.hasChildren;
            default:
                return this.hasChildren;
        }
    }

    @Override
    public final View i(Context context, LayoutListener listener, ImageCacheRef imageCache) {
        int kind = this.kind;
        // The id comes from the inherited field f, so every view that one model creates is given
        // the same id.
        int viewId = this.f;
        switch (kind) {
            case 0:
                ConstraintLayout constraintLayout = new ContainerView(context, this, listener);
                constraintLayout.setId(viewId);
                return constraintLayout;
            default:
                View view = new ItemListView(context, this, listener);
                view.setId(viewId);
                return view;
        }
    }

    public ContainerModel(ListInfo headerModel, ArrayList children, com.urbanairship.android.layout.environment.c viewEnvironment, ModelEnvironment modelEnvironment) {
        super(headerModel, viewEnvironment, modelEnvironment);
        // Here found starts true and is cleared only when the list is empty or the iterator runs
        // out without a match, which gives the same any-child result as the ContainerInfo
        // constructor.
        boolean found = true;
        this.kind = 1;
        headerModel.getClass();
        this.children = children;
        if (!children.isEmpty()) {
            Iterator it = children.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Elements must be ListItem instances here, or the cast throws
                    // ClassCastException.
                    if (((ListItem) it.next()).model.h()) {
                        break;
                    }
                } else {
                    found = false;
                    break;
                }
            }
        } else {
            found = false;
        }
        this.hasChildren = found;
    }
}
