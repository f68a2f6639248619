/*
 * Supplies pager items to a lazy layout. The item count comes from the interval content, and keys
 * and indices come from the key-index map, with the interval content as a fallback for keys. Each
 * item is composed by wrapping the page content in a pinnable item tied to the pager state.
 * Equality and hashing use only the interval content, so two providers over the same content
 * compare equal even when their pager states or maps differ.
 */
package unnamed;

public final class PagerItemProvider implements LayoutItemProvider {
    public final androidx.compose.foundation.pager.d pagerState;
    public final androidx.compose.foundation.lazy.layout.a itemsSource;
    public final androidx.compose.foundation.lazy.layout.d itemProvider;
    public final PagerItemScope stateHolder;

    public PagerItemProvider(androidx.compose.foundation.pager.d pagerState, PagerIntervalContent intervalContent, androidx.compose.foundation.lazy.layout.d keyIndexMap) {
        this.pagerState = pagerState;
        this.itemsSource = intervalContent;
        this.itemProvider = keyIndexMap;
        this.stateHolder = PagerItemScope.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.itemsSource.c().b;
    }

    @Override
    public Object getKey(int position) {
        // When the key map returns null for a position, the key comes from the interval content
        // instead.
        Object key = this.itemProvider.b(position);
        return key == null ? this.itemsSource.d(position) : key;
    }

    @Override
    public void item(int index, Object key, UiComposer content, int changed) {
        UiComposerImpl composer = (UiComposerImpl) content;
        composer.startRestartGroup(-1201380429);
        // Index, key and this each add a changed or an unchanged bit to the mask. When the bits
        // masked by 147 equal 146, none of the three changed, and the composer may skip to the
        // group end.
        int dirty = (composer.changed(index) ? 4 : 2) | changed | (composer.changed(key) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            CompositionLocalKey compositionLocalKey = CompositionLocals.localKey;
            UiFunctions.pinnableItem(key, index, this.pagerState.D, ComposableLambdas.create(1142237095, composer, new ComposeContentLambda(this, index, 5)), composer, ((dirty >> 3) & 14) | 3072 | ((dirty << 3) & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda that calls item again with the same arguments when this scope
            // recomposes.
            scope.updateBlock = new ComposableLambdaWrapper2(this, index, key, changed, 8);
        }
    }

    @Override
    public int getIndex(Object key) {
        return this.itemProvider.a(key);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PagerItemProvider)) {
            return false;
        }
        PagerItemProvider pagerItemProvider = (PagerItemProvider) other;
        return ObjectsUtils.areEqual(this.itemsSource, pagerItemProvider.itemsSource);
    }

    @Override
    public int hashCode() {
        return this.itemsSource.hashCode();
    }
}
