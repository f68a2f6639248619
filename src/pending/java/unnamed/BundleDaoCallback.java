/*
 * Wraps one bulk DAO operation on an array of bundle entities as a Function1 that runs against a
 * connection supplied later. kind 0 selects the update path, and any other value selects the
 * insert path.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.BundleDao_Impl;
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity;

import kotlin.jvm.functions.Function1;

public final class BundleDaoCallback implements Function1 {
    public final int kind;
    public final BundleDao_Impl dao;
    public final BundleEntity[] bundles;
    // 0 - executeUpdateArray
    // 1 - executeInsertArray
    public BundleDaoCallback(BundleDao_Impl dao, BundleEntity[] bundles, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.bundles = bundles;
    }

    @Override
    public final Object invoke(Object _connection) {
        // The argument must be a SqlConnection, or the cast throws ClassCastException.
        SqlConnection _connection2 = (SqlConnection) _connection;
        // Any kind other than 0 falls through to insert, so an unexpected code inserts rather than
        // failing.
        return switch (kind) {
            case 0 -> BundleDao_Impl.executeUpdateArray(dao, bundles, _connection2);
            default -> BundleDao_Impl.executeInsertArray(dao, bundles, _connection2);
        };
    }
}
