/*
 * Checks that ids and names have the same length and keeps the names as a set in array order; a
 * length mismatch fails construction.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * Pairs field ids with their names for a descriptor.
 */
public final class FieldNameTable
{

    public final FieldDescriptor                descriptor;
    public final int[]                          ids;
    public final                                String[] names;
    public final Set                            nameSet;

    public FieldNameTable(FieldDescriptor descriptor, int[] ids, String[] names)
    {
        descriptor.getClass();
        ids.getClass();
        names.getClass();
        this.descriptor = descriptor;
        this.ids = ids;
        this.names = names;

        // Mismatched lengths go to ThrowHelpers.throwIllegalStateMessage with "Check failed.", and
        // throw null follows it.
        if (ids.length == names.length)
        {
            byte isEmpty;
            if (names.length == 0)
            {
                isEmpty = 1;
            }
            else
            {
                isEmpty = 0;
            }

            Set set;
            if (isEmpty != 0)
            {
                // No names share EmptySet. Otherwise LinkedHashSet keeps first-seen order and
                // drops repeats, e.g. names [a, b, a] give {a, b} while ids keeps three entries.
                set = EmptySet.a;
            }
            else
            {
                set = new LinkedHashSet(Arrays.asList(names));
            }

            this.nameSet = set;
        }
        else
        {
            String message = "Check failed.";
            ThrowHelpers.throwIllegalStateMessage(message);
            throw null;
        }
    }
}
