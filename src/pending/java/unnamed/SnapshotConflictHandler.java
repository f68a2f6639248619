/*
 * Handles a snapshot apply conflict by first discarding the observed snapshot handle and then
 * throwing SnapshotApplyConflictException.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException;

public final class SnapshotConflictHandler extends ApplyObserver {
   public final SnapshotHandle observer;

   public SnapshotConflictHandler(SnapshotHandle observer) {
      super(0);
      this.observer = observer;
   }

   @Override
   public final void handleConflict() {
      try {
         this.observer.discard();
         // The exception is thrown inside the try, so the catch rethrows it unchanged. If
         // discard() throws first, that throwable propagates instead and this exception is never
         // created.
         throw new SnapshotApplyConflictException();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so it cannot fail and the original throwable escapes as is.
      // The RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
