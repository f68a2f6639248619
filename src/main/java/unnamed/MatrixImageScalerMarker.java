/*
 * Holds no state; the int constructor ignores its argument.
 */
package unnamed;

public final class MatrixImageScalerMarker {
   public MatrixImageScalerMarker(int marker) {
      this();
   }

   private MatrixImageScalerMarker() {
   }
}
