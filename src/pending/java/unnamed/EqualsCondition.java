/*
 * Matches a JSON value against one stored expected value. matches uses plain JsonValue equality,
 * or equalsIgnoreCase when its flag is set, and equalsIgnoreCase recurses through nested values.
 * toJson writes the condition as a single-key map under "equals". equals and hashCode depend only
 * on the stored value, so two conditions with the same expected value are interchangeable.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class EqualsCondition extends JsonValueMatcher {
    public final JsonValue value;

    static {
        new EqualsConditionCompanion(0);
    }

    public EqualsCondition(JsonValue jsonValue) {
        this.value = jsonValue;
    }

    // Compares recursively, ignoring case for strings in lists and maps.
    public static boolean equalsIgnoreCase(JsonValue jsonValue, JsonValue jsonValue2) {
        // z stays false unless the map loop runs out of entries, so every early break reports a
        // mismatch.
        boolean z = false;
        // Example: "Yes" and "yES" match here. Case is ignored only when both sides are strings,
        // so a string compared with a number falls through to exact equals.
        if ((jsonValue.a instanceof String) && (jsonValue2.a instanceof String)) {
            return jsonValue.q().equalsIgnoreCase(jsonValue2.q());
        }
        if ((jsonValue.a instanceof wg5) && (jsonValue2.a instanceof wg5)) {
            wg5 list = jsonValue.o();
            list.getClass();
            List items = list.a;
            wg5 otherList = jsonValue2.o();
            otherList.getClass();
            // Size is checked first so the index loop can read the same position in both without
            // going out of range.
            if (items.size() != otherList.a.size()) {
                return false;
            }
            int size = items.size();
            int i = 0;
            while (i < size) {
                JsonValue item = list.b(i);
                item.getClass();
                JsonValue otherItem = otherList.b(i);
                otherItem.getClass();
                if (!equalsIgnoreCase(item, otherItem)) {
                    return false;
                }
                i++;
            }
            return true;
        } else if (!(jsonValue.a instanceof ph5) || !(jsonValue2.a instanceof ph5)) {
            return jsonValue.equals(jsonValue2);
        } else {
            ph5 map = jsonValue.p();
            map.getClass();
            ph5 otherMap = jsonValue2.p();
            otherMap.getClass();
            // Equal sizes, plus every key of the first being found in the second, make the key
            // sets identical. Keys are looked up exactly, and only the values are compared
            // ignoring case.
            if (map.a.size() == otherMap.a.size()) {
                Iterator it = map.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    entry.getClass();
                    String str = (String) entry.getKey();
                    JsonValue jsonValue3 = (JsonValue) entry.getValue();
                    JsonValue otherEntry = otherMap.b(str);
                    if (otherEntry == null) {
                        break;
                    }
                    jsonValue3.getClass();
                    if (!equalsIgnoreCase(jsonValue3, otherEntry)) {
                        break;
                    }
                }
            }
            return z;
        }
    }

    @Override
    public final JsonValue toJson() {
        JsonValue json = JsonValue.F(MapFactory.mapOf(new Pair("equals", this.value)));
        json.getClass();
        return json;
    }

    @Override
    public final boolean matches(JsonValue jsonValue, boolean z) {
        jsonValue.getClass();
        JsonValue jsonValue2 = this.value;
        return z ? equalsIgnoreCase(jsonValue, jsonValue2) : jsonValue.equals(jsonValue2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !EqualsCondition.class.equals(obj.getClass())) {
            return false;
        }
        return ObjectEquality.areEqual(this.value, ((EqualsCondition) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
