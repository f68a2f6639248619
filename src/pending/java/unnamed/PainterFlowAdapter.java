/*
 * Feeds drawables into a coil.compose.b state and publishes each one through b as a PainterResult;
 * transform passes a FlowWrapper over field b, built with 2, to p.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterFlowAdapter implements DrawableTarget, Transformer3 {

    public final coil.compose.b painterState;

    public PainterFlowAdapter(coil.compose.b painterState) {
        this.painterState = painterState;
    }

    @Override
    public Object transform(Continuation2 continuation) {
        return kotlinx.coroutines.flow.d.p(new FlowWrapper(this.painterState.b, 2), continuation);
    }

    @Override
    public void onDrawable(Drawable drawable) {
        coil.compose.b state = this.painterState;
        // A null drawable still publishes, as a PainterResult with a null painter.
        Painter painter = drawable != null ? state.a(drawable) : null;
        state.b(new PainterResult(painter));
    }
}
