/*
 * Runnable that hands a fixed subscriber and rollouts state to one of two static handler methods
 * when run. The mode chosen at construction picks the method: 0 selects b and any other value
 * selects c. Nothing is returned or caught here, so an exception from the handler leaves run.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateRunnable implements Runnable {
   public final int mode;
   public final RolloutsStateSubscriber subscriber;
   public final RolloutsState state;

   public RolloutsStateRunnable(RolloutsStateSubscriber subscriber, RolloutsState state, int mode) {
      this.mode = mode;
      this.subscriber = subscriber;
      this.state = state;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            RolloutsStateSubscriptionsHandler.b(this.subscriber, this.state);
            break;
         default:
            RolloutsStateSubscriptionsHandler.c(this.subscriber, this.state);
      }
   }
}
