package unnamed;

/**
 * Holds no state. The int constructor ignores its marker.
 */
public final class UtilityHolder9 {
   public UtilityHolder9(int marker) {
      this();
   }

   private UtilityHolder9() {
   }
}
