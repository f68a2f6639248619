/*
 * Function object that runs one of two DAO array operations on junction rows against the
 * SqlConnection it is invoked with, chosen by the kind fixed at construction.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.ComponentStoryJunction;

import kotlin.jvm.functions.Function1;

public final class JunctionDaoCallable implements Function1 {

    public final int kind;

    public final ComponentStoryJunctionDao_Impl dao;

    public final ComponentStoryJunction[] junctions;

    public JunctionDaoCallable(ComponentStoryJunctionDao_Impl dao, ComponentStoryJunction[] junctions, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.junctions = junctions;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        ComponentStoryJunction[] junctions = this.junctions;
        ComponentStoryJunctionDao_Impl dao = this.dao;
        // The argument must be a SqlConnection; anything else throws ClassCastException.
        SqlConnection connection = (SqlConnection) p1;
        // kind 0 inserts the array in a transaction; every other value, not only 1, updates it.
        switch (kind) {
            case 0:
                return ComponentStoryJunctionDao_Impl.insertArrayInTransaction(dao, junctions, connection);
            default:
                return ComponentStoryJunctionDao_Impl.updateArrayInTransaction(dao, junctions, connection);
        }
    }
}
