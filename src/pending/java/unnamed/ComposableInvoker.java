/*
 * Stores every argument of a PipelineContent.render call so the call can be replayed later with
 * only a composer. Each invoke passes the stored spec, content, sizes, background, border,
 * alignment, weight, shape and modifier to render, together with the composer it was handed and
 * the two stored flag words.
 */
package unnamed;

public final class ComposableInvoker implements g54 {
    public final Pipeline spec;
    public final androidx.compose.runtime.internal.a content;
    public final Dimension width;
    public final Dimension height;
    public final BackgroundStyle background;
    public final g54 border;
    public final AlignmentStyle alignment;
    public final float weight;
    public final ShapeStyle shape;
    public final ModifierChain modifier;
    public final int flags;
    public final int changedFlags;

    public ComposableInvoker(Pipeline spec2, androidx.compose.runtime.internal.a content2, Dimension width, Dimension height, BackgroundStyle background, g54 border, AlignmentStyle alignment, float weight, ShapeStyle shape, ModifierChain modifier, int flags, int changedFlags) {
        this.spec = spec2;
        this.content = content2;
        this.width = width;
        this.height = height;
        this.background = background;
        this.border = border;
        this.alignment = alignment;
        this.weight = weight;
        this.shape = shape;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws NullPointerException when changed is null; the value is otherwise unused.
        changed.getClass();
        // The low bit of the stored flags is forced on before both words go through
        // ChangedFlagsUtil.updateChangedFlags, and the composer is cast to ComposerState, so any
        // other type throws ClassCastException.
        PipelineContent.render(this.spec, this.content, this.width, this.height, this.background, this.border, this.alignment, this.weight, this.shape, this.modifier, (ComposerState) composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1), ChangedFlagsUtil.updateChangedFlags(this.changedFlags));
        return oab.a;
    }
}
