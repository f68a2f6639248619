/*
 * Function1 callback that holds a DAO and an entity array and, when invoked with a DbConnection,
 * passes all three to one of two static DAO methods, chosen by the variant given at construction.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity;

import kotlin.jvm.functions.Function1;

public final class LiveStreamInvoker implements Function1 {
    public final LiveStreamEntity[] entities;
    public final LiveStreamDao_Impl dao;
    public final int variant;

    public LiveStreamInvoker(LiveStreamDao_Impl liveStreamDao_Impl, LiveStreamEntity[] liveStreamEntityArr, int i) {
        this.variant = i;
        this.dao = liveStreamDao_Impl;
        this.entities = liveStreamEntityArr;
    }

    @Override
    public final Object invoke(Object p0) {
        // Variant 0 calls runOnEntities; every other value calls applyToEntities; p0 must be a
        // DbConnection in both cases.
        switch (this.variant) {
            case 0:
                return LiveStreamDao_Impl.runOnEntities(this.dao, this.entities, (DbConnection) p0);
            default:
                DbConnection it = (DbConnection) p0;
                return LiveStreamDao_Impl.applyToEntities(this.dao, this.entities, it);
        }
    }
}
