/*
 * Channel flow that collects its source directly into the collector. It can be recreated with
 * different context, capacity and overflow settings. The five-argument constructor lets callers
 * replace any of these settings with a fixed one through bit flags.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FusableChannelFlow extends kotlinx.coroutines.flow.internal.c {
   public FusableChannelFlow(Flow2 flow, CoroutineContext context, int capacity, BufferOverflow overflow, int flags) {
      // Flag bit 2 replaces the context with the empty one, bit 4 forces capacity -3 and bit 8
      // forces SUSPEND. For example, flags 6 with capacity 10 give the empty context and -3, and
      // keep the given overflow.
      super(
         flow,
         (flags & 2) != 0 ? EmptyCoroutineContext.a : context,
         (flags & 4) != 0 ? -3 : capacity,
         (flags & 8) != 0 ? BufferOverflow.SUSPEND : overflow
      );
   }

   public FusableChannelFlow(Flow2 flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
      super(flow, context, capacity, overflow);
   }

   @Override
   public final kotlinx.coroutines.flow.internal.a h(CoroutineContext context, int capacity, BufferOverflow onBufferedChannelOverflow) {
      // Builds a new instance over the same d, so the source is reused and only the settings
      // change.
      return new FusableChannelFlow(this.d, context, capacity, onBufferedChannelOverflow);
   }

   @Override
   public final Flow2 i() {
      return this.d;
   }

   @Override
   public final Object k(FlowCollector collector, Continuation2 completion) {
      Object result = this.d.collect(collector, completion);
      // A suspension marker is passed up so the caller suspends too; a finished collection is
      // reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
