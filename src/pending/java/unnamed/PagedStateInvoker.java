/*
 * Captures every argument of one ReasonFormatter.render call so that call can be replayed. Each
 * invoke takes a ComposerState, recomputes the two flag words and calls render again with the same
 * captured values. The fields are set once in the constructor, so every replay passes identical
 * inputs apart from the composer state, and the result is always UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PagedStateInvoker implements TwoArgFunction {
    public final Pipeline pipeline;
    public final PagingSettings pagingSettings;
    public final Function1 transform;
    public final boolean enabled;
    public final Map attributes;
    public final DisplayOptions options;
    public final int count;
    public final boolean expanded;
    public final int columns;
    public final int spacing;
    public final ItemFactory itemFactory;
    public final Function1 onAction;
    /**
     * changedFlags and defaultFlags are raw flag words, and invoke passes both through
     * updateChangedFlags before use.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public PagedStateInvoker(Pipeline pipeline, PagingSettings pagingSettings, Function1 transform, boolean enabled, Map attributes, DisplayOptions options, int count, boolean expanded, int columns, int spacing, ItemFactory itemFactory, Function1 onAction, int changedFlags, int defaultFlags) {
        this.pipeline = pipeline;
        this.pagingSettings = pagingSettings;
        this.transform = transform;
        this.enabled = enabled;
        this.attributes = attributes;
        this.options = options;
        this.count = count;
        this.expanded = expanded;
        this.columns = columns;
        this.spacing = spacing;
        this.itemFactory = itemFactory;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        ComposerState composerState = (ComposerState) obj;
        ((Integer) arg).intValue();
        // The lowest bit of changedFlags is forced on before the update, while defaultFlags goes
        // through as stored. Stored flags 6 become 7 here.
        int changed = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
        int changedDefaults = ChangedFlagsUtil.updateChangedFlags(this.defaultFlags);
        ReasonFormatter.render(this.pipeline, this.pagingSettings, this.transform, this.enabled, this.attributes, this.options, this.count, this.expanded, this.columns, this.spacing, this.itemFactory, this.onAction, composerState, changed, changedDefaults);
        return UnitValue.INSTANCE;
    }
}
