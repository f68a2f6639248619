/*
 * Contact operation of the identify type carrying one identifier string, which is also wrapped as
 * a JSON value for the base class. Equality, hashing and toString use only that identifier, so two
 * operations with equal identifiers act as the same key in hashed collections. toString begins
 * with "Identify(identifier=".
 */
package unnamed;

import com.urbanairship.contacts.ContactOperation$Type;
import com.urbanairship.json.JsonValue;

public final class IdentifyOperation extends ContactOperationBase {
    public final String identifier;

    public IdentifyOperation(String str) {
        super(ContactOperation$Type.IDENTIFY, JsonValue.F(str));
        this.identifier = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifyOperation)) {
            return false;
        }
        IdentifyOperation identifyOperation = (IdentifyOperation) obj;
        if (!Equality.areEqual(this.identifier, identifyOperation.identifier)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.identifier.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Identify(identifier=");
        return ArgsStringHelper.append(sb, this.identifier, ')');
    }
}
