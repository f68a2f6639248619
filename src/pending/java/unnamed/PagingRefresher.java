/*
 * Records a viewport hint for one paging load direction, updating the prepend or append state
 * under a shared lock.
 */
package unnamed;

import androidx.paging.LoadType;

public final class PagingRefresher {
    public final EmojiMetadataRepo lockHolder = new EmojiMetadataRepo(this);

    public final void reset(LoadType loadType, ViewportHint state) {
        loadType.getClass();
        state.getClass();
        // Only PREPEND and APPEND are accepted; REFRESH or any other type goes to rejectArgument
        // with an error message.
        if (loadType == LoadType.PREPEND || loadType == LoadType.APPEND) {

            EmojiMetadataRepo holder = lockHolder;
            // Both updates run under the holder's lock, so concurrent resets in either direction
            // are serialized.
            synchronized ((MonitorLock) holder.lock) {
                LoadStateHolder prependReset = (LoadStateHolder) holder.primary;
                LoadStateHolder appendReset = (LoadStateHolder) holder.secondary;
                prependReset.getClass();
                appendReset.getClass();
                if (loadType == LoadType.PREPEND) {
                    prependReset.update(state);
                } else {
                    appendReset.update(state);
                }

                UnitValue result = UnitValue.INSTANCE;
                UnitValue lockResult = UnitValue.INSTANCE;
            }

        } else {

            ArgumentChecks.rejectArgument(loadType, "invalid load type for reset: ");
        }
    }
}
