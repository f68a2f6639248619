/*
 * Abstract form field built from a set of child fields. a() wraps this field's payload in a
 * one-entry JSON map keyed by d(), and e() returns the child set. collectPayload builds one
 * payload with an entry for each child, put under the child's d() and taken from the child's
 * b(complete).
 */
package unnamed;

import com.urbanairship.android.layout.reporting.ThomasFormField$Type;
import com.urbanairship.json.JsonValue;

import java.util.Set;

import kotlin.Pair;

public abstract class CompositeFormField extends com.urbanairship.android.layout.reporting.c implements ButtonReportingData {

    public final Set fields;

    public CompositeFormField(ThomasFormField$Type type, Set set) {
        super(type);
        this.fields = set;
    }

    @Override // com.urbanairship.android.layout.reporting.c
    public final JsonValue a() {
        JsonValue jsonValueF = JsonValue.F(CoroutinesRoomHelper.mapOfPairs(new Pair[] {new Pair(d(), b(true))}));
        jsonValueF.getClass();
        return jsonValueF;
    }

    @Override // com.urbanairship.android.layout.reporting.c
    public abstract ReportPayload b(boolean z);

    @Override // com.urbanairship.android.layout.reporting.c
    public final Object e() {
        return this.fields;
    }

    public final ReportPayload collectPayload(boolean complete) {
        ReportPayloadBuilder builder = ReportPayload.newBuilder();
        // fields is a raw Set, so this cast is unchecked; a non-field element fails here with
        // ClassCastException.
        for (com.urbanairship.android.layout.reporting.c field : (Set<com.urbanairship.android.layout.reporting.c>) this.fields) {
            String key = field.d();
            builder.put(field.b(complete), key);
        }
        return builder.build();
    }
}
