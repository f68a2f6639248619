/*
 * Three-argument function that runs inside a composer replace group and builds a modifier chain.
 * The chain holds an optional indication element followed by a click handler element. Both
 * elements share one remembered ValueHolder. The indication spec, enabled flag, role and click
 * callback are fixed at construction.
 */
package unnamed;

public final class ObservableStateBuilder implements TriFunction {

    public final IndicationSpec indicationSpec;

    public final boolean enabled;

    public final SemanticRole role;

    public final Supplier2 onClick;

    public ObservableStateBuilder(IndicationSpec indicationSpec, boolean enabled, SemanticRole role, Supplier2 onClick) {
        this.indicationSpec = indicationSpec;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Pipeline modifier = (Pipeline) obj;
        ComposerState composerState = (ComposerState) obj2;
        ((Number) obj3).intValue();
        ComposerStateImpl composer = (ComposerStateImpl) composerState;
        // The group opened here is closed by end(false) before the only return, so every call
        // leaves the composer's groups balanced.
        composer.startReplaceGroup(-1525724089);
        CompositionLocalKey compositionLocalKey = CompositionLocals.rootKey;
        Object remembered = composer.rememberedValue();
        ComposerState.Companion.getClass();
        // On first composition the slot holds ComposerEmptySlot.EMPTY and rememberValueHolder
        // creates the holder. Otherwise the value already stored in the slot is reused, so both
        // elements keep the same holder across recompositions.
        ValueHolder valueHolder = (ValueHolder) (remembered == ComposerEmptySlot.EMPTY ? ArticleLinkLogger.rememberValueHolder(composer) : remembered);
        EmptyPipeline pipeline = Pipeline.EMPTY;
        Pipeline layoutNodeElement = pipeline;
        LocalKey localKey = Indications.local;
        IndicationSpec spec = this.indicationSpec;
        // A null spec leaves the chain starting from Pipeline.EMPTY; otherwise the chain starts
        // from a new IndicationElement built on the shared holder.
        if (spec != null) {
            layoutNodeElement = new IndicationElement(valueHolder, spec);
            pipeline.then(layoutNodeElement);
        }
        SemanticRole role = this.role;
        Supplier2 onClick = this.onClick;
        boolean enabled = this.enabled;
        // The click element always comes last, after the indication element when there is one;
        // null, false and null fill its remaining parameters.
        Pipeline result = layoutNodeElement.then(new ClickHandlerElement(valueHolder, null, false, enabled, null, role, onClick));
        composer.end(false);
        return result;
    }
}
