/*
 * Supplies a VerticalLayoutPolicy for an arrangement and a horizontal alignment inside a
 * composition. The shared defaults instance is built once, when the class loads. rememberDefaults
 * returns that instance for the default pair. For any other pair it keeps a policy in the
 * composer's next slot and rebuilds it only when an argument changed or the slot is empty.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final VerticalLayoutPolicy defaults;

    static {
        Arrangements arrangements = Arrangements.INSTANCE;
        arrangements.getClass();
        ArrangementAlignment arrangementAlignment = Arrangements.defaultArrangement;
        AlignmentCompanion alignmentCompanion = AlignmentCompanion.INSTANCE;
        alignmentCompanion.getClass();
        defaults = new VerticalLayoutPolicy(arrangementAlignment, AlignmentPresets.defaultAlignment);
    }

    public static final VerticalLayoutPolicy rememberDefaults(ArrangementAlignment arrangementAlignment, HorizontalAlignment alignment, ComposerState composerState, int i) {
        CompositionLocalKey compositionLocalKey = CompositionLocals.key;
        Arrangements arrangements = Arrangements.INSTANCE;
        arrangements.getClass();
        boolean isDefaultArrangement = NullSafe.areEqual(arrangementAlignment, Arrangements.defaultArrangement);
        AlignmentCompanion alignmentCompanion = AlignmentCompanion.INSTANCE;
        alignmentCompanion.getClass();
        // Both arguments must equal the defaults; if either one differs, the remembered path below
        // is taken.
        if (isDefaultArrangement && NullSafe.areEqual(alignment, AlignmentPresets.defaultAlignment)) {
            SlotComposer composer = (SlotComposer) composerState;
            composer.startGroup(-1446604504);
            composer.endGroup(false);
            return defaults;
        }
        SlotComposer composer2 = (SlotComposer) composerState;
        composer2.startGroup(-1446550657);
        // Recomputes when either argument changed, per the passed change flags.
        boolean arrangementChanged = (i & 0xe ^ 6) > 4 && composer2.changed(arrangementAlignment) || (i & 6) == 4;
        // Trace of the arrangement flag: when i & 0xe is 0, 0 ^ 6 = 6 > 4, so composer2.changed
        // decides. When it is 4, (i & 6) == 4 gives true. When it is 2 or 6, the result is false
        // without asking the composer. The alignment flag uses the same pattern on the 0x70 bits,
        // and the non-short-circuit | evaluates it even when arrangementChanged is already true.
        boolean changed = arrangementChanged
                | ((i & 0x70 ^ 0x30) > 32 && composer2.changed(alignment) || (i & 0x30) == 32);
        Object slot = composer2.nextSlot();
        if (changed || slot == ComposerEmptySlot.EMPTY) {
            slot = new VerticalLayoutPolicy(arrangementAlignment, alignment);
            composer2.updateSlot(slot);
        }
        VerticalLayoutPolicy policy = (VerticalLayoutPolicy) slot;
        composer2.endGroup(false);
        return policy;
    }
}
