/*
 * Holds process-wide font defaults, copied once during class initialization from constants exposed
 * by AbstractMessageBase and FontWeightValue. The INSTANCE singleton carries no state of its own,
 * so callers read the static fields directly.
 */
package unnamed;

public final class FontDefaults {
    public static final FontDefaults INSTANCE = new FontDefaults();

    public static final LabeledValue textStyle;

    public static final LabeledValue textStyleAlias;

    public static final FontWeightValue primaryAxis;

    public static final FontWeightValue firstTrack;

    public static final FontWeightValue secondTrack;

    static {
        AbstractMessageBaseCompanion messageCompanion = AbstractMessageBase.companion;
        messageCompanion.getClass();
        textStyle = AbstractMessageBase.DEFAULT;
        messageCompanion.getClass();
        // Same reference as textStyle, not a copy, so both fields hold one object.
        textStyleAlias = textStyle;
        FontWeightValueCompanion weightCompanion = FontWeightValue.companion;
        weightCompanion.getClass();
        primaryAxis = FontWeightValue.PRIMARY_AXIS;
        weightCompanion.getClass();
        firstTrack = FontWeightValue.FIRST_TRACK;
        weightCompanion.getClass();
        secondTrack = FontWeightValue.SECOND_TRACK;
    }

    private FontDefaults() {
    }
}
