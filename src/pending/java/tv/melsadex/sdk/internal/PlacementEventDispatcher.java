/*
 * Turns a placement event's JSON payload into a map and passes it, together with the placement and
 * the event name tied to the event type, to the app's events delegate. jsonToMap copies the
 * top-level values. A switch on the type then builds the final map: the no-fill, timeout and error
 * types create a "reason" pair alongside the payload map, FILL creates an "isFillEvent" pair, a
 * height change keeps only the height, and the remaining types pass the payload map as is. The map
 * is always built first; nothing is delivered when the type has no event name or no delegate is
 * given.
 */
package tv.melsadex.sdk.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement;
import tv.melsadex.sdk.loader.AdLoaderError;

import unnamed.MapCapacityKt;
import unnamed.StringIsBlankUtils;

public abstract class PlacementEventDispatcher {

    /**
     * Returns null for a null input. Otherwise it returns a LinkedHashMap in the JSONObject's key
     * iteration order. Explicit JSON nulls are kept, because opt returns the JSONObject.NULL
     * sentinel for them rather than Java null.
     */
    public static final LinkedHashMap<String, Object> jsonToMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String str = keys.next();
            Object opt = json.opt(str);
            if (opt != null) {
                linkedHashMap.put(str, opt);
            }
        }
        return linkedHashMap;
    }

    public static void dispatchPlacementEvent(PlacementEventType type, MelsadexAdPlacement placement, MelsadexAdPlacementEventsDelegate delegate, JSONObject json) {
        Map jsonToMap;
        switch (type) {
            case NO_FILL: {
                Map jsonToMap3 = jsonToMap(json);
                // A null payload is replaced by the result of b.c() before the reason pair is
                // built, with AdLoaderError's NOT_FILLED value as the reason.
                Map baseMap = jsonToMap3 == null ? kotlin.collections.b.c() : jsonToMap3;
                String notFilled = AdLoaderError.INSTANCE.getNOT_FILLED();
                jsonToMap = kotlin.collections.b.i(baseMap, new Pair<>("reason", notFilled));
                break;
            }
            case TIMEOUT: {
                Map jsonToMap1 = jsonToMap(json);
                Map baseMap = jsonToMap1 == null ? kotlin.collections.b.c() : jsonToMap1;
                // This case is built the same way as no-fill, but the reason is AdLoaderError's
                // TIMEOUT value.
                String timeout = AdLoaderError.INSTANCE.getTIMEOUT();
                jsonToMap = kotlin.collections.b.i(baseMap, new Pair<>("reason", timeout));
                break;
            }
            case ERROR: {
                // The reason comes from the payload's "message" string. If the payload is null, or
                // the message is missing or blank, the reason is "Unknown error". For example,
                // {"message":"  "} gives "Unknown error", and {"message":"bad slot"} gives "bad
                // slot".
                String str2 = "Unknown error";
                if (json != null) {
                    String optString = json.optString("message");
                    if (optString != null) {
                        if (StringIsBlankUtils.isBlank(optString)) {
                            optString = null;
                        }
                        str2 = optString != null ? optString : "Unknown error";
                    }
                }
                Map jsonToMap4 = jsonToMap(json);
                jsonToMap = kotlin.collections.b.i(jsonToMap4 == null ? kotlin.collections.b.c() : jsonToMap4,
                        new Pair<>("reason", str2));
                break;
            }
            case FILL: {
                Map jsonToMap2 = jsonToMap(json);
                Map baseMap = jsonToMap2 == null ? kotlin.collections.b.c() : jsonToMap2;
                // Boolean.TRUE marks this payload as a fill event under the key "isFillEvent".
                jsonToMap = kotlin.collections.b.i(baseMap, new Pair<>("isFillEvent", Boolean.TRUE));
                break;
            }
            case HEIGHT_CHANGED:
                jsonToMap = null;
                if (json != null) {
                    // Only the height is forwarded. optInt yields 0 when "height" is missing or
                    // not numeric, so {} reports a height of 0, and a null payload yields a null
                    // map.
                    jsonToMap = MapCapacityKt.mapOf(new Pair<>("height", Integer.valueOf(json.optInt("height"))));
                }
                break;
            default:
                // Any other type forwards the plain payload map, which is null when the payload is
                // null.
                jsonToMap = jsonToMap(json);
                break;
        }
        MelsadexAdPlacementEventName placementEvent = type.eventName;
        // Event types without a public event name are dropped here, even after their map has been
        // built.
        if (placementEvent == null || delegate == null) {
            return;
        }
        delegate.onPlacementEvent(placement, placementEvent, jsonToMap);
    }
}
