/*
 * Deferred database action over an array of junction rows. invoke receives a connection, casts it
 * to a89 and runs one DAO operation chosen by action.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.ComponentBundleJunction;

import kotlin.jvm.functions.Function1;

public final class ComponentBundleJunctionInvoker implements Function1 {
    public final int action;
    public final ComponentBundleJunctionDao_Impl dao;
    public final ComponentBundleJunction[] junctions;

    public ComponentBundleJunctionInvoker(ComponentBundleJunctionDao_Impl dao, ComponentBundleJunction[] junctions, int action) {
        this.action = action;
        this.dao = dao;
        this.junctions = junctions;
    }

    @Override
    public final Object invoke(Object p1) {
        a89 connection = (a89) p1;
        // Action 0 updates the rows, and every other value, such as 1 or 2, deletes them. The
        // DAO's result is returned unchanged.
        switch (this.action) {
            case 0:
                return ComponentBundleJunctionDao_Impl.updateArray(this.dao, this.junctions, connection);
            default:
                return ComponentBundleJunctionDao_Impl.deleteArray(this.dao, this.junctions, connection);
        }
    }
}
