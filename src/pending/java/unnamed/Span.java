/*
 * An immutable pair of start and end positions that compares by value. It prints as "[start]" when
 * the two positions are equal and "[start, end]" otherwise.
 */
package unnamed;

public final class Span {
   public final Position start;
   public final Position end;

   public Span(Position start, Position end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         Span that = (Span)other;
         return this.start.equals(that.start) && this.end.equals(that.end);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.start.hashCode() * 31 + this.end.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("[")).append(this.start);
      Position end = this.end;
      // Equal positions append an empty string, so a zero-width span shows only its start.
      return MapFactory.appendAndFinish(builder, this.start.equals(end) ? "" : ", " + end, "]");
   }
}
