/*
 * Captures the arguments of one ContentComposables.render call so that invoking it with a
 * ComposerState and an Integer repeats that call with the same content, modifier, measure policy,
 * alignment, spacing, shape and style. The Integer is read and discarded, and defaultsChanged is
 * passed through unchanged.
 */
package unnamed;

public final class ComposableContentRestart implements TwoArgFunction {
    public final androidx.compose.runtime.internal.a content;
    public final int defaultsChanged;
    public final AlignmentSpec alignment;
    public final int changed;
    public final float spacing;
    public final TextStyle style;
    public final Shape shape;
    public final TwoArgFunction measurePolicy;
    public final UiModifier modifier;

    public ComposableContentRestart(androidx.compose.runtime.internal.a content, UiModifier modifier, TwoArgFunction measurePolicy, AlignmentSpec alignment, float spacing, Shape shape, TextStyle style, int changed, int defaultsChanged) {
        this.content = content;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.alignment = alignment;
        this.spacing = spacing;
        this.shape = shape;
        this.style = style;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a ComposerState, and
        // unboxing a null second argument throws NullPointerException.
        ComposerState composerState = (ComposerState) obj;
        ((Integer) obj2).intValue();
        // The stored changed mask has bit 0 set before updateChangedFlags runs, so render always
        // receives flags derived from changed | 1; for example, a stored 6 is passed in as 7.
        int flags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        ContentComposables.render(this.content, this.modifier, this.measurePolicy, this.alignment, this.spacing, this.shape, this.style, composerState, flags, this.defaultsChanged);
        return Unit.INSTANCE;
    }
}
