/*
 * Single-argument function that runs a hero-video DAO list operation on the captured items, using
 * the transaction context passed in as its argument. Mode 0 calls the update-list routine; any
 * other mode calls the insert-list-ids routine.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HeroVideoCallback implements Function1 {

    public final int mode;
    public final HeroVideoDao_Impl dao;
    public final List items;

    public HeroVideoCallback(final HeroVideoDao_Impl dao, final List items, final int mode) {
        this.mode = mode;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final List items = this.items;
        final HeroVideoDao_Impl dao = this.dao;
        // The argument must be a TransactionContext, or the cast throws ClassCastException.
        final TransactionContext transactionContext = (TransactionContext)o;
        // The DAO routine's result is returned unchanged to the caller of invoke.
        switch (mode) {
            case 0: {
                return HeroVideoDao_Impl.access$updateList(dao, items, transactionContext);
            }
            default: {
                return HeroVideoDao_Impl.access$insertListIds(dao, items, transactionContext);
            }
        }
    }
}
