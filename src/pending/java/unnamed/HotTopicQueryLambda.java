/*
 * Adapts a hot-topic DAO list write to a one-argument function over an SqlConnection. Mode 0
 * inserts the captured list, any other mode updates it, and the DAO call's result is returned.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.HotTopicArticleDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HotTopicQueryLambda implements Function1 {
    public final int mode;
    public final HotTopicArticleDao_Impl dao;
    public final List items;

    public HotTopicQueryLambda(HotTopicArticleDao_Impl hotTopicArticleDao_Impl, List list, int i) {
        this.mode = i;
        this.dao = hotTopicArticleDao_Impl;
        this.items = list;
    }

    public final Object invoke(Object obj) {
        int i = this.mode;
        List list = this.items;
        HotTopicArticleDao_Impl hotTopicArticleDao_Impl = this.dao;
        SqlConnection sqlConnection = (SqlConnection) obj;
        switch (i) {
            // Only 0 selects insert; every other mode value, negative ones included, falls to
            // update.
            case 0:
                return HotTopicArticleDao_Impl.insertListStatement(hotTopicArticleDao_Impl, list, sqlConnection);
            default:
                return HotTopicArticleDao_Impl.updateListStatement(hotTopicArticleDao_Impl, list, sqlConnection);
        }
    }
}
