/*
 * Keeps a set of listener holders and delivers events to them in order on one looper thread.
 * queueEvent snapshots the current listeners into a runnable and stores it. flushEvents moves
 * stored runnables onto a running queue and runs them first to last, so events raised during
 * delivery run after the current one instead of nesting; sendEvent does both steps. release and
 * remove mark holders released and push any pending flags through the invoker before dropping
 * them. The lock guards only the released flag, which add checks so that listeners added after
 * release are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet2 {
   public final ClockSource clock;
   public final CopyOnWriteArraySet listeners;
   public final ResultMapper invoker;
   public final Object lock = new Object();
   public final ArrayDeque runningQueue = new ArrayDeque();
   public final ArrayDeque queuedEvents = new ArrayDeque();
   public final HandlerMessenger handler;
   public final boolean checkThread;
   public boolean released;

   /**
    * clock must also implement HandlerFactory2, or the cast below throws ClassCastException; the
    * handler it creates is tied to looper and to this set's MessageCallback.
    */
   public ListenerSet2(CopyOnWriteArraySet listeners, Looper looper, ClockSource clock, ResultMapper invoker, boolean checkThread) {
      this.clock = clock;
      this.listeners = listeners;
      this.invoker = invoker;
      MessageCallback callback = new MessageCallback(this, 2);
      this.handler = ((HandlerFactory2)clock).createHandler(looper, callback);
      this.checkThread = checkThread;
   }

   public ListenerSet2(Looper looper, ClockSource clock, ResultMapper invoker) {
      // Starts with an empty set and turns thread checking on.
      this(new CopyOnWriteArraySet(), looper, clock, invoker, true);
   }

   /**
    * Unlike the other mutators, add does not check the thread; it takes the lock instead.
    */
   public void add(Object listener) {
      // Throws NullPointerException for a null listener before anything is stored.
      listener.getClass();
      Object lock = this.lock;
      synchronized (lock) {
         if (this.released) {
            return;
         } else {
            this.listeners.add(new ListenerHolder(listener));
         }
      }
   }

   public void flushEvents() {
      this.assertThread();
      // With nothing queued, neither a message nor a run happens.
      if (!this.queuedEvents.isEmpty()) {
         HandlerMessenger messenger = this.handler;
         Handler handler = messenger.handler;
         // At most one message with what 1 sits in the handler queue; if one is already pending,
         // no second is posted.
         if (!handler.hasMessages(1)) {
            PooledMessage pooled = HandlerMessenger.obtain();
            Message message = handler.obtainMessage(1);
            pooled.message = message;
            message.getClass();
            handler.sendMessageAtFrontOfQueue(message);
            pooled.recycle();
         }

         ArrayDeque running = this.runningQueue;
         boolean wasEmpty = running.isEmpty();
         running.addAll(this.queuedEvents);
         this.queuedEvents.clear();
         // Only the outermost call drains the queue; nested calls leave it to that loop.
         if (wasEmpty) {
            // Each runnable stays at the head while it runs, so a nested flushEvents sees a
            // non-empty queue, appends its events and returns; removing it before running would
            // let the nested call drain them early.
            while(!running.isEmpty()) {
               ((Runnable)running.peekFirst()).run();
               running.removeFirst();
            }
         }
      }
   }

   public void queueEvent(int eventFlag, ListenerSetEvent event) {
      this.assertThread();
      // The copy fixes who receives this event, so listeners added or removed afterwards do not
      // affect it.
      CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(this.listeners);
      DispatchRunnable runnable = new DispatchRunnable(snapshot, eventFlag, event, 7);
      this.queuedEvents.add(runnable);
   }

   public void release() {
      this.assertThread();
      Object lock = this.lock;
      synchronized (lock) {
         // From here on, add returns without storing anything.
         this.released = true;
      }

      for(ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>)this.listeners) {
         ResultMapper invoker = this.invoker;
         holder.released = true;
         // Pending flags get one final delivery through the invoker before the set is cleared.
         if (holder.hasPendingFlags) {
            holder.hasPendingFlags = false;
            invoker.invoke(holder.listener, holder.flags.build());
         }
      }

      this.listeners.clear();
   }

   public void remove(Object listener) {
      this.assertThread();
      CopyOnWriteArraySet listeners = this.listeners;

      // A CopyOnWriteArraySet iterator walks a snapshot, so removing inside the loop is allowed;
      // every holder whose listener equals the argument is removed, not just the first.
      for(ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>)listeners) {
         if (holder.listener.equals(listener)) {
            holder.released = true;
            if (holder.hasPendingFlags) {
               holder.hasPendingFlags = false;
               Object target = holder.listener;
               EventFlags flags = holder.flags.build();
               this.invoker.invoke(target, flags);
            }

            listeners.remove(holder);
         }
      }
   }

   public void sendEvent(int eventFlag, ListenerSetEvent event) {
      this.queueEvent(eventFlag, event);
      this.flushEvents();
   }

   public final void assertThread() {
      if (this.checkThread) {
         // The current thread must be the handler looper's thread; when checkThread is false, this
         // check is skipped entirely.
         Assertions.checkState(Thread.currentThread() == this.handler.handler.getLooper().getThread());
      }
   }
}
