/*
 * Builds one shared flow when the class loads, through StateFlowFactory.createFlow with
 * BufferOverflow.DROP_OLDEST, so a full buffer discards its oldest items rather than suspending.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowHolder {
   public static final ChannelFlowHolder INSTANCE = new ChannelFlowHolder();
   public static final kotlinx.coroutines.flow.i FLOW;

   static {
      FLOW = StateFlowFactory.createFlow(0, 10, BufferOverflow.DROP_OLDEST, 1);
   }

   private ChannelFlowHolder() {
   }
}
