/*
 * A single Function1 class whose behavior is chosen by the id given at construction. invoke
 * switches on that id and casts the argument to match. The ids cover database reads and clears,
 * date-time pattern steps, view model construction, context unwrapping and navigation tree
 * lookups. Ids 5 and 6 work together: 5 builds a seconds part and then adds an optional part that
 * a new instance with id 6 fills in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.datastore.preferences.core.MutablePreferences;

import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.MastheadDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.MenuDao_Impl;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamItemDetails;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher2 implements Function1 {
    public final int id;

    public LambdaDispatcher2(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // Every id is matched exactly. Any id outside 0 to 28 falls through to the default branch.
        switch (this.id) {
            case 0:
                return LiveStreamDao_Impl.readLiveStreams((SqlConnection) value);
            case 1:
                return LiveStreamDetailsViewModel.toLiveBlogItem((LiveStreamItemDetails) value);
            case 2:
                // Ids 2 and 3 differ only in the case of the literal letter they append.
                PatternBuilders.appendLiteral((DateTimePatternBuilder) value, 't');
                return UnitValue.INSTANCE;
            case 3:
                PatternBuilders.appendLiteral((DateTimePatternBuilder) value, 'T');
                return UnitValue.INSTANCE;
            case 4:
                return UnitValue.INSTANCE;
            case 5: {
                TimePatternBuilder builder = (TimePatternBuilder) value;
                PatternBuilders.appendLiteral(builder, ':');
                TimePatternBuilder.appendSecond(builder);
                // The optional section's contents come from id 6, which appends a '.' and then a
                // fractional field.
                PatternBuilders.appendOptional(builder, "", new LambdaDispatcher2(6));
                return UnitValue.INSTANCE;
            }
            case 6: {
                TimePatternBuilder builder = (TimePatternBuilder) value;
                PatternBuilders.appendLiteral(builder, '.');
                ((Callback2) builder).onResult(new FieldPatternStructure(new FractionalPart()));
                return UnitValue.INSTANCE;
            }
            case 7:
                return !io.ktor.client.plugins.g.b(((io.ktor.client.call.a) value).d());
            case 8:
                return UnitValue.INSTANCE;
            case 9: {
                SettingsBuilder settings = (SettingsBuilder) value;
                SessionReplayConfig.Companion companion = SessionReplayConfig.Companion;
                // Both encodeDefaults and ignoreUnknownKeys are switched on for this settings
                // builder. The companion read before them has no effect on the result.
                settings.encodeDefaults = true;
                settings.ignoreUnknownKeys = true;
                return UnitValue.INSTANCE;
            }
            case 10:
                ((Long) value).longValue();
                return UnitValue.INSTANCE;
            case 11:
                return MastheadDao_Impl.readMastheads((SqlConnection) value);
            case 12:
                return MastheadDao_Impl.clearMastheads((SqlConnection) value);
            case 13:
                return MenuDao_Impl.readMenus((SqlConnection) value);
            case 14:
                return MenuDao_Impl.readMenuItems((SqlConnection) value);
            case 15:
                return MenuDao_Impl.clearMenus((SqlConnection) value);
            case 16: {
                HalfOpenRange range = (HalfOpenRange) value;
                // Formats a half-open range. For example, start 2 and end 5 give [2, 5).
                return ValueAppender.appendAndClose(new StringBuilder("[").append(range.start).append(", "), range.end, ')');
            }
            case 17:
                return MutablePreferences.a((Map.Entry) value);
            case 18:
                // Ids 18 and 19 build different holders from the same value, which is derived from
                // the creation extras.
                return new AppViewModel(androidx.lifecycle.i0.a((ViewModelCreationExtras) value));
            case 19:
                return new AppStateHolder(androidx.lifecycle.i0.a((ViewModelCreationExtras) value));
            case 20: {
                Context context = (Context) value;
                // Unwraps one level only: it returns the wrapper's base context, or null when the
                // context is not a wrapper.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 21: {
                NavNode node = (NavNode) value;
                NavNodeGroup parent = node.parent;
                // Returns the parent group only when this node is that group's start destination,
                // and null otherwise. Id 22 behaves the same way.
                return parent != null && parent.nodes.startId == node.info.id ? parent : null;
            }
            case 22: {
                NavNode node = (NavNode) value;
                NavNodeGroup parent = node.parent;
                return parent != null && parent.nodes.startId == node.info.id ? parent : null;
            }
            case 23:
                return ((NavNode) value).info.id;
            case 24:
                return new SimpleViewModel();
            case 25: {
                Context context = (Context) value;
                ContextWrapper wrapper;
                if (context instanceof ContextWrapper) {
                    wrapper = (ContextWrapper) context;
                } else {
                    wrapper = null;
                }
                // Same result as id 20, reached through a temporary variable.
                return wrapper != null ? wrapper.getBaseContext() : null;
            }
            case 26: {
                Context context = (Context) value;
                // Returns the context as an Activity when it is one, and null otherwise, without
                // unwrapping.
                return context instanceof Activity ? (Activity) context : null;
            }
            case 27:
                // The parent may be null, as ids 21 and 22 check.
                return ((NavNode) value).parent;
            case 28: {
                NavNode node = (NavNode) value;
                // For a group, returns the node stored under its start id. A plain node gives
                // null.
                if (node instanceof NavNodeGroup) {
                    NodeTable nodes = ((NavNodeGroup) node).nodes;
                    return nodes.findNode(nodes.startId);
                }
                return null;
            }
            default: {
                // Unwraps the argument to a back stack entry's destination. This branch returns
                // null whatever the input.
                NavNode destination = ((NavStackEntry) ((androidx.compose.animation.f) (androidx.compose.animation.c) value).a()).destination;
                ListenerChannel channel = (ListenerChannel) destination;
                NavNode.Companion.getClass();
                // Walks the destination hierarchy; the visited nodes are not used.
                for (Iterator iterator = NavHierarchy.hierarchy(channel).iterator(); iterator.hasNext();) {
                    NavNode node = (NavNode) iterator.next();
                }
                return null;
            }
        }
    }
}
