/*
 * One Function1 class that picks its behaviour from the integer id fixed at construction, so a
 * single class serves many different functions. invoke casts its argument to the type the chosen
 * case expects. It then returns a computed value, hands the argument to a static helper (database
 * deletions and queries, game keys and labels), or performs a side effect and returns the unit
 * result. Passing the wrong argument type for an id fails with a ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.valnedor.sg.channel8news.content.database.dao.BundleDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.model.Game;
import com.valnedor.sg.channel8news.content.model.GameDifficulty;
import com.valnedor.sg.channel8news.content.model.wrapper.Event;
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameArchiveScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GamesOverviewScreenKt;
import com.valnedor.sg.channel8news.utils.CollectionsUtilsKt;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; ids outside 0 to 28 go to the default branch.
     */
    public final int id;

    public FunctionDispatcher(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Reads the current Context from the composition-local scope and returns the TV scroll
            // config when the device reports the leanback system feature, otherwise the touch
            // config.
            case 0: {
                LocalValueScope scope = (LocalValueScope) obj;
                LocalKey localContext = AndroidCompositionLocals_androidKt.b;
                // getClass() only forces a NullPointerException on a null scope before it is used.
                scope.getClass();
                if (!((Context) LocalValues.currentValueOf(scope, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    ScrollConfigProvider.Companion.getClass();
                    return TouchScrollConfig.DEFAULT;
                }
                return TvScrollConfig.DEFAULT;
            }
            // Cases 1, 2, 6, 11, 12 and 14 pass the SqlConnection to a static DAO routine and
            // return its result unchanged.
            case 1:
                return BundleDao_Impl.executeDeleteAll((SqlConnection) obj);
            case 2:
                return BundleDao_Impl.executeDeleteUnused((SqlConnection) obj);
            // Cases 3 and 4 behave identically: they pass the receiver and 0 to a semantics
            // helper, then return unit.
            case 3: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticRole.Companion.getClass();
                androidx.compose.ui.semantics.c.e(receiver, 0);
                return UnitResult.INSTANCE;
            }
            case 4: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticRole.Companion.getClass();
                androidx.compose.ui.semantics.c.e(receiver, 0);
                return UnitResult.INSTANCE;
            }
            case 5:
                return CAListViewModel.passThroughEvent((Event) obj);
            case 6:
                return CategoryDao_Impl.runDeleteUnused((SqlConnection) obj);
            case 7:
                // Returns the length of the name string as a boxed Integer, e.g. 3 for a value of
                // "GET".
                return ((HttpMethodName) obj).value.length();
            // Accepts the receiver and does nothing with it.
            case 8: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return UnitResult.INSTANCE;
            }
            case 9:
                ((MenuNode) obj).getClass();
                throw new ClassCastException();
            case 10:
                ((MenuNode) obj).getClass();
                throw new ClassCastException();
            case 11:
                return CiaDataObjectDao_Impl.executeDeleteUnused((SqlConnection) obj);
            case 12:
                return CiaDataObjectDao_Impl.executeDeleteAll((SqlConnection) obj);
            // Hands any object to acceptAll and returns its result.
            case 13:
                return CollectionsUtilsKt.acceptAll(obj);
            case 14:
                return ComponentStoryJunctionDao_Impl.getAllStoryIdsInTransaction((SqlConnection) obj);
            // Cases 15 to 18 map a GameDifficulty, and cases 19 to 24 map a Game, each through the
            // helper named for the field it returns.
            case 15:
                return ComposableSingletons$GameArchiveScreenKt.difficultyKey((GameDifficulty) obj);
            case 16:
                return ComposableSingletons$GameArchiveScreenKt.difficultyContentType((GameDifficulty) obj);
            case 17:
                return ComposableSingletons$GameArchiveScreenKt.difficultyTitle((GameDifficulty) obj);
            case 18:
                return ComposableSingletons$GameArchiveScreenKt.difficultyDescription((GameDifficulty) obj);
            case 19:
                return ComposableSingletons$GamesOverviewScreenKt.gameKey((Game) obj);
            case 20:
                return ComposableSingletons$GamesOverviewScreenKt.gameContentType((Game) obj);
            case 21:
                return ComposableSingletons$GamesOverviewScreenKt.gameTitle((Game) obj);
            case 22:
                return ComposableSingletons$GamesOverviewScreenKt.gameImageUrl((Game) obj);
            case 23:
                return ComposableSingletons$GamesOverviewScreenKt.gameId((Game) obj);
            case 24:
                return ComposableSingletons$GamesOverviewScreenKt.gameDescription((Game) obj);
            case 25:
                return ((ValueHolder) obj).value.toString();
            case 26: {
                androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) obj;
                return UnitResult.INSTANCE;
            }
            // Narrows a context element to DispatcherElement and returns null for any other kind.
            case 27: {
                ContextElement element = (ContextElement) obj;
                if (element instanceof DispatcherElement) {
                    return (DispatcherElement) element;
                }
                return null;
            }
            // Formats a map entry as "key : value", expanding array values with Arrays.toString,
            // e.g. ("ids", [1, 2]) becomes "ids : [1, 2]"; other values, null included, go through
            // string concatenation.
            case 28: {
                Map.Entry it = (Map.Entry) obj;
                String key = (String) it.getKey();
                Object value = it.getValue();
                if (value instanceof Object[]) {
                    String arrays = Arrays.toString((Object[]) value);
                    value = arrays;
                }
                return key + " : " + value;
            }
            default: {
                FormatBuilder optional = (FormatBuilder) obj;
                kotlinx.datetime.format.a.b format = ((kotlinx.datetime.format.a.b) null).a_3;
                AbstractFormat lazyFormat = (AbstractFormat) LazyConstants.lazyFirst.getValue();
                optional.addFormat(((TimeFormat) lazyFormat).structure);
                CommonUtils.alternativeParsing(optional, new Function1[]{new FormatterCallback(6)}, new FormatterCallback(7));
                TimeFields.appendHour(optional);
                CommonUtils.appendChar(optional, ':');
                TimeFields.appendMinute(optional);
                CommonUtils.appendChar(optional, ':');
                TimeFields.appendSecond(optional);
                CommonUtils.optional(optional, "", new FormatterCallback(8));
                CommonUtils.alternativeParsing(optional, new Function1[]{new FormatterCallback(9)}, new FormatterCallback(10));
                return UnitResult.INSTANCE;
            }
        }
    }
}
