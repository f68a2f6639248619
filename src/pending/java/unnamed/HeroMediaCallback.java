/*
 * A one-argument function that runs one of two HeroMediaDao_Impl list operations with the stored
 * dao and list on a connection supplied by the caller. kind 0 updates the list and any other value
 * inserts it and returns ids. The argument must be a SqlConnection, or the cast throws.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HeroMediaCallback implements Function1 {
    public final HeroMediaDao_Impl dao;
    public final int kind;
    public final List list;

    public HeroMediaCallback(HeroMediaDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        List list = this.list;
        HeroMediaDao_Impl dao = this.dao;
        SqlConnection sqlConnection = (SqlConnection) arg1;
        switch (kind) {
            case 0:
                return HeroMediaDao_Impl.updateList(dao, list, sqlConnection);
            default:
                return HeroMediaDao_Impl.insertListIds(dao, list, sqlConnection);
        }
    }
}
