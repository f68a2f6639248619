/*
 * Captures every argument of a LazyListContent.render call, so the same rendering can run again
 * through invoke with a fresh composer. Only the composer and the changed value come from the
 * caller; everything else is fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListComposable implements TwoArgFunction {
	public final Pipeline state;
	public final androidx.compose.foundation.lazy.c lazyListState;
	public final ScopeState itemProvider;
	public final ArrangementAlignment flingBehavior;
	public final PaddingSpec contentPadding;
	public final DensityProvider density;
	public final boolean enabled;
	public final androidx.compose.foundation.c overscan;
	public final Function1 content;
	public final int flags;

	public LazyListComposable(Pipeline pipeline, androidx.compose.foundation.lazy.c lazyListState,
							  ScopeState lazyListItemProvider, ArrangementAlignment snapFlingBehavior,
							  PaddingSpec contentPadding, DensityProvider density, boolean enabled,
							  androidx.compose.foundation.c overscroll, Function1 content, int flags) {
		this.state = pipeline;
		this.lazyListState = lazyListState;
		this.itemProvider = lazyListItemProvider;
		this.flingBehavior = snapFlingBehavior;
		this.contentPadding = contentPadding;
		this.density = density;
		this.enabled = enabled;
		this.overscan = overscroll;
		this.content = content;
		this.flags = flags;
	}

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerState composerState = (ComposerState) composer;
		((Integer) changed).getClass();
        // The stored flags go through updateChangedFlags with bit 1 forced on. For example, stored
        // flags of 6 become 7 before that call.
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        LazyListContent.render(state, lazyListState, itemProvider, flingBehavior,
			contentPadding, density, enabled, overscan, content, composerState, updatedFlags);
        return oab.a;
    }
}
