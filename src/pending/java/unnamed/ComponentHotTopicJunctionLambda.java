/*
 * Wraps a DAO call on an array of junction entities as a Function1 that takes the database
 * connection. The DAO, the array and an index that picks the operation are fixed at construction.
 * invoke passes all three, together with the connection, to a static method on the DAO and returns
 * its result.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.ComponentHotTopicJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.ComponentHotTopicJunction;

import kotlin.jvm.functions.Function1;

public final class ComponentHotTopicJunctionLambda implements Function1 {
    public final int index;
    public final ComponentHotTopicJunctionDao_Impl dao;
    public final ComponentHotTopicJunction[] junctions;

    public ComponentHotTopicJunctionLambda(ComponentHotTopicJunctionDao_Impl componentHotTopicJunctionDao_Impl, ComponentHotTopicJunction[] componentHotTopicJunctionArr, int i) {
        this.index = i;
        this.dao = componentHotTopicJunctionDao_Impl;
        this.junctions = componentHotTopicJunctionArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not an SqlConnection.
        SqlConnection connection = (SqlConnection) obj;
        // Index 0 updates, and any other value, including negatives, inserts.
        switch (index) {
            case 0:
                return ComponentHotTopicJunctionDao_Impl.updateJunctionArrayTransaction(dao, junctions, connection);
            default:
                return ComponentHotTopicJunctionDao_Impl.insertJunctionArrayTransaction(dao, junctions, connection);
        }
    }
}
