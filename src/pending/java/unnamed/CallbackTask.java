/*
 * Bundles an int, two Object slots and a selector so one class can stand in for several callback
 * interfaces: adding a media item through a legacy session, reading rows from a SQLite table,
 * sending a playlist over a session binder, forwarding to Uploader.f as a synchronization-guard
 * critical section, and delivering player events to listeners. Each interface method casts first
 * and second to the types it expects, so whoever creates an instance must fill them to match the
 * interface it will be called through. Only invoke reads switchId; the other methods ignore it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.media3.session.LegacyConversions;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public final class CallbackTask implements ListenerSet.Event, ListenerSetEvent, RemoteSessionTask, PlayerEventCall, SessionTask, CallbackEvent, SynchronizationGuard.CriticalSection {
    /**
     * Selects the branch taken in invoke; values 0 to 2 each have their own case and any other
     * value reaches the default branch.
     */
    public final int switchId;
    /**
     * Passed unchanged to whichever call the chosen method makes, for example as the row limit in
     * queryDatabase or the int argument of the listener calls in invoke.
     */
    public final int intArg;
    public final Object first;
    public final Object second;

    public CallbackTask(int i, Object obj, Object obj2, int i2) {
        this.switchId = i2;
        this.intArg = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void addQueueItem(ControllerInfo controllerInfo) {
        // Here first must be a LegacySessionStub and second a MediaDescriptionCompat, or the casts
        // throw ClassCastException.
        LegacySessionStub legacySessionStub = (LegacySessionStub) this.first;
        MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) this.second;
        // An empty or null media ID is only logged; nothing is added and no callback is
        // registered.
        if (TextUtils.isEmpty(mediaDescriptionCompat.a)) {
            ErrorLogger2.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
        } else {
            // Converts the description into a one-item list, adds it through the session, and
            // attaches NotificationInfo with the controller and intArg; the direct executor runs
            // that callback on whichever thread completes the future.
            Futures.addCallback(legacySessionStub.sessionImpl.addMediaItems(controllerInfo, ImmutableList.of(LegacyConversions.h(mediaDescriptionCompat))), new NotificationInfo(legacySessionStub, controllerInfo, this.intArg), MoreExecutors.directExecutor());
        }
    }

    @Override
    public boolean queryDatabase(SQLiteDatabase sQLiteDatabase) {
        String varInt;
        SqliteDataStore sqliteDataStore = (SqliteDataStore) this.first;
        int i = this.intArg;
        ArrayList arrayList = (ArrayList) this.second;
        varInt = sqliteDataStore.tag;
        // A null database yields false without touching the result list.
        if (sQLiteDatabase == null) {
            return false;
        }
        try {
            // Selects three columns, oldest id first, and passes intArg as the LIMIT string, so 20
            // becomes "20" and at most 20 rows come back.
            Cursor query = SQLiteInstrumentation.query(sQLiteDatabase, "TB_AEP_DATA_ENTITY", new String[]{"timestamp", "uniqueIdentifier", "data"}, null, null, null, null, "id ASC", String.valueOf(i));
            try {
                // Each row is copied into its own ContentValues and appended to the caller's list
                // in second, so the logged count is the list's total size, including any entries
                // it already held.
                if (query.moveToFirst()) {
                    do {
                        ContentValues contentValues = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(query, contentValues);
                        arrayList.add(contentValues);
                    } while (query.moveToNext());
                }
                AdobeLogger.logVerbose("Services", varInt, String.format("query - Successfully read %d rows from table.", Integer.valueOf(arrayList.size())));
            } catch (Throwable th) {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            query.close();
            return true;
        } catch (SQLiteException e) {
            AdobeLogger.logWarning("Services", varInt, ArgsStringHelper.join("query - Error in querying database table. Error: (", e.getLocalizedMessage(), ")"));
            return false;
        }
    }

    @Override
    public void sendPlaylist(SessionBinder sessionBinder, int i) throws RemoteException {
        // Each PlayerMediaItem becomes a Bundle via toBundle(true), in list order, and the whole
        // list is sent as one BundleListBinder along with the controller stub of the
        // RemoteController in first.
        RemoteController remoteController = (RemoteController) this.first;
        List list = (List) this.second;
        ControllerStub controllerStub = remoteController.controllerStub;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < list.size(); i2++) {
            builder.add(((PlayerMediaItem) list.get(i2)).toBundle(true));
        }
        BundleListBinder bundleListBinder = new BundleListBinder(builder.build());
        // The caller's int and then intArg are passed in that order; a RemoteException from the
        // binder propagates to the caller.
        sessionBinder.addMediaItems(controllerStub, i, this.intArg, bundleListBinder);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Forwards the stored Uploader, TransportContext and intArg unchanged and returns the
        // result as the critical section's value.
        return Uploader.f((Uploader) this.first, (TransportContext) this.second, this.intArg);
    }

    @Override
    public void invoke(Object obj) {
        int i = this.switchId;
        Object obj2 = this.second;
        Object obj3 = this.first;
        int i2 = this.intArg;
        switch (i) {
            case 0:
                // Case 0 hands the stored event time, media item and intArg to
                // AnalyticsCollector.o together with the listener being notified.
                AnalyticsCollector.o((AnalyticsListener.EventTime) obj3, (MediaItem) obj2, i2, (AnalyticsListener) obj);
                return;
            case 1:
                Descriptor descriptor = (Descriptor) obj;
                descriptor.onMediaItemTransition((EventTimeInfo) obj3, (PlayerMediaItem) obj2, i2);
                return;
            case 2:
                MediaPositionInfo oldPosition = (MediaPositionInfo) obj3;
                MediaPositionInfo newPosition = (MediaPositionInfo) obj2;
                PlayerListener playerListener = (PlayerListener) obj;
                // Both the one-argument and the three-argument callbacks run, the one-argument
                // form first, so a listener overriding either form is notified.
                playerListener.onPositionDiscontinuity(i2);
                playerListener.onPositionDiscontinuity(oldPosition, newPosition, i2);
                return;
            default:
                PlayerEventListener playerEventListener = (PlayerEventListener) obj;
                // getClass() throws NullPointerException for a null listener before the callback
                // is attempted.
                playerEventListener.getClass();
                playerEventListener.onDiscontinuity((PlayerPositionInfo) obj3, (PlayerPositionInfo) obj2, i2);
                return;
        }
    }

    public CallbackTask(Object obj, int i, Object obj2, int i2) {
        this.switchId = i2;
        this.first = obj;
        this.intArg = i;
        this.second = obj2;
    }

    /**
     * Like the other two constructors, this one differs only in parameter order; switchId always
     * comes last.
     */
    public CallbackTask(Object obj, Object obj2, int i, int i2) {
        this.switchId = i2;
        this.first = obj;
        this.second = obj2;
        this.intArg = i;
    }
}
