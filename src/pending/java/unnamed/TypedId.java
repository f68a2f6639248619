/*
 * Value type for an identifier made of namespace, value and type strings, equal only when all
 * three match.
 */
package unnamed;

public final class TypedId {
    public final String namespace;
    public final String type;
    public final String value;

    public TypedId(String namespace, String value, String type) {
        this.namespace = namespace;
        this.value = value;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Calls equals on this object's own fields, so a null namespace, value or type here throws
        // NullPointerException, as a null namespace or type does in hashCode.
        if ((obj instanceof TypedId) && this.namespace.equals(((TypedId) obj).namespace) && this.value.equals(((TypedId) obj).value) && this.type.equals(((TypedId) obj).type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the namespace hash and value through HashCombiner.hashString with multiplier 31,
        // then adds the type's hash.
        return this.type.hashCode() + HashCombiner.hashString(this.namespace.hashCode() * 31, 31, this.value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ID(namespace=");
        sb.append(this.namespace);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", type=");
        return ArgsStringHelper.appendAndClose(sb, this.type, ')');
    }
}
