/*
 * Type node identified only by an integer id: parameters with the same id are equal and hash
 * alike, and id 3 prints as TypeParameter(id=3).
 */
package unnamed;

public final class TypeParameter extends TypeNode {

    public final int id;

    public TypeParameter(int i) {
        super(0);
        this.id = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeParameter)) {
            return false;
        }
        return this.id == ((TypeParameter) other).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "TypeParameter(id=" + this.id + ')';
    }
}
