/*
 * Function object that applies one of two DAO array operations to video detail entities on the
 * SqlConnection it is invoked with, chosen by the kind fixed at construction.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.VideoDetailsDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.VideoDetailsEntity;

import kotlin.jvm.functions.Function1;

public final class VideoDetailsDaoCallable implements Function1 {

    public final int kind;

    public final VideoDetailsDao_Impl dao;

    public final VideoDetailsEntity[] entities;

    public VideoDetailsDaoCallable(VideoDetailsDao_Impl dao, VideoDetailsEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        VideoDetailsEntity[] entities = this.entities;
        VideoDetailsDao_Impl dao = this.dao;
        // A non-SqlConnection argument throws ClassCastException.
        SqlConnection connection = (SqlConnection) p1;
        // kind 0 inserts the array; every other value, not only 1, updates it.
        switch (kind) {
            case 0:
                return VideoDetailsDao_Impl.insertArray(dao, entities, connection);
            default:
                return VideoDetailsDao_Impl.updateArray(dao, entities, connection);
        }
    }
}
