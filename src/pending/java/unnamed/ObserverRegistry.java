/*
 * Holds a set of listeners, empty at construction, under the p9 and wlb types.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverRegistry implements p9, wlb {
   public final HashSet listeners;

   public ObserverRegistry() {
      this.listeners = new HashSet();
   }
}
