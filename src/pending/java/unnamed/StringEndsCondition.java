/*
 * JSON value predicate that matches when a value ends with the stored suffix, with case optionally
 * ignored. It serializes as an object with one string_ends key. It equals only instances of
 * exactly the same class that hold an equal value.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;

public final class StringEndsCondition extends ValueMatcherBase {
    public final JsonValue value;

    static {
        new StringEndsConditionCompanion(0);
    }

    public StringEndsCondition(JsonValue value) {
        this.value = value;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonValue json = JsonValue.F(CoroutinesRoomHelper.mapOf(new Pair("string_ends", this.value)));
        return json;
    }

    @Override
    public boolean apply(JsonValue value, boolean ignoreCase) {
        String text = value.m();
        // A null from either side makes the condition false instead of throwing.
        if (text == null) {
            return false;
        } else {
            String suffix = this.value.m();
            if (suffix == null) {
                return false;
            } else {
                return StringCompare.endsWith(text, suffix, ignoreCase);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Class otherClass;
            if (other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            // Compares exact classes, so an instance of a subclass never equals this one.
            if (StringEndsCondition.class.equals(otherClass)) {
                StringEndsCondition condition = (StringEndsCondition) other;
                return RuntimeChecks.areEqual(this.value, condition.value);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes only value, which matches equals comparing only value.
        return this.value.hashCode();
    }
}
