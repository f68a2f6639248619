/*
 * Wraps a HashMap of string keys to JsonValue entries, offering lookups that return null, a
 * fallback value or throw, and JSON output through org.json's JSONStringer. toString and
 * toJsonString both go through writeJson, which can emit keys in sorted order for repeatable
 * output. Equality and hashing are those of the inner map, and a JsonMap also compares equal to a
 * JsonValue whose p() map matches.
 */
package unnamed;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public final class JsonMap implements Iterable, ButtonReportingData {
    /**
     * Shared instance built from null, so it holds its own empty map.
     */
    public static final JsonMap EMPTY = new JsonMap(null);
    public final HashMap map;

    /**
     * Copies the given map, so later puts or removes on the caller's map are not seen here; null
     * gives an empty map.
     */
    public JsonMap(HashMap hashMap) {
        if (hashMap == null) {
            this.map = new HashMap();
        } else {
            this.map = new HashMap(hashMap);
        }
    }

    public static JsonMapBuilder newBuilder() {
        return new JsonMapBuilder(0);
    }

    @Override // unnamed.ButtonReportingData
    public final JsonValue toJsonValue() {
        return JsonValue.F(this);
    }

    public final JsonValue getValue(String str) {
        return (JsonValue) this.map.get(str);
    }

    /**
     * Returns a new HashMap on each call, so changing it does not affect this object.
     */
    public final HashMap copyMap() {
        return new HashMap(this.map);
    }

    /**
     * Like getValue, but a missing key yields JsonValue.b instead of null.
     */
    public final JsonValue opt(String str) {
        JsonValue value = getValue(str);
        if (value == null) {
            return JsonValue.b;
        }
        return value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JsonMap) {
            return this.map.equals(((JsonMap) obj).map);
        }
        if (obj instanceof JsonValue) {
            return this.map.equals(((JsonValue) obj).p().map);
        }
        return false;
    }

    /**
     * A missing key throws JsonException through sneakyThrow, so this checked exception reaches
     * callers although the method declares none.
     */
    public final JsonValue require(String str) {
        JsonValue value = getValue(str);
        if (value != null) {
            return value;
        }
        throw sneakyThrow(new JsonException("Expected value for key: " + str, 0));
    }

    public final String toJsonString(Boolean bool) {
        try {
            JSONStringer jSONStringer = new JSONStringer();
            writeJson(jSONStringer, bool);
            return jSONStringer.toString();
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            UALog.e(e, "JsonMap - Failed to create JSON String.");
            return "";
        }
    }

    public final void writeJson(JSONStringer jSONStringer, Boolean bool) throws JSONException {
        jSONStringer.object();
        Collection collection = this.map.entrySet();
        boolean booleanValue = bool.booleanValue();
        // With the flag true, entries are copied and sorted with EntryComparator(1) so the key
        // order is repeatable; otherwise the unspecified HashMap iteration order is used.
        if (booleanValue) {
            ArrayList arrayList = new ArrayList(this.map.entrySet());
            Collections.sort(arrayList, new EntryComparator(1));
            collection = arrayList;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The same flag is passed on with each value.
            jSONStringer.key((String) entry.getKey());
            ((JsonValue) entry.getValue()).G(jSONStringer, bool);
        }
        jSONStringer.endObject();
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.map.entrySet().iterator();
    }

    /**
     * Uses unsorted output, so two equal maps can print their keys in different orders.
     */
    public final String toString() {
        return toJsonString(Boolean.FALSE);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
