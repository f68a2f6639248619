/*
 * Matches JSON values that are numbers within optional inclusive bounds; a null bound is simply
 * not checked. equals and hashCode compare both bounds, and toJsonValue writes them under at_least
 * and at_most.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

public final class NumberRange extends JsonMatcher {
    public final Double minimum;
    public final Double maximum;

    public NumberRange(Double d, Double d2) {
        this.minimum = d;
        this.maximum = d2;
    }

    @Override // unnamed.JsonMatcher
    public boolean apply(JsonValue jsonValue, boolean z) {
        Double d = this.minimum;
        // When a minimum is set, a non-number fails outright; otherwise the value read by e(0.0d)
        // must not be below the minimum.
        if (d != null && (!(jsonValue.a instanceof Number) || jsonValue.e(0.0d) < d)) {
            return false;
        }
        Double d2 = this.maximum;
        // The bounds are inclusive: with a maximum of 10, the value 10 passes and 10.5 fails. With
        // both bounds null, any value matches, numeric or not. The boolean argument is not used.
        return d2 == null || (jsonValue.a instanceof Number && !(jsonValue.e(0.0d) > d2));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NumberRange numberRange = (NumberRange) o;
        Double d = this.minimum;
        if (d == null ? numberRange.minimum != null : !d.equals(numberRange.minimum)) {
            return false;
        }
        Double d2 = this.maximum;
        return d2 != null ? d2.equals(numberRange.maximum) : numberRange.maximum == null;
    }

    @Override
    public int hashCode() {
        Double d = this.minimum;
        // Computes 31 * hash(minimum) + hash(maximum), counting a null bound as 0, so it agrees
        // with equals.
        int hash = (d != null ? d.hashCode() : 0) * 31;
        Double d2 = this.maximum;
        return hash + (d2 != null ? d2.hashCode() : 0);
    }

    @Override // unnamed.JsonMatcher
    public JsonValue toJsonValue() {
        JsonMapBuilder builder = JsonMap.newBuilder();
        builder.putObject(this.minimum, "at_least");
        builder.putObject(this.maximum, "at_most");
        return JsonValue.F(builder.build());
    }
}
