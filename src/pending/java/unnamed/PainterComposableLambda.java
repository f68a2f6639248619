/*
 * Captures every argument of one painter-drawing call so that it can run later as a function of a
 * composer and an int. Each invocation calls RelationUtil.drawPainterImage with the captured
 * values and the current composer, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterComposableLambda implements Function2 {
    public final PainterState state;
    public final Pipeline layout;
    public final Painter painter;
    public final String description;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final boolean visible;
    public final int flags;

    public PainterComposableLambda(PainterState state, Pipeline layout, Painter painter, String description, Alignment alignment, ContentScale contentScale, float alpha,
                            boolean visible, int flags) {
        this.state = state;
        this.layout = layout;
        this.painter = painter;
        this.description = description;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ComposerState composerState = (ComposerState) composer;
        ((Integer)flags).intValue();
        // Sets bit 0 of the captured flags before passing them to updateChangedFlags; for example,
        // flags 6 becomes 7.
        int changed = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        RelationUtil.drawPainterImage(state, layout, painter, description, alignment,
                contentScale, alpha, visible, composerState, changed);
        return Unit.INSTANCE;
    }
}
