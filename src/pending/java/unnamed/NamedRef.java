/*
 * Base for references identified by a non-null parent and a name, with modifier bits kept
 * alongside. childName derives a type name by appending an index to the name, and toString joins
 * parent and name with a dot.
 */
package unnamed;

public abstract class NamedRef {
    public final Owner parent;
    public final String name;
    public final int modifiers;

    static {
        // The instance is discarded; only its construction matters.
        new Defaults5(0);
    }

    public NamedRef(Owner parent, String name, int modifiers) {
        // Calling getClass forces a NullPointerException on a null parent before any field is set.
        parent.getClass();
        this.parent = parent;
        this.name = name;
        this.modifiers = modifiers;
    }

    public final TypeName childName(int idx) {
        // Example: name "T" with index 2 builds the type name from "T2".
        return TypeName.of(this.name + idx);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.parent);
        sb.append('.');
        return ArgsStringHelper.appendAndClose(sb, this.name, 'N');
    }
}
