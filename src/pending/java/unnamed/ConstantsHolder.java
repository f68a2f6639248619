/*
 * VALUE is zero, and loading the class also constructs a ConstantsMarker.
 */
package unnamed;

public abstract class ConstantsHolder {
   public static final int VALUE;

   static {
      VALUE = 0;
      new ConstantsMarker(0);
   }
}
