/*
 * Wraps a single PathRule with value semantics: equals compares the wrapped paths with i65.a,
 * hashCode delegates to path, and toString shows it.
 */
package unnamed;

public final class VarRule implements PathRule {
    public final PathRule path;

    public VarRule(PathRule path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VarRule)) {
            return false;
        }
        return i65.a(path, ((VarRule) obj).path);
    }

    @Override
    public final int hashCode() {
        // A null path makes this throw NullPointerException.
        return path.hashCode();
    }

    @Override
    public final String toString() {
        return "VarRule(path=" + path + ')';
    }
}
