/*
 * Function1 that binds one string key to one of many operations chosen by kind, then applies it to
 * the argument passed to invoke. Most kinds treat the argument as a DbConnection and run a DAO
 * call, or a prepared SQL statement on the dependency or Preference tables. The other kinds fill
 * request headers, set semantics on a scope, or compare a Pair's first element. The argument's
 * runtime type must match the chosen kind, or the cast in that case throws ClassCastException.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentHotTopicJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentLiveStreamJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentMastheadJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.HotTopicArticleDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageComponentJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.MenuDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.NavigationMenuDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.SocialLinkDao_Impl;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1 {

    /**
     * Fixed at construction and selects the branch in invoke. Any value not listed there falls
     * through to the default branch.
     */
    public final int kind;
    /**
     * Every branch uses this string, as a query parameter, an id, a header value or a comparison
     * target.
     */
    public final String key;

    public DaoQueryFunction(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    /**
     * The repository argument is not stored. This constructor always selects kind 20, the
     * header-filling branch, with str as the API key.
     */
    public DaoQueryFunction(EmojiMetadataRepo emojiMetadataRepo, String str) {
        this.kind = 20;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = this.key;
        switch (this.kind) {
            // Kinds 0 to 13 forward the key and the connection to a static DAO method and return
            // whatever it returns.
            case 0:
                return AstrologyDao_Impl.queryIdsByRef(str, (DbConnection) obj);
            case 1:
                return AstrologyDetailsDao_Impl.deleteByRef(str, (DbConnection) obj);
            case 2:
                return AuthorDao_Impl.queryByUuid(str, (DbConnection) obj);
            case 3:
                return AuthorDao_Impl.queryByDebugId(str, (DbConnection) obj);
            case 4:
                return AuthorDao_Impl.queryDataByUuid(str, (DbConnection) obj);
            case 5:
                return CategoryDao_Impl.queryById(str, (DbConnection) obj);
            case 6:
                return CiaObjectDataItemCIAJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 7:
                return ComponentAdDisplayJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 8:
                return ComponentBundleJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 9:
                return ComponentCiaObjectDataJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 10:
                return ComponentHotTopicJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 11:
                return ComponentLiveStreamJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 12:
                return ComponentMastheadJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            case 13:
                return ComponentStoryJunctionDao_Impl.deleteByComponentUid(str, (DbConnection) obj);
            // Lists the work_spec_id of every dependency row whose prerequisite is the key. The
            // list is empty when no row matches.
            case 14: {
                DbConnection connection = (DbConnection) obj;
                // The statement is closed in finally, so it is released even when binding or
                // stepping throws.
                DbStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    // Parameter indexes are 1-based, so index 1 is the single ? in the query.
                    statement.bindText(1, str);
                    ArrayList list = new ArrayList();
                    // step() returns true while a row is available, so the loop reads column 0 of
                    // each row in turn.
                    while (statement.step()) {
                        list.add(statement.getText(0));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Reports whether any dependency row names the key as its prerequisite.
            case 15: {
                DbConnection connection = (DbConnection) obj;
                DbStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.bindText(1, str);
                    boolean result = false;
                    if (statement.step()) {
                        // The COUNT comparison comes back as 0 or 1, read as a long. If no row is
                        // returned at all, the result stays false.
                        result = ((int) statement.getLong(0)) != 0;
                    }
                    return Boolean.valueOf(result);
                } finally {
                    statement.close();
                }
            }
            // Returns true when work item key has no prerequisite whose workspec state differs
            // from 2. It is also true when the item has no dependency rows at all.
            case 16: {
                DbConnection connection = (DbConnection) obj;
                DbStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    statement.bindText(1, str);
                    boolean result = false;
                    if (statement.step()) {
                        result = ((int) statement.getLong(0)) != 0;
                    }
                    return Boolean.valueOf(result);
                } finally {
                    statement.close();
                }
            }
            // The argument is a Pair. The result is true when its first element equals the key.
            case 17: {
                Pair pair = (Pair) obj;
                return Boolean.valueOf(Equality.areEqual(pair.getFirst(), str));
            }
            case 18:
                return HeroGalleryDao_Impl.queryByLinkedUuid(str, (DbConnection) obj);
            case 19:
                return HotTopicArticleDao_Impl.queryByHotTopicUuid(str, (DbConnection) obj);
            // The argument is a RequestBuilder. The Algolia application-id and API-key headers are
            // added only when they are not already present, so headers set earlier are kept.
            case 20: {
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                HeaderMap headers = requestBuilder.headers;
                Map map = headers.values;
                if (!map.containsKey("x-algolia-application-id")) {
                    ChangedFlagsUtil.header(requestBuilder, "x-algolia-application-id", "ALGOLIA_APP_ID_PLACEHOLDER");
                }
                if (!map.containsKey("x-algolia-api-key")) {
                    // The bound key becomes the API-key header value.
                    ChangedFlagsUtil.header(requestBuilder, "x-algolia-api-key", str);
                }
                return UnitValue.INSTANCE;
            }
            // Kinds 21 and 22 run the same code: two semantics calls on the scope, one with the
            // key and one with ITEM_ROLE, and both return Unit.
            case 21: {
                SemanticsScope scope = (SemanticsScope) obj;
                androidx.compose.ui.semantics.c.c(scope, str);
                androidx.compose.ui.semantics.c.e(scope, SemanticRole.ITEM_ROLE);
                return UnitValue.INSTANCE;
            }
            case 22: {
                SemanticsScope scope = (SemanticsScope) obj;
                androidx.compose.ui.semantics.c.c(scope, str);
                androidx.compose.ui.semantics.c.e(scope, SemanticRole.ITEM_ROLE);
                return UnitValue.INSTANCE;
            }
            // Kinds 23 to 27 are again plain DAO delegations keyed by the string.
            case 23:
                return LandingPageComponentJunctionDao_Impl.deleteByLandingUuid(str, (DbConnection) obj);
            case 24:
                return LandingPageDao_Impl.deleteByUuid(str, (DbConnection) obj);
            case 25:
                return MenuDao_Impl.queryById(str, (DbConnection) obj);
            case 26:
                return NavigationMenuDao_Impl.deleteByCategoryId(str, (DbConnection) obj);
            case 27:
                return NavigationMenuDao_Impl.queryByCategoryId(str, (DbConnection) obj);
            case 28: {
                DbConnection connection = (DbConnection) obj;
                // The column name key is quoted with backticks because KEY is an SQL keyword.
                DbStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.bindText(1, str);
                    Long value = null;
                    // The isNull check returns null for a stored NULL instead of 0. A missing row
                    // also yields null.
                    if (statement.step() && !statement.isNull(0)) {
                        value = Long.valueOf(statement.getLong(0));
                    }
                    return value;
                } finally {
                    statement.close();
                }
            }
            // The default branch covers kind 29 and every other unlisted value, including
            // negatives.
            default:
                return SocialLinkDao_Impl.deleteByCategoryId(str, (DbConnection) obj);
        }
    }
}
