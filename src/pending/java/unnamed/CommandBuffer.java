/*
 * Buffers changes to a lock-guarded map as queued commands. Add entries put a key and value, and
 * removal entries drop a handle. flush replays the queue under the inherited lock in insertion
 * order, then clears it. getOrCreateCallback memoizes one callback per handle in an unsynchronized
 * cache, and removeCallback evicts it and immediately flushes a removal. clearAll disposes the
 * snapshot observer registered at construction and empties the queue, cache and map.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class CommandBuffer extends StateObserverBase {
    public final KeyValueMap guard;
    public final ArrayList pending;
    public final ValueSet weakCache;
    public final KeyValueMap callbackCache;
    public final ObserverHandle scope;

    public CommandBuffer() {
        this.guard = KeyValueMaps.create();
        this.pending = new ArrayList();
        this.weakCache = Presets.createEmpty();
        this.callbackCache = KeyValueMaps.create();
        SnapshotCompanion companion = Snapshots.companion;
        DispatchingLambda removalAction = new DispatchingLambda(this, 14);
        companion.getClass();
        // Registers an observer through the snapshot companion; clearAll later disposes this
        // handle.
        this.scope = SnapshotCompanion.registerObserver(removalAction);
    }

    @Override
    public final void addHandle(ObservedHandle handle) {
        DatabaseWrapper entry = new DatabaseWrapper(handle);
        // Only queues a removal; the guarded map changes on the next flush.
        this.pending.add(entry);
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            ArrayList arrayList = this.pending;
            int arrayListSize = arrayList.size();
            for (int i = 0; i < arrayListSize; i++) {
                Object obj = arrayList.get(i);
                if (obj instanceof AddCommand) {
                    BoundsCalculator.put(this.guard, ((AddCommand) obj).key, ((AddCommand) obj).value);
                } else if (obj instanceof DatabaseWrapper) {
                    BoundsCalculator.remove(this.guard, ((DatabaseWrapper) obj).handle);
                } else {
                    // Any queued entry of neither kind aborts the flush with
                    // NoWhenBranchMatchedException, and pending is then left uncleared.
                    throw new NoWhenBranchMatchedException();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        // Clearing only after the loop completes means a later flush never reapplies the same
        // commands.
        this.pending.clear();
    }

    @Override
    public final void clearAll() {
        this.scope.dispose();
        this.pending.clear();
        this.callbackCache.clear();
        synchronized (this.lock) {
            this.guard.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final Function1 getOrCreateCallback(ObservedHandle handle) {
        KeyValueMap callbacks = this.callbackCache;
        Function1 callback = (Function1) callbacks.get(handle);
        if (callback == null) {
            callback = new LambdaWrapper(7, this, handle);
            int i2 = callbacks.findIndex(handle);
            // a negative index encodes the insertion slot
            if (i2 < 0) {
                // XOR with all ones is the bitwise complement, so a findIndex result of -4 becomes
                // slot 3.
                i2 ^= 0xffffffff;
            }
            Object[] objArr = callbacks.values;
            Object previousValue = objArr[i2];
            // Stores the handle and new callback straight into the map's parallel key and value
            // arrays at that slot.
            callbacks.keys[i2] = handle;
            objArr[i2] = callback;
        }
        return callback;
    }

    @Override
    public final void removeCallback(ObservedScope observedScope) {
        this.callbackCache.remove(observedScope);
        // Evicts the cached callback, then queues the handle's removal from the guarded map and
        // applies it at once.
        addHandle(observedScope);
        flush();
    }
}
