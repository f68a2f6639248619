/*
 * Adapts several composable bodies to one two-argument function of a composer and a changed mask,
 * chosen by a kind fixed at construction together with a captured object and an int key. Kinds 0
 * to 2 forward the captured value, key, composer and mask to a function in another class. Kinds 3,
 * 4 and the default treat key as a global item index into an interval list. They use the mask to
 * decide whether to run, find the interval holding that index and invoke its content with an index
 * local to the interval, or skip the group.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valnedor.sg.channel8news.ui.ads.compose.AdHostKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastAdPageKt;
import com.valnedor.sg.channel8news.ui.fontsize.TextSize;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameScreenKt;

public final class ComposeContentLambda implements TwoArgFunction {
    public final int kind;
    public final Object captured;
    public final int key;

    public ComposeContentLambda(Object captured, int key, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // key is read once up front; kinds 3 and above use it as the global item index into the
        // interval list.
        int i = this.key;
        switch (this.kind) {
            case 0:
                return AdHostKt.invokeAdHost((AdManagerAdView) this.captured, this.key, (ComposerState) composer, (Integer) changed);
            case 1:
                return FastAdPageKt.invokeFastAdPage((TextSize) this.captured, this.key, (ComposerState) composer, (Integer) changed);
            case 2:
                return GameScreenKt.recomposeIntroTextSection((String) this.captured, this.key, (ComposerState) composer, (Integer) changed);
            case 3: {
                ComposableRegistry composableRegistry = (ComposableRegistry) this.captured;
                ComposerState composerState = (ComposerState) composer;
                int intValue = ((Integer) changed).intValue();
                boolean z = true;
                // A mask whose low two bits equal 2 clears z, so shouldExecute gets false as its
                // second argument; for example changed = 6 gives 6 & 3 = 2.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                ComposerStateImpl composerImpl = (ComposerStateImpl) composerState;
                // shouldExecute receives bit 0 of the mask and z; when it returns false, the item
                // content is not invoked and the composer skips to the end of the current group.
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    CompositionLocalKey compositionLocalKey = CompositionLocals.defaultKey;
                    RegistryEntry registryEntry = composableRegistry.owner.intervals.getInterval(i);
                    // Intervals cover consecutive runs of items, so subtracting the interval's
                    // start offset gives a position local to it: offset 10 and key 13 give local
                    // index 3.
                    int index = i - registryEntry.offset;
                    ((KeyedItemDescriptor) registryEntry.value).content.invoke(ComposableScope.instance, Integer.valueOf(index), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.instance;
            }
            case 4: {
                ScopeHolder scopeHolder = (ScopeHolder) this.captured;
                ComposerState composerState = (ComposerState) composer;
                int intValue = ((Integer) changed).intValue();
                boolean z = true;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                ComposerStateImpl composerImpl = (ComposerStateImpl) composerState;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    CompositionLocalKey compositionLocalKey = CompositionLocals.defaultKey;
                    // Same flow as kind 3, but the interval list comes from the holder's item
                    // provider and the holder's scope is passed as the content's receiver.
                    RegistryEntry registryEntry = scopeHolder.itemProvider.intervals.getInterval(i);
                    int index = i - registryEntry.offset;
                    ((ScopeFactory) registryEntry.value).itemContent.invoke(scopeHolder.scope, Integer.valueOf(index), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.instance;
            }
            // Any kind other than 0 to 4 renders a pager page, reading intervals from the
            // provider's items source and passing its state holder to the page content.
            default: {
                PagerItemProvider pagerItemProvider = (PagerItemProvider) this.captured;
                ComposerState composerState = (ComposerState) composer;
                int intValue = ((Integer) changed).intValue();
                boolean z = true;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                ComposerStateImpl composerImpl = (ComposerStateImpl) composerState;
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    CompositionLocalKey compositionLocalKey = CompositionLocals.defaultKey;
                    RegistryEntry registryEntry = pagerItemProvider.itemsSource.getIntervals().getInterval(i);
                    int index = i - registryEntry.offset;
                    ((ItemContent) registryEntry.value).pageContent.invoke(pagerItemProvider.stateHolder, index, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.instance;
            }
        }
    }
}
