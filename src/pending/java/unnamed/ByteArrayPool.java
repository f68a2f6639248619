/*
 * Pools Segment objects in a fixed set of slots, choosing the slot by the current thread's ID.
 * Each slot holds a singly linked stack, and the head's limit stores the total bytes pooled in
 * that slot. recycle pushes a detached segment onto the stack and obtain pops one off.
 * EMPTY_SEGMENT is swapped into a slot while a thread works on it, and other threads treat it as
 * busy rather than waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteArrayPool {
    public static final Segment EMPTY_SEGMENT;
    public static final ByteArrayPool INSTANCE;
    public static final int MAX_POOL_BYTES;
    public static final AtomicReference[] segmentPool;
    public static final int SEGMENT_SLOTS;

    static {
        byte[] bArr = new byte[0];
        MAX_POOL_BYTES = 65536;
        EMPTY_SEGMENT = new Segment(bArr, 0, 0, false, false);
        // Produces a power of two so that masking with SEGMENT_SLOTS - 1 picks a slot. For
        // example, 4 processors give 7, and highestOneBit(7) is 4. One processor gives 1 slot and
        // a mask of 0.
        SEGMENT_SLOTS = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        AtomicReference[] atomicReferenceArr = new AtomicReference[SEGMENT_SLOTS];
        for (int i = 0; i < SEGMENT_SLOTS; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        segmentPool = atomicReferenceArr;
        INSTANCE = new ByteArrayPool();
    }

    private ByteArrayPool() {
    }

    public static final void recycle(Segment segment) {
        // Only a segment unlinked from any chain may be pooled; otherwise Requirements.fail is
        // called and the segment is left alone.
        if (!(segment.next == null && segment.prev == null)) {
            Requirements.fail("Failed requirement.");
            return;
        }
        // Shared segments are never pooled.
        if (segment.shared) {
            return;
        }
        int i = SEGMENT_SLOTS;
        // For example, thread ID 13 with 4 slots selects 13 & 3 = 1.
        int id = (int) (Thread.currentThread().getId() & (i - 1));
        AtomicReference[] atomicReferenceArr = segmentPool;
        AtomicReference atomicReference = atomicReferenceArr[id];
        Segment segment3 = EMPTY_SEGMENT;
        // Marks the slot busy. If it already held the marker, another thread owns it, so the
        // segment is simply dropped.
        Segment segment4 = (Segment) atomicReference.getAndSet(segment3);
        if (segment4 == segment3) {
            return;
        }
        int limit = 0;
        if (segment4 != null) {
            limit = segment4.limit;
        }
        // At 65536 pooled bytes the slot is full: the old chain is put back and the segment is
        // dropped.
        if (limit >= MAX_POOL_BYTES) {
            ((AtomicReference) atomicReferenceArr[id]).set(segment4);
        } else {
            segment.next = segment4;
            segment.pos = 0;
            // Each segment counts as 8192 bytes. An empty slot gives 8192, so eight pushes reach
            // the 65536 cap.
            segment.limit = limit + 8192;
            ((AtomicReference) atomicReferenceArr[id]).set(segment);
        }
    }

    public static final Segment obtain() {
        int i = SEGMENT_SLOTS;
        int id = (int) (Thread.currentThread().getId() & (i - 1));
        AtomicReference[] atomicReferenceArr = segmentPool;
        AtomicReference atomicReference = atomicReferenceArr[id];
        Segment segment = EMPTY_SEGMENT;
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        // If the slot is busy, a fresh segment is allocated instead of waiting.
        if (segment2 == segment) {
            return new Segment();
        }
        if (segment2 == null) {
            ((AtomicReference) atomicReferenceArr[id]).set(null);
            return new Segment();
        }
        ((AtomicReference) atomicReferenceArr[id]).set(segment2.next);
        segment2.next = null;
        // limit was used as the pool's byte count, so it is reset to mark the segment as holding
        // no data.
        segment2.limit = 0;
        return segment2;
    }
}
