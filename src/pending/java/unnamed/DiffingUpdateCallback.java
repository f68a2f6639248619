/*
 * Translates update events from a diff over data items into events for a list that also holds
 * placeholders before and after the data. Every position is shifted by the current leading
 * placeholder count. Inserts or removals at either edge convert placeholders to items, or items to
 * placeholders, bounded by the new list's placeholder counts. The counts start from the old list
 * and change with each call, so events must arrive in the diff's order.
 */
package unnamed;

import androidx.paging.DiffingChangePayload;

public final class DiffingUpdateCallback implements ListUpdateCallback {
    public final PaddedListSnapshot newList;
    public final androidx.recyclerview.widget.b callback;
    public int leadingPlaceholders;
    public int trailingPlaceholders;
    public int itemCount;
    public int leadingState;
    public int trailingState;

    static {
        new DiffingUpdateCallbackCompanion(0);
    }

    public DiffingUpdateCallback(PaddedListSnapshot oldList, PaddedListSnapshot newList, androidx.recyclerview.widget.b callback) {
        this.newList = newList;
        this.callback = callback;
        leadingPlaceholders = oldList.placeholdersBefore;
        trailingPlaceholders = oldList.placeholdersAfter;
        itemCount = oldList.dataCount;
        leadingState = FLAG_ITEM;
        trailingState = FLAG_ITEM;
    }

    @Override
    public void onInserted(int position, int count) {
        // Only an insert at 0, with the leading edge not yet grown by removals, may consume
        // leading placeholders; inserts at the end consume trailing ones.
        if (position < itemCount || trailingState == FLAG_MIDDLE) {
            if (position > 0 || leadingState == FLAG_MIDDLE) {
                callback.onInserted(position + leadingPlaceholders, count);
            } else {
                // Example: with 5 leading placeholders and 3 inserted at 0, onChanged(2, 3) turns
                // positions 2 to 4 into items and leading drops to 2; inserting 7 instead changes
                // 0 to 4 and then inserts 2 at 0.
                int widenedInsertCount = Math.min(count, leadingPlaceholders);
                if (widenedInsertCount > 0) {
                    leadingState = FLAG_CHANGING;
                    callback.onChanged(0 - widenedInsertCount + leadingPlaceholders,
                            widenedInsertCount, DiffingChangePayload.PLACEHOLDER_TO_ITEM);
                    leadingPlaceholders -= widenedInsertCount;
                }
                int remainingInserts = count - widenedInsertCount;
                if (remainingInserts > 0) {
                    callback.onInserted(leadingPlaceholders, remainingInserts);
                }
            }
        } else {
            // Example: with 2 leading, 10 items and 4 trailing, appending 6 at 10 gives
            // onChanged(12, 4) to fill the trailing placeholders, then onInserted(16, 2) after
            // them.
            int widenedInsertCount = Math.min(count, trailingPlaceholders);
            if (widenedInsertCount > 0) {
                trailingState = FLAG_CHANGING;
                callback.onChanged(leadingPlaceholders + position,
                        widenedInsertCount, DiffingChangePayload.PLACEHOLDER_TO_ITEM);
                trailingPlaceholders -= widenedInsertCount;
            }
            int remainingInserts = count - widenedInsertCount;
            if (remainingInserts > 0) {
                callback.onInserted(position + widenedInsertCount + leadingPlaceholders, remainingInserts);
            }
        }
        itemCount += count;
    }

    @Override
    public void onRemoved(int position, int count) {
        // These checks mirror onInserted with the flags swapped: an edge already filled by inserts
        // takes later removals as plain removals.
        if (position + count < itemCount || trailingState == FLAG_CHANGING) {
            if (position > 0 || leadingState == FLAG_CHANGING) {
                callback.onRemoved(position + leadingPlaceholders, count);
            } else {
                // maxPlaceholders is how many more leading placeholders the new list needs; a
                // negative value clamps to 0, so every removed item is really removed.
                int maxPlaceholders = newList.placeholdersBefore - leadingPlaceholders;
                int narrowedCount = Math.min(maxPlaceholders, count);

                int placeholderChanges = narrowedCount >= 0 ? narrowedCount : 0;
                int placeholderRemovals = count - placeholderChanges;
                if (placeholderRemovals > 0) {
                    // Example: the new list wants 5 leading and 2 exist; removing 4 at 0 gives
                    // onRemoved(2, 1), then onChanged(2, 3) turns the next 3 items into
                    // placeholders, and leading becomes 5.
                    callback.onRemoved(leadingPlaceholders, placeholderRemovals);
                }
                if (placeholderChanges > 0) {
                    leadingState = FLAG_MIDDLE;
                    callback.onChanged(leadingPlaceholders, placeholderChanges,
                            DiffingChangePayload.ITEM_TO_PLACEHOLDER);
                    leadingPlaceholders += placeholderChanges;
                }
            }
        } else {
            int maxPlaceholders = newList.placeholdersAfter - trailingPlaceholders;
            int narrowedCount = Math.min(maxPlaceholders, count);

            int placeholderChanges = narrowedCount >= 0 ? narrowedCount : 0;
            int placeholderRemovals = count - placeholderChanges;
            // At the end the changes come first, so the removals are reported just past the items
            // that became placeholders.
            if (placeholderChanges > 0) {
                trailingState = FLAG_MIDDLE;
                callback.onChanged(leadingPlaceholders + position,
                        placeholderChanges, DiffingChangePayload.ITEM_TO_PLACEHOLDER);
                trailingPlaceholders += placeholderChanges;
            }
            if (placeholderRemovals > 0) {
                callback.onRemoved(position + placeholderChanges + leadingPlaceholders, placeholderRemovals);
            }
        }
        itemCount -= count;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Changes and moves touch only data items, so shifting by the leading count is enough.
        int changedMinusPlaceholdersA = position + leadingPlaceholders;
        callback.onChanged(changedMinusPlaceholdersA, count, payload);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition + leadingPlaceholders, toPosition + leadingPlaceholders);
    }

    // State of the placeholder edges: untouched, turned into items by inserts, or grown by removals.
    private static final int FLAG_ITEM = 1;
    private static final int FLAG_CHANGING = 3;
    private static final int FLAG_MIDDLE = 2;
}
