/*
 * Function that takes a TransactionContext and applies the stored sponsor list through the DAO.
 * Kind 0 uses applySponsorList and any other kind uses applySponsorListSecondary; the call's
 * result is returned.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.SponsorDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SponsorDaoCallback implements Function1 {
    public final SponsorDao_Impl dao;
    public final List sponsors;
    public final int kind;

    public SponsorDaoCallback(SponsorDao_Impl sponsorDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = sponsorDao_Impl;
        this.sponsors = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.sponsors;
        SponsorDao_Impl sponsorDao_Impl = this.dao;
        // The cast is unchecked, so an argument that is neither null nor a TransactionContext
        // throws ClassCastException.
        TransactionContext transactionContext = (TransactionContext) obj;
        switch (i) {
            case 0:
                return SponsorDao_Impl.applySponsorList(sponsorDao_Impl, list, transactionContext);
            default:
                return SponsorDao_Impl.applySponsorListSecondary(sponsorDao_Impl, list, transactionContext);
        }
    }
}
