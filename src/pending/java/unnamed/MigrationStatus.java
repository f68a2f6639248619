/*
 * Immutable pair of a qualifier and a warning-only flag, with value equality, a matching hash and
 * a readable form. copy$default builds a changed copy.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class MigrationStatus {
    public final Object qualifier;
    public final boolean isForWarningOnly;

    public MigrationStatus(Object qualifier, boolean isForWarningOnly) {
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    /**
     * Bits in i choose what to keep: bit 1 keeps the original qualifier and bit 2 keeps the
     * original flag. For example, i = 1 keeps the qualifier and takes z, while i = 3 copies both.
     * getClass throws when original is null, even if i is 0.
     */
    public static MigrationStatus copy$default(MigrationStatus original, NullabilityQualifier nullabilityQualifier, boolean z, int i) {
        Object qualifier = (i & 1) != 0 ? original.qualifier : nullabilityQualifier;
        boolean isForWarningOnly = (i & 2) != 0 ? original.isForWarningOnly : z;
        original.getClass();
        return new MigrationStatus(qualifier, isForWarningOnly);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationStatus)) {
            return false;
        }
        MigrationStatus migrationStatus = (MigrationStatus) obj;
        if (!i65.a(this.qualifier, migrationStatus.qualifier)) {
            return false;
        }
        return this.isForWarningOnly == migrationStatus.isForWarningOnly;
    }

    @Override
    public final int hashCode() {
        Object obj = this.qualifier;
        // A null qualifier hashes as 0, so a null qualifier with true gives
        // Boolean.hashCode(true), which is 1231.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        return Boolean.hashCode(this.isForWarningOnly) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WithMigrationStatus(qualifier=");
        sb.append(this.qualifier);
        sb.append(", isForWarningOnly=");
        return ArgsStringHelper.appendAndClose(sb, this.isForWarningOnly, ')');
    }
}
