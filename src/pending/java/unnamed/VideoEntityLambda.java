/*
 * Wraps a VideoDao_Impl operation on an array of VideoEntity objects as a Function1 that takes the
 * database connection. The DAO, the array and an index choosing the operation are fixed at
 * construction. invoke forwards them with the connection to a static DAO method and returns its
 * result.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.VideoDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.VideoEntity;

import kotlin.jvm.functions.Function1;

public final class VideoEntityLambda implements Function1 {
    public final int index;
    public final VideoDao_Impl dao;
    public final VideoEntity[] entities;

    public VideoEntityLambda(VideoDao_Impl videoDao_Impl, VideoEntity[] videoEntityArr, int i) {
        this.index = i;
        this.dao = videoDao_Impl;
        this.entities = videoEntityArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlConnection connection = (SqlConnection) obj;
        // Index 0 runs the update and any other index runs the insert. A non-SqlConnection
        // argument fails in the cast above.
        switch (index) {
            case 0:
                return VideoDao_Impl.updateArrayAction(dao, entities, connection);
            default:
                return VideoDao_Impl.insertArrayAction(dao, entities, connection);
        }
    }
}
