/*
 * Holds a layout controller and an executor, plus consumer and last-update slots that start null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WindowLayoutListener {

   public final androidx.window.layout.a layoutController;
   public final Executor executor;
   public LayoutConsumer consumer;
   public LayoutUpdate lastUpdate;


   public WindowLayoutListener(androidx.window.layout.a layoutController, Executor executor) {
      // Calling getClass() makes a null executor fail with NullPointerException at construction.
      executor.getClass();
      this.layoutController = layoutController;
      this.executor = executor;
   }
}
