/*
 * Wraps a write of a fixed list of items through the junction DAO as a one-argument function that
 * receives the database connection only when invoked. Kind 0 updates the list and any other kind
 * inserts it.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction2 implements Function1 {

    public final int kind;
    public final CiaObjectDataItemCIAJunctionDao_Impl dao;
    public final List items;

    public DaoQueryFunction2(CiaObjectDataItemCIAJunctionDao_Impl dao, List items, int i) {
        this.kind = i;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List items = this.items;
        CiaObjectDataItemCIAJunctionDao_Impl dao = this.dao;
        // The argument must be a SqlConnection, or the cast throws ClassCastException.
        SqlConnection connection = (SqlConnection) obj;
        switch (i) {
            case 0:
                return CiaObjectDataItemCIAJunctionDao_Impl.updateList(dao, items, connection);
            default:
                return CiaObjectDataItemCIAJunctionDao_Impl.insertList(dao, items, connection);
        }
    }
}
