/*
 * Immutable holder for a value of any type, two long bounds and three flags, all set in the
 * constructor and never changed.
 */
package unnamed;

public final class ValueRecord {
   public final Object value;
   public final long start;
   public final long end;
   public final boolean active;
   public final boolean hidden;
   public final boolean locked;

   public ValueRecord(Object value, long start, long end, boolean active, boolean hidden, boolean locked) {
      this.value = value;
      this.start = start;
      this.end = end;
      this.active = active;
      this.hidden = hidden;
      this.locked = locked;
   }
}
