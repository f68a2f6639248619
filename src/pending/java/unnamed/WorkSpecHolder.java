/*
 * Subclass of a WorkManager internal type that passes 0 to its superclass and carries one work
 * payload.
 */
package unnamed;

public final class WorkSpecHolder extends androidx.work.impl.d {
   public final WorkPayload payload;

   public WorkSpecHolder(WorkPayload payload) {
      super(0);
      this.payload = payload;
   }
}
