/*
 * Clears any render effect on a view by setting it to null, through a stateless singleton.
 */
package unnamed;

import android.view.View;

public final class RenderEffectResetter {
    public static final RenderEffectResetter instance = new RenderEffectResetter();

    private RenderEffectResetter() {
    }

    public static void resetRenderEffect(final View view) {
        view.setRenderEffect(null);
    }
}
