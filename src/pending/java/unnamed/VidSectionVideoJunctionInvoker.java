/*
 * Deferred database action over an array of video junction rows. invoke casts its argument to an
 * a89 connection and passes the rows and the connection to the DAO.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.VidSectionVideoJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.VidSectionVideoJunction;

import kotlin.jvm.functions.Function1;

public final class VidSectionVideoJunctionInvoker implements Function1 {
    public final int action;
    public final VidSectionVideoJunctionDao_Impl dao;
    public final VidSectionVideoJunction[] junctions;

    public VidSectionVideoJunctionInvoker(VidSectionVideoJunctionDao_Impl dao, VidSectionVideoJunction[] junctions, int action) {
        this.action = action;
        this.dao = dao;
        this.junctions = junctions;
    }

    @Override
    public final Object invoke(Object p1) {
        a89 connection = (a89) p1;
        // Action 0 inserts the rows, and any other value, such as 1, deletes them. The DAO's
        // return value is passed back unchanged.
        switch (this.action) {
            case 0:
                return VidSectionVideoJunctionDao_Impl.insertArrayAction(this.dao, this.junctions, connection);
            default:
                return VidSectionVideoJunctionDao_Impl.deleteArrayAction(this.dao, this.junctions, connection);
        }
    }
}
