/*
 * Singleton holding fixed default dimensions and text settings. Every value is assigned once in
 * the static initializer, and the floats are stored as given, with no unit conversion here.
 */
package unnamed;

public final class ThemeDefaults {
   public static final ThemeDefaults INSTANCE = new ThemeDefaults();
   public static final float MIN_WIDTH;
   public static final float MAX_WIDTH;
   public static final float MIN_HEIGHT;
   public static final float STROKE_WIDTH;
   public static final float ELEVATION;
   public static final VerticalBias SHAPE;
   public static final int MAX_LINES;
   public static final float PADDING_SMALL;
   public static final float PADDING_MEDIUM;
   public static final float PADDING_LARGE;
   public static final float BORDER_WIDTH;
   public static final float SPACING;
   public static final long TEXT_SIZE;
   public static final FontWeightValue TEXT_STYLE;
   public static final long ICON_SIZE;
   public static final long LETTER_SPACING;

   private ThemeDefaults() {
   }

   static {
      DpUnitCompanion dpCompanion = DpUnit.Companion;
      MIN_WIDTH = 112.0F;
      MAX_WIDTH = 280.0F;
      MIN_HEIGHT = 48.0F;
      STROKE_WIDTH = 3.0F;
      ELEVATION = 4.0F;
      // Reading Companion initializes its class, and getClass() throws if the field is null,
      // before the shared default is read.
      AlignmentDefaults.Companion.getClass();
      SHAPE = AlignmentCompanion.DEFAULT_ALIGNMENT;
      TextOverflowValues.Companion.getClass();
      MAX_LINES = TextOverflowValues.DEFAULT_VALUE;
      PADDING_SMALL = 12.0F;
      PADDING_MEDIUM = 8.0F;
      PADDING_LARGE = 24.0F;
      BORDER_WIDTH = 1.0F;
      SPACING = 8.0F;
      // The 14 is packed into a long by spOf rather than kept as a float like the sizes above.
      TEXT_SIZE = TextUnitPacking.spOf(14);
      FontWeightValue.Companion.getClass();
      TEXT_STYLE = FontWeightValue.DEFAULT_WEIGHT;
      ICON_SIZE = TextUnitPacking.spOf(20);
      // Unlike the two spOf sizes, this one packs 0.1F together with 4294967296L directly through
      // pack.
      LETTER_SPACING = TextUnitPacking.pack(0.1F, 4294967296L);
   }
}
