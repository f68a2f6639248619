/*
 * Function1 that runs a batch write of the held entity array on the connection it receives as
 * input. Kind 0 inserts through insertArrayIds, and any other kind updates through updateArray.
 * The DAO call's result is returned unchanged.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity;

import kotlin.jvm.functions.Function1;

public final class HeroMediaDaoCallback implements Function1 {
    public final int kind;
    public final HeroMediaDao_Impl dao;
    public final HeroMediaEntity[] entities;

    public HeroMediaDaoCallback(
            HeroMediaDao_Impl dao,
            HeroMediaEntity[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        HeroMediaEntity[] entities = this.entities;
        HeroMediaDao_Impl dao = this.dao;
        // An input that is not a SqlConnection fails here with ClassCastException before any
        // write.
        SqlConnection connection = (SqlConnection) input;

        switch (kind) {
            case 0: {
                return HeroMediaDao_Impl.insertArrayIds(
                        dao, entities, connection);
            }
            default: {
                return HeroMediaDao_Impl.updateArray(
                        dao, entities, connection);
            }
        }
    }
}
