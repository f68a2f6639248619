/*
 * A lazily created process-wide singleton that reports whether the caller runs on Android's main
 * thread, by comparing the main Looper's thread with the current thread.
 */
package unnamed;

import android.os.Looper;

public class MainThreadChecker extends ContextHolder {
   public final LooperExecutor handler = new LooperExecutor();
   public static volatile MainThreadChecker instance;
   public static final MainThreadCheckerCompanion EMPTY_FACTORY = new MainThreadCheckerCompanion(0);

   private MainThreadChecker() {
   }

   /**
    * Double-checked locking: the volatile field lets other threads see a fully published instance,
    * and the second null check under the lock stops two threads from each creating one.
    */
   public static MainThreadChecker getInstance() {
      if (instance != null) {
         return instance;
      } else {
         synchronized(MainThreadChecker.class) {
            if (instance == null) {
               instance = new MainThreadChecker();
            }
         }

         return instance;
      }
   }

   public final boolean isMainThread() {
      // The handler is only null-checked here; the result does not depend on it.
      this.handler.getClass();
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }
}
