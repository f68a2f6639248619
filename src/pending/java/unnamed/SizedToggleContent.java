/*
 * Composable body that renders a toggle from a packed size, an enabled flag, a modifier and a
 * click listener. When the size is specified, it emits a padded layout node whose arrangement
 * depends on the enabled flag and renders the toggle inside it; otherwise it renders the toggle
 * directly with the caller's modifier. Both branches remember a wrapper around the listener.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode$Companion;

public final class SizedToggleContent implements Function2 {

    public final long size;
    public final boolean enabled;
    public final Pipeline modifier;
    public final ClickListener onClick;

    public SizedToggleContent(long size, boolean enabled, Pipeline modifier, ClickListener onClick) {
        this.size = size;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerState, Object changedFlags) {
        ComposerState composer = (ComposerState) composerState;
        int changed = (Integer) changedFlags;
        
        // A value of 2 in the low two bits of the change flags marks a call the composer may skip.
        boolean shouldRecompose = (changed & 3) != 2;
        int flags = changed & 1;
        
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldRecompose(flags, shouldRecompose)) {
            ProvidableCompositionLocal local = CompositionLocals.defaultLocal;
            
            // Both packed dimensions being NaN marks an unspecified size
            if (size != 9205357640488583168L) {
                // The two branches use distinct group keys, which keep their remembered slots
                // apart, so a size that switches between specified and unspecified replaces the
                // content instead of reusing mismatched slots.
                impl.startReplaceGroup(3458246);
                
                boolean filled = enabled;
                ArrangementSpecs.Defaults defaults = null;
                defaults.INSTANCE.getClass();
                // Enabled picks the filled arrangement; disabled picks the outlined one.
                ArrangementSpec spec = filled ? defaults.filled : defaults.outlined;
                // The size's width and height become the first two padding values applied to the
                // caller's modifier.
                Pipeline pipe = SizeModifiers.padding(modifier, DpConverter.width(size), DpConverter.height(size), 0.0F, 0.0F, 12);
                
                BoxDefaults.INSTANCE.getClass();
                MeasurePolicy measurePolicy = RowColumnMeasure.measurePolicy(spec, AlignmentPresets.START_BIAS, impl, 0);
                int compoundKeyHash = Long.hashCode(impl.compoundKeyHash);
                CompositionLocalMap localMap = impl.currentCompositionLocalScope();
                Pipeline materializeModifier = androidx.compose.ui.b.c(impl, pipe);
                
                ComposeNodeConstants companion = ComposeNodeConstants.companion;
                companion.getClass();
                Supplier2 constructor = ComposeUiNode$Companion.b;
                // A null applier ends here with an exception, before any node is started.
                if (impl.applier == null) {
                    SharedUtils.throwInvalidApplier();
                    throw null;
                }
                
                impl.startNode();
                // A node is created only while inserting; on recomposition the existing node is
                // reused and its properties are written again below.
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                
                RelationUtil.set(impl, ComposeUiNode$Companion.f, measurePolicy);
                RelationUtil.set(impl, ComposeUiNode$Companion.e, localMap);
                Integer compoundKeyHash1 = compoundKeyHash;
                RelationUtil.set(impl, ComposeUiNode$Companion.i, compoundKeyHash1);
                RelationUtil.setDefault(impl, ComposeUiNode$Companion.j);
                RelationUtil.set(impl, ComposeUiNode$Companion.c, materializeModifier);
                
                LoudnessNormalizer normalizer = LoudnessNormalizer.INSTANCE;
                PipelineCompanion modCompanion = Pipeline.companion;
                
                boolean changed1 = impl.changed(onClick);
                Object nextSlot = impl.rememberedValue();
                // The wrapper is rebuilt only when onClick changed or the slot is still empty, so
                // recompositions with the same listener keep the same instance.
                if (changed1 || nextSlot == ComposerEmptySlot.EMPTY) {
                    nextSlot = new SpecifiedSizeCheck(onClick, 1);
                    impl.updateRememberedValue(nextSlot);
                }
                
                ToggleControl.render(modCompanion, (Supplier2) nextSlot, enabled, impl, 6);
                // Groups close in the reverse of their opening order: the node first, then the
                // replace group.
                impl.endGroup(true);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(4389176);
                
                boolean changed2 = impl.changed(onClick);
                Object nextSlot1 = impl.rememberedValue();
                if (changed2 || nextSlot1 == ComposerEmptySlot.EMPTY) {
                    nextSlot1 = new SpecifiedSizeCheck(onClick, 0);
                    impl.updateRememberedValue(nextSlot1);
                }
                
                // Without a specified size, the caller's modifier goes straight to the toggle,
                // with no wrapping node.
                ToggleControl.render(modifier, (Supplier2) nextSlot1, enabled, impl, 0);
                impl.endGroup(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return AutoCloseKt.INSTANCE;
    }
}
