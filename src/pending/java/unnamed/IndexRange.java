/*
 * An iterable view over part of a wu9 owner that starts at start and remembers the owner's version
 * when it was made. iterator first checks that owner.h still equals expectedVersion and calls
 * yu9.g() if it does not. It then calls owner.f(start) and returns a bd4 over the positions that
 * follow start.
 */
package unnamed;

import java.util.Iterator;

public final class IndexRange implements gl1, Iterable, um5 {
    public final wu9 owner;
    public final int start;
    public final int expectedVersion;

    public IndexRange(wu9 owner, int start, int expectedVersion) {
        this.owner = owner;
        this.start = start;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IndexRange) && ((IndexRange) obj).start == this.start && ((IndexRange) obj).expectedVersion == this.expectedVersion && ((IndexRange) obj).owner == this.owner;
    }

    @Override
    public int hashCode() {
        // expectedVersion is left out of the hash, so two objects that are equal still hash the
        // same, since owner and start match.
        return (31 * this.owner.hashCode()) + this.start;
    }

    @Override
    public Iterator iterator() {
        if (this.owner.h != this.expectedVersion) {
            yu9.g();
        }
        wu9 owner = this.owner;
        int i = this.start;
        owner.f(i);
        // The bd4 gets start + 1 and start + yu9.a(start, owner.a); for example, start 4 with
        // yu9.a returning 3 passes 5 and 7.
        return new bd4(owner, i + 1, i + yu9.a(i, owner.a));
    }
}
