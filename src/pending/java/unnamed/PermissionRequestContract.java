/*
 * Builds the permission-request intent for an array of permission names and turns its result into
 * name-to-granted data. getSynchronousResult answers before launch: an empty array or an
 * all-granted array yields a TypedWrapper, while any ungranted permission yields null. parseResult
 * pairs each name with its grant outcome by position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PermissionRequestContract extends ResultContract {
    public static final Companion Companion = new Companion(0);

    @Override
    public final Intent createIntent(Context context, Object obj) {
        String[] input = (String[]) obj;
        // Names travel in the PERMISSIONS extra, the same key parseResult reads back.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        return putExtra;
    }

    @Override
    public final TypedWrapper getSynchronousResult(Context context, Object obj) {
        String[] input = (String[]) obj;
        // An empty request needs no check, so a result is produced immediately.
        if (input.length == 0) {
            return new TypedWrapper((Serializable) kotlin.collections.b.c(), 2);
        }
        for (String str : input) {
            // A nonzero check result means this permission is not yet granted, and one such
            // permission is enough to return null.
            if (ContextPermissions.checkSelfPermission(context, str) != 0) {
                return null;
            }
        }
        // Capacity comes from mapCapacity for the array length, but is never below 16.
        int d = MapCapacityKt.mapCapacity(input.length);
        if (d < 16) {
            d = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(d);
        for (String item : input) {
            // The LinkedHashMap keeps input order, and a repeated name collapses to one entry
            // mapped to true.
            linkedHashMap.put(item, Boolean.TRUE);
        }
        return new TypedWrapper((Serializable) linkedHashMap, 2);
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, a missing intent or a missing extra falls back
        // to kotlin.collections.b.c().
        if (i != -1) {
            return kotlin.collections.b.c();
        }
        if (intent == null) {
            return kotlin.collections.b.c();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return kotlin.collections.b.c();
        }
        ArrayList positionBasedToList = new ArrayList(intArrayExtra.length);
        for (int i2 : intArrayExtra) {
            // Grant result 0 is PackageManager.PERMISSION_GRANTED, so results [0, -1] become
            // [true, false], aligned by position with the names.
            positionBasedToList.add(Boolean.valueOf(i2 == 0));
        }
        return kotlin.collections.b.l(kotlin.collections.a.A0(ArraysUtil.asList(stringArrayExtra), positionBasedToList));
    }

    /**
     * Stateless companion; its int constructor ignores the argument.
     */
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
