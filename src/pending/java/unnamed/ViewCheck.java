/*
 * Singleton, created eagerly when the class loads, that offers a check over a view, a request and
 * a context.
 */
package unnamed;

import android.view.View;

public final class ViewCheck {
    public static final ViewCheck INSTANCE;

    static {
        INSTANCE = new ViewCheck();
    }

    private ViewCheck() {
        super();
    }

    public final boolean check(final View view, final CheckRequest request, final CheckContext context) {
        throw null;
    }
}
