/*
 * Immutable pair of two nullable objects with value equality on both slots.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        // Objects.equals makes each slot null-safe: pairs with null in the same slot and equal
        // other slots are equal.
        return Objects.equals(objectPair.first, this.first) && Objects.equals(objectPair.second, this.second);
    }

    @Override
    public int hashCode() {
        Object obj = this.first;
        int hashCode = 0;
        int iHashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            hashCode = obj2.hashCode();
        }
        // Null slots hash as 0 and the two hashes are XORed, so (a, b) and (b, a) hash alike and
        // (a, a) hashes to 0.
        return iHashCode ^ hashCode;
    }

    public String toString() {
      return ArticleLinkLogger.appendAndClose(new StringBuilder("Pair{").append(this.first).append(" "), this.second, "}");
    }
}
