/*
 * Thin subclass that passes a layout model to its parent; the second constructor ignores its flags
 * argument.
 */
package unnamed;

public final class InfoLayoutView extends LayoutViewModel {
    public InfoLayoutView(com.urbanairship.android.layout.info.g0 model) {
        super(model);
    }

    public InfoLayoutView(com.urbanairship.android.layout.info.g0 model, int flags) {
        super(model);
    }
}
