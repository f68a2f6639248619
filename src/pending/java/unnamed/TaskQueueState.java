/*
 * Mutable state of a task queue: owner, policy, metadata, current task, an empty pending deque, a
 * paused flag starting false, and state starting at TaskState.EMPTY.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskQueueState {
   public final Object owner;
   public final QueuePolicy policy;
   public QueueMeta meta;
   public TaskState current;
   public final ArrayDeque pending;
   public boolean paused;
   public TaskState state;

   public TaskQueueState(Object owner, QueuePolicy policy, QueueMeta meta, TaskState current) {
      this.owner = owner;
      this.policy = policy;
      this.meta = meta;
      this.current = current;
      this.pending = new ArrayDeque<>();
      this.state = TaskState.EMPTY;
   }
}
