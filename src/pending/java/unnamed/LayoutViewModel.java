/*
 * Abstract base that keeps a layout info object and reads its view type once, at construction.
 */
package unnamed;

import com.urbanairship.android.layout.property.ViewType;

public abstract class LayoutViewModel {
    public final ViewType type;

    public final com.urbanairship.android.layout.info.g0 info;

    public LayoutViewModel(com.urbanairship.android.layout.info.g0 info) {
        this.info = info;
        this.type = info.getType();
    }
}
