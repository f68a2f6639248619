/*
 * Pooled buffer whose recycle hands it back to the free pool of the owner selected by kind. Every
 * path first clears flags and attachment, so a reused buffer carries no state from its last use.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecyclableTask extends ReleasableBuffer {
    public final int kind;
    public Object owner;

    public RecyclableTask(BufferOwner bufferOwner, int i) {
        this.kind = i;
        this.owner = bufferOwner;
    }

    public RecyclableTask() {
        this.kind = 0;
    }

    @Override // unnamed.ReleasableBuffer
    public final void recycle() {
        switch (this.kind) {
            case 0: {
                // Kind 0: the owner is a ChannelResponder, and the buffer returns to the
                // availableBuffers of the codec it targets.
                BufferQueueCodec bufferQueueCodec = (BufferQueueCodec) ((ChannelResponder) this.owner).target;
                flags = 0;
                this.attachment = null;
                bufferQueueCodec.availableBuffers.add(this);
                return;
            }
            case 1: {
                ArrayDeque arrayDeque = ((OutputBufferQueue) this.owner).availableBuffers;
                // Kind 1: the free queue may hold at most two buffers and must not already contain
                // this one. Both are checked before the buffer is pushed to the front.
                Preconditions5.checkState(arrayDeque.size() < 2);
                Preconditions5.checkArgument(!arrayDeque.contains(this));
                flags = 0;
                this.attachment = null;
                arrayDeque.addFirst(this);
                return;
            }
            default: {
                BufferedDecoder decoder = (BufferedDecoder) this.owner;
                // Default kind: the array push and the count update happen under the decoder lock,
                // so the decode loop never sees a slot stored without its count, or the reverse.
                synchronized (decoder.lock) {
                    flags = 0;
                    this.attachment = null;
                    // The buffer is stored at the current count and the count is then incremented,
                    // using availableOutputs as a stack.
                    decoder.availableOutputs[decoder.availableOutputCount] = this;
                    decoder.availableOutputCount++;
                    // Wake the decode loop once there is input and a free output slot.
                    if (!decoder.queuedInputs.isEmpty() && decoder.availableOutputCount > 0) {
                        decoder.lock.notify();
                    }
                }
                return;
            }
        }
    }
}
