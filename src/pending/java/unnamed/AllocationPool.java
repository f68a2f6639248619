/*
 * Keeps a stack of free byte buffers that callers return with release, which pushes them, lowers
 * the allocated count and wakes waiters. setTargetSize stores a byte target and calls trim only
 * when the target shrinks. trim keeps just enough free buffers to reach the target after counting
 * those allocated. All three lock on the pool itself. Mode 0 uses 65536-byte ByteSlice storage.
 * Mode 1 uses ByteRange storage and can carve a preset count from one shared array, which trim
 * keeps ahead of other buffers.
 */
package unnamed;

import java.util.Arrays;

public final class AllocationPool {
    /**
     * Desired total bytes; trim turns it into a buffer count by ceiling division with bufferSize.
     */
    public int targetSize;
    /**
     * Buffers currently out of the pool; release subtracts what comes back, and trim subtracts
     * this from the target count.
     */
    public int allocatedCount;
    /**
     * Free-buffer stack; only indices below availableCount belong to the pool.
     */
    public Object[] availableBuffers;
    /**
     * Mode 1's shared byte array for preallocated ranges, or null when none were asked for; mode 0
     * stores a one-slot ByteSlice array here.
     */
    public final Object backingArray;
    public int availableCount;
    public final int bufferSize;
    public final boolean individualAllocations;
    /**
     * Set to 0 or 1 by the constructor; selects the branch taken in setTargetSize and trim.
     */
    public final int mode;

    public AllocationPool() {
        this.mode = 0;
        this.individualAllocations = true;
        this.bufferSize = 65536;
        this.availableCount = 0;
        this.availableBuffers = new ByteSlice[100];
        this.backingArray = new ByteSlice[1];
    }

    public AllocationPool(boolean enforceContiguityByCycling, int size, int minimumAvailableAllocationCount) {
        this.mode = 1;
        boolean z = true;
        int i = 0;
        // Requires a positive buffer size and a non-negative preallocated count.
        ArgumentChecks.checkArgument(size > 0);
        ArgumentChecks.checkArgument(minimumAvailableAllocationCount < 0 ? false : z);
        this.individualAllocations = enforceContiguityByCycling;
        this.bufferSize = size;
        this.availableCount = minimumAvailableAllocationCount;
        // Leaves 100 slots beyond the preallocated ranges before release needs to grow the array.
        this.availableBuffers = new ByteRange[minimumAvailableAllocationCount + 100];
        if (minimumAvailableAllocationCount > 0) {
            // For size 1024 and 3 preallocated ranges this is one 3072-byte array, split below at
            // offsets 0, 1024 and 2048.
            Object obj = new byte[minimumAvailableAllocationCount * size];
            this.backingArray = obj;
            while (i < minimumAvailableAllocationCount) {
                ((ByteRange[]) this.availableBuffers)[i] = new ByteRange((byte[]) obj, i * size);
                i++;
            }
            return;
        }
        this.backingArray = null;
    }

    public final synchronized void release(ByteSlice[] buffers) {
        int length = buffers.length + this.availableCount;
        Object obj = this.availableBuffers;
        // Grows when the total would fill or pass the array length, to double the length or to the
        // exact need if that is larger; 98 held plus 2 returned in 100 slots grows the array to
        // 200.
        if (length >= ((ByteSlice[]) obj).length) {
            this.availableBuffers = (ByteSlice[]) Arrays.copyOf((ByteSlice[]) obj, Math.max(((ByteSlice[]) obj).length * 2, buffers.length + this.availableCount));
        }
        for (ByteSlice byteSlice : buffers) {
            ((ByteSlice[]) this.availableBuffers)[this.availableCount] = byteSlice;
            this.availableCount = (int) (this.availableCount + 1);
        }
        this.allocatedCount -= buffers.length;
        // Wakes any threads waiting on the pool's monitor, since buffers are free again.
        notifyAll();
    }

    public final void setTargetSize(int poolSize) {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    // Only a lower target can leave surplus buffers, so 1000 to 500 trims while
                    // 500 to 1000 does not; the default branch below does the same.
                    boolean scaleUpAllocations = poolSize < this.targetSize;
                    this.targetSize = poolSize;
                    if (scaleUpAllocations) {
                        trim();
                    }
                }
                return;
            default:
                synchronized (this) {
                    boolean targetReduced = poolSize < this.targetSize;
                    this.targetSize = poolSize;
                    if (targetReduced) {
                        trim();
                    }
                }
        }
    }

    public final void trim() {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    // Free buffers worth keeping are ceil(targetSize / bufferSize) minus
                    // allocatedCount, floored at zero; a 200000-byte target with 65536-byte
                    // buffers needs 4, so with 1 allocated, 3 of 5 free buffers stay.
                    int targetAllocationCount = Math.max(0, MediaUtil.ceilDivide(this.targetSize, this.bufferSize) - this.allocatedCount);
                    if (targetAllocationCount < this.availableCount) {
                        // Nulling the dropped slots removes the pool's references to those
                        // buffers.
                        Arrays.fill((ByteSlice[]) this.availableBuffers, targetAllocationCount, this.availableCount, (Object) null);
                        this.availableCount = targetAllocationCount;
                    }
                }
                return;
            default:
                synchronized (this) {
                    int targetAllocationCount2 = Math.max(0, AudioSessionUtil.ceilDivide(this.targetSize, this.bufferSize) - this.allocatedCount);
                    if (targetAllocationCount2 >= this.availableCount) {
                        break;
                    }
                    if (((byte[]) this.backingArray) != null) {
                        // move buffers backed by the shared array to the front so they are kept
                        int lowIndex = 0;
                        // With [A, P, B, Q] where P and Q use the backing array, Q swaps with A to
                        // give [Q, P, B, A], and the loop ends with lowIndex 2.
                        int highIndex = this.availableCount - 1;
                        while (true) {
                            if (lowIndex > highIndex) {
                                break;
                            }
                            ByteRange preAllocatedAllocation = ((ByteRange[]) this.availableBuffers)[lowIndex];
                            // getClass() only forces a NullPointerException if a live slot is
                            // null.
                            preAllocatedAllocation.getClass();
                            if (preAllocatedAllocation.bytes == ((byte[]) this.backingArray)) {
                                lowIndex++;
                            } else {
                                ByteRange preAllocatedAllocation2 = ((ByteRange[]) this.availableBuffers)[highIndex];
                                preAllocatedAllocation2.getClass();
                                if (preAllocatedAllocation2.bytes != ((byte[]) this.backingArray)) {
                                    highIndex--;
                                } else {
                                    ((ByteRange[]) this.availableBuffers)[lowIndex] = preAllocatedAllocation2;
                                    ((ByteRange[]) this.availableBuffers)[highIndex] = preAllocatedAllocation;
                                    highIndex--;
                                    lowIndex++;
                                }
                            }
                        }
                        // lowIndex counts the shared-array ranges now at the front, so the trim
                        // never cuts into them.
                        targetAllocationCount2 = Math.max(targetAllocationCount2, lowIndex);
                        if (targetAllocationCount2 >= this.availableCount) {
                            break;
                        }
                    }
                    Arrays.fill((ByteRange[]) this.availableBuffers, targetAllocationCount2, this.availableCount, (Object) null);
                    this.availableCount = targetAllocationCount2;
                }
        }
    }
}
