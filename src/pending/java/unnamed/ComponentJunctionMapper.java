/*
 * Function object that runs one of two DAO list operations on the SqlConnection it is invoked
 * with: mode 0 passes the stored items to the DAO's static updateList, any other mode to
 * insertList. The DAO, item list and mode are fixed at construction, so every call on one instance
 * performs the same operation on the same list and returns that operation's result.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComponentJunctionMapper implements Function1 {
    public final int mode;
    public final ComponentCiaObjectDataJunctionDao_Impl dao;
    public final List items;

    public ComponentJunctionMapper(ComponentCiaObjectDataJunctionDao_Impl componentCiaObjectDataJunctionDao_Impl, List list, int i) {
        this.mode = i;
        this.dao = componentCiaObjectDataJunctionDao_Impl;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        List list = this.items;
        ComponentCiaObjectDataJunctionDao_Impl componentCiaObjectDataJunctionDao_Impl = this.dao;
        // The argument must be a SqlConnection; anything else throws ClassCastException.
        SqlConnection sqlConnection = (SqlConnection) obj;
        switch (i) {
            case 0:
                return ComponentCiaObjectDataJunctionDao_Impl.updateList(componentCiaObjectDataJunctionDao_Impl, list, sqlConnection);
            default:
                return ComponentCiaObjectDataJunctionDao_Impl.insertList(componentCiaObjectDataJunctionDao_Impl, list, sqlConnection);
        }
    }
}
