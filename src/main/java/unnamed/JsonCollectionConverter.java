/*
 * Converts org.json trees into plain Java collections. toList and toMap call each other
 * recursively, turning every nested JSONObject into a HashMap and every nested JSONArray into an
 * ArrayList. Every other value, including JSONObject.NULL, is copied across unchanged, so the
 * result mirrors the input's nesting at any depth.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCollectionConverter {
    /**
     * Visits indexes 0 to length-1, so the list keeps the array's order, and an empty array yields
     * an empty list. A JSONException from get is declared here rather than caught.
     */
    public static ArrayList toList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object obj = jSONArray.get(i);
            if (obj instanceof JSONObject) {
                arrayList.add(toMap((JSONObject) obj));
            } else if (obj instanceof JSONArray) {
                arrayList.add(toList((JSONArray) obj));
            } else {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Key order in the result follows HashMap, not the source object. Any failure, including a
     * checked JSONException from get, is rethrown unchanged, so the method needs no throws clause.
     */
    public static HashMap toMap(JSONObject jSONObject) {
        try {
            HashMap map = new HashMap();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Object obj = jSONObject.get(next);
                if (obj instanceof JSONObject) {
                    map.put(next, toMap((JSONObject) obj));
                } else if (obj instanceof JSONArray) {
                    map.put(next, toList((JSONArray) obj));
                } else {
                    map.put(next, obj);
                }
            }
            return map;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never reached. It only lets the compiler
            // see that the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable as is, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
