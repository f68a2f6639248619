/*
 * Base for a cue decoder that recycles a fixed set of input and output buffers. A caller takes an
 * input buffer with dequeueInputBuffer, fills it and hands the same buffer back through
 * queueInputBuffer, where it waits in a priority queue ordered by timestamp. dequeueOutputBuffer
 * drains the buffers whose time is at or before the position set by setPositionUs and passes each
 * one to the subclass through releaseOutputBuffer, hasPendingOutput and createDecodeOutput. flush
 * returns every pending and checked-out input buffer to the pool and resets the position and the
 * sequence counter.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferQueueCodec implements CueDecoder {
   public final ArrayDeque inputPool;
   public final ArrayDeque outputPool;
   public final PriorityQueue pendingInputs;
   /**
    * The input buffer handed out by dequeueInputBuffer and not yet queued back; at most one can be
    * outstanding at a time.
    */
   public QueuedBuffer currentInput;
   public long positionUs;
   /**
    * Next sequence number. It breaks timestamp ties, so buffers with equal times keep the order in
    * which they arrived.
    */
   public long inputCounter;

   public BufferQueueCodec() {
      this.inputPool = new ArrayDeque();
      int first = 0;

      // This constructor creates ten input buffers and two output buffers, and the methods shown
      // only recycle them, so once a pool is empty the matching dequeue method returns null.
      for(int index = 0; index < 10; ++index) {
         this.inputPool.add(new QueuedBuffer(0));
      }

      this.outputPool = new ArrayDeque();

      for(int index = first; index < 2; ++index) {
         // Each output buffer gets its own OwnerCallback bound to this decoder, stored as its
         // release callback.
         OwnerCallback callback = new OwnerCallback(this, 20);
         ReleasableOutputBuffer buffer = new ReleasableOutputBuffer();
         buffer.releaseCallback = callback;
         ArrayDeque pool = this.outputPool;
         pool.add(buffer);
      }

      this.pendingInputs = new PriorityQueue();
   }

   @Override
   public final void queueInputBuffer(final CueInputBuffer buffer) {
      boolean matches;
      if (buffer == this.currentInput) {
         matches = true;
      } else {
         matches = false;
      }

      // Only the buffer most recently handed out may be queued; checkArgument rejects any other
      // buffer.
      Preconditions5.checkArgument(matches);
      QueuedBuffer queued = (QueuedBuffer)buffer;
      // A buffer carrying the Integer.MIN_VALUE flag is not decoded; it is cleared and goes
      // straight back to the pool.
      if (queued.hasFlag(Integer.MIN_VALUE)) {
         queued.clear();
         this.inputPool.add(queued);
      } else {
         // The arrival order is stamped before insertion so that compareTo can break timestamp
         // ties.
         long sequence = this.inputCounter++;
         queued.sequence = sequence;
         this.pendingInputs.add(queued);
      }

      // Clearing the slot lets dequeueInputBuffer hand out the next buffer.
      this.currentInput = null;
   }

   public abstract void releaseOutputBuffer(final QueuedBuffer buffer);

   public abstract boolean hasPendingOutput();

   public abstract StaticCues createDecodeOutput();

   @Override
   public CueOutputBuffer dequeueOutputBuffer() {
      // With no free output buffer nothing can be produced, so queued inputs stay where they are.
      if (this.outputPool.isEmpty()) {
         return null;
      } else {
         while(!this.pendingInputs.isEmpty()) {
            DecodeBuffer head = (QueuedBuffer)this.pendingInputs.peek();
            int level = Platform.level;
            // Flag-4 buffers sort after all others, so the head is the earliest buffer without
            // that flag; once the head is later than positionUs, no other buffer can be due
            // either.
            if (head.timeUs > this.positionUs) {
               break;
            }

            QueuedBuffer next = (QueuedBuffer)this.pendingInputs.poll();
            // A flag-4 buffer yields an output buffer that carries flag 4 and no content, and the
            // subclass is not called.
            if (next.hasFlag(4)) {
               CueOutputBuffer output = (CueOutputBuffer)this.outputPool.pollFirst();
               output.flags |= 4;
               next.clear();
               this.inputPool.add(next);
               return output;
            }

            // The subclass takes in the input. If it then has output ready, the output gets the
            // input's timestamp and an end of Long.MAX_VALUE.
            this.releaseOutputBuffer(next);
            if (this.hasPendingOutput()) {
               StaticCues cues = this.createDecodeOutput();
               CueOutputBuffer output = (CueOutputBuffer)this.outputPool.pollFirst();
               long timeUs = next.timeUs;
               output.setContent(timeUs, cues, Long.MAX_VALUE);
               next.clear();
               this.inputPool.add(next);
               return output;
            }

            // Inputs that produce no output are recycled, and the loop moves on to the next due
            // buffer.
            next.clear();
            this.inputPool.add(next);
         }

         return null;
      }
   }

   @Override
   public final Object dequeueInputBuffer() {
      // Fails if an earlier buffer was taken out but never queued back.
      Preconditions5.checkState(this.currentInput == null);
      if (this.inputPool.isEmpty()) {
         return null;
      } else {
         this.currentInput = (QueuedBuffer)this.inputPool.pollFirst();
         return this.currentInput;
      }
   }

   @Override
   public void flush() {
      // The counter can restart at zero because the pending queue is emptied below, so no old
      // sequence numbers remain to compare against.
      this.inputCounter = 0L;
      this.positionUs = 0L;

      while(!this.pendingInputs.isEmpty()) {
         DecodeBuffer pending = (QueuedBuffer)this.pendingInputs.poll();
         int level = Platform.level;
         pending.clear();
         this.inputPool.add(pending);
      }

      // A buffer that was checked out but never queued is reclaimed as well, so dequeueInputBuffer
      // does not fail its state check after a flush.
      DecodeBuffer current = this.currentInput;
      if (current != null) {
         current.clear();
         this.inputPool.add(current);
         this.currentInput = null;
      }

   }

   @Override
   public void release() {
   }

   @Override
   public final void setPositionUs(final long positionUs) {
      this.positionUs = positionUs;
   }

   public static final class QueuedBuffer extends CueInputBuffer implements Comparable {
      public long sequence;

      private QueuedBuffer() {
      }

      public QueuedBuffer(final int marker) {
         this();
      }

      // Orders by timestamp, then by queue order; buffers with flag 4 sort last.
      @Override
      public final int compareTo(final Object other) {
         QueuedBuffer that = (QueuedBuffer)other;
         boolean thisFlag = this.hasFlag(4);
         boolean otherFlag = that.hasFlag(4);
         int result = 1;
         if (thisFlag != otherFlag) {
            if (!this.hasFlag(4)) {
               result = -1;
            }

            return result;
         } else {
            // Example: two buffers at time 100 with sequences 3 and 5 give a diff of -2, so the
            // result is -1 and the buffer queued earlier comes first.
            long diff = this.timeUs - that.timeUs;
            long zero = 0L;
            if (diff == zero) {
               diff = this.sequence - that.sequence;
               if (diff == zero) {
                  return 0;
               }
            }

            int order;
            if (diff > zero) {
               order = result;
            } else {
               order = -1;
            }

            return order;
         }
      }
   }
}
