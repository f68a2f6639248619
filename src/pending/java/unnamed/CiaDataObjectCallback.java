/*
 * Callback that runs a fixed list through one of two static DAO list operations, using the
 * SqlConnection passed to invoke. Kind 0 selects the update and any other kind the insert, which
 * is the reverse of the author callback's numbering.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CiaDataObjectCallback implements Function1 {
    public final int kind;
    public final CiaDataObjectDao_Impl dao;
    public final List list;

    public CiaDataObjectCallback(CiaDataObjectDao_Impl ciaDataObjectDao_Impl, List items, int i) {
        this.kind = i;
        this.dao = ciaDataObjectDao_Impl;
        this.list = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List items = this.list;
        CiaDataObjectDao_Impl ciaDataObjectDao_Impl = this.dao;
        // A non-SqlConnection argument fails this cast before the DAO is called.
        SqlConnection sqlConnection = (SqlConnection) obj;
        switch (i) {
            case 0:
                return CiaDataObjectDao_Impl.executeUpdateList(ciaDataObjectDao_Impl, items, sqlConnection);
            default:
                return CiaDataObjectDao_Impl.executeInsertList(ciaDataObjectDao_Impl, items, sqlConnection);
        }
    }
}
