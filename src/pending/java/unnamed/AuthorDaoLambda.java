/*
 * Wraps one of eleven AuthorDao_Impl relation loaders as a Kotlin Function1, so a loader can be
 * passed where a single-argument callback is expected. The constructor fixes the dao, the
 * connection and a kind selecting the loader. invoke casts its single argument to a RelationMap
 * and forwards dao, connection and map to the static loader that kind names, returning whatever
 * that loader returns.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.AuthorDao_Impl;

import kotlin.jvm.functions.Function1;

public final class AuthorDaoLambda implements Function1 {
    public final int kind;
    public final AuthorDao_Impl dao;
    public final SqlConnection statement;

    public AuthorDaoLambda(AuthorDao_Impl dao, SqlConnection statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SqlConnection sqlConnection = this.statement;
        AuthorDao_Impl authorDao_Impl = this.dao;
        // The cast throws ClassCastException if the caller passes anything other than a
        // RelationMap.
        RelationMap relationMap = (RelationMap) obj;
        switch (i) {
            case 0:
                return AuthorDao_Impl.loadSources(authorDao_Impl, sqlConnection, relationMap);
            case 1:
                return AuthorDao_Impl.loadCategoriesByKey(authorDao_Impl, sqlConnection, relationMap);
            case 2:
                return AuthorDao_Impl.loadStoriesWithDetails(authorDao_Impl, sqlConnection, relationMap);
            case 3:
                return AuthorDao_Impl.loadHeroVideos(authorDao_Impl, sqlConnection, relationMap);
            case 4:
                return AuthorDao_Impl.loadHeroGalleries(authorDao_Impl, sqlConnection, relationMap);
            case 5:
                return AuthorDao_Impl.loadAuthors(authorDao_Impl, sqlConnection, relationMap);
            case 6:
                return AuthorDao_Impl.loadTopicsByKey(authorDao_Impl, sqlConnection, relationMap);
            case 7:
                return AuthorDao_Impl.loadHeroMedia(authorDao_Impl, sqlConnection, relationMap);
            case 8:
                return AuthorDao_Impl.loadCategories(authorDao_Impl, sqlConnection, relationMap);
            case 9:
                return AuthorDao_Impl.loadSponsors(authorDao_Impl, sqlConnection, relationMap);
            // Every kind outside 0 to 9 lands here, so kind 10, negative values and larger values
            // all load topics rather than failing.
            default:
                return AuthorDao_Impl.loadTopics(authorDao_Impl, sqlConnection, relationMap);
        }
    }
}
