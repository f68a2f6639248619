/*
 * Deferred DAO call bound to a playlist DAO and an entity array and run later with a
 * SqlConnection: index 0 inserts the entities and any other index updates them, returning the DAO
 * helper's result.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity;

import kotlin.jvm.functions.Function1;

public final class TtsPlaylistCallback implements Function1 {
    public final int callbackIndex;
    public final TtsPlaylistDao_Impl dao;
    public final TtsPlaylistEntity[] entities;
    public TtsPlaylistCallback(TtsPlaylistDao_Impl daoParam,
                                TtsPlaylistEntity[] entityParam,
                                int index) {
        this.callbackIndex = index;
        this.dao = daoParam;
        this.entities = entityParam;
    }
    @Override
    public final Object invoke(Object sqlConnection) {
        // The argument must be a SqlConnection or the cast throws ClassCastException.
        switch (this.callbackIndex) {
            case 0:                return TtsPlaylistDao_Impl.runInsertArray(dao, entities, (SqlConnection) sqlConnection);

            default:                return TtsPlaylistDao_Impl.runUpdateArray(dao, entities, (SqlConnection) sqlConnection);

        }
    }
}
