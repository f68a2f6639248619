/*
 * Immutable velocity and reverse flag, built on the Compose gestures base class, whose constructor
 * receives 0.
 */
package unnamed;

public final class FlingConfig extends androidx.compose.foundation.gestures.d {
   public final long velocity;
   public final boolean reverse;

   public FlingConfig(long velocity, boolean reverse) {
      super(0);
      this.velocity = velocity;
      this.reverse = reverse;
   }
}
