/*
 * Immutable gesture event holding a pointer id and a reverse flag, passing 0 to its superclass.
 */
package unnamed;

public final class PointerDownGesture extends androidx.compose.foundation.gestures.d {
    public final long pointerId;
    public final boolean reverse;

    public PointerDownGesture(long pointerId, boolean reverse) {
        super(0);
        this.pointerId = pointerId;
        this.reverse = reverse;
    }
}
