/*
 * Packs one of four deferred jobs into a Callable, chosen by variant, over three untyped fields
 * that each case casts to its own types. Variant 0 delegates to DefaultAnalyticsHandler. Variant 1
 * creates a pending STANDARD shared state in an EventHub and returns a resolver task for it.
 * Variant 2 delegates to FileUtil.StrictMode, and any other variant reads WorkDatabase rows for a
 * string key. A field of the wrong type throws ClassCastException only when call runs, not at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.SharedStateStatus;
import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.adobe.marketing.mobile.internal.eventhub.SharedStateType;
import com.brightcove.player.analytics.AnalyticsEvent;
import com.brightcove.player.analytics.DefaultAnalyticsHandler;
import com.brightcove.player.analytics.IAnalyticsErrorListener;
import com.brightcove.player.util.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallbackTask2 implements Callable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    /**
     * Argument order differs from field order: the int is the variant, and obj, obj2 and obj3
     * become first, second and third.
     */
    public CallbackTask2(Object obj, int i, Object obj2, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object call() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.third;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                return DefaultAnalyticsHandler.b((DefaultAnalyticsHandler) obj3, (IAnalyticsErrorListener) obj, (AnalyticsEvent) obj2);
            case 1:
                SharedStateType type = SharedStateType.STANDARD;
                EventHub eventHub = (EventHub) obj3;
                EventHub.a hubCompanion = EventHub.l;
                // These getClass calls throw NullPointerException when the hub or the extension
                // name is null, before any state is touched.
                eventHub.getClass();
                ((String) obj).getClass();
                uo9 stateManager = eventHub.h(type, (String) obj);
                if (stateManager == null) {
                    StringBuilder sb = new StringBuilder("Create pending ");
                    sb.append(type);
                    sb.append(" shared state for extension \"");
                    sb.append((String) obj);
                    sb.append("\" for event ");
                    AdobeLogger.logWarning("MobileCore", "EventHub", StringBuilderUtil.appendAndBuild(sb, ((Event) obj2).b, " failed - SharedStateManager is null"));
                } else {
                    // k is the version the pending state is stored under; the success log and the
                    // resolver task both report it.
                    int k = eventHub.k(stateManager, (Event) obj2);
                    boolean stored;
                    // Holding the manager's lock makes reading the a(Integer.MAX_VALUE) entry and
                    // storing the pending one a single step for any code that also locks this
                    // manager.
                    synchronized (stateManager) {
                        stored = stateManager.b(k, new SharedStateEntry(k, SharedStateStatus.PENDING, stateManager.a(Integer.MAX_VALUE).b));
                    }
                    if (!stored) {
                        StringBuilder sb2 = new StringBuilder("Create pending ");
                        sb2.append(type);
                        sb2.append(" shared state for extension \"");
                        sb2.append((String) obj);
                        sb2.append("\" for event ");
                        AdobeLogger.logWarning("MobileCore", "EventHub", StringBuilderUtil.appendAndBuild(sb2, ((Event) obj2).b, " failed - SharedStateManager failed"));
                    } else {
                        AdobeLogger.logDebug("MobileCore", "EventHub", "Created pending " + type + " shared state for extension \"" + ((String) obj) + "\" with version " + k);
                        return new SharedStateResolverTask(eventHub, (String) obj, k);
                    }
                }
                // Both failure paths log a warning and end here, so the caller gets null instead
                // of a resolver task.
                return null;
            case 2:
                return FileUtil.StrictMode.f((Context) obj3, (String) obj, (String) obj2);
            default:
                WorkProcessor processor = (WorkProcessor) obj3;
                // The caller's list is filled in place: the rows found for str are appended to it,
                // while the return value comes from the separate lookup through g().
                ArrayList arrayList = (ArrayList) obj;
                String str = (String) obj2;
                WorkDatabase workDatabase = processor.workDatabase;
                DatabaseHolder2 dao = workDatabase.h();
                dao.getClass();
                str.getClass();
                List rows = (List) androidx.room.util.a.d(dao.database, true, false, new DaoQuery(str, 6));
                arrayList.addAll(rows);
                return workDatabase.g().b(str);
        }
    }
}
