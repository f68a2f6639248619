/*
 * Guava Predicate whose test depends on kind. Kind 0 accepts top-level ClassPath classes, kind 1
 * map entries with a non-null key, and kind 2 non-null strings. Kind 3 accepts strings that
 * HttpDataSource.a accepts, and any other kind accepts Class objects that are interfaces.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

public final class SwitchPredicate implements Predicate {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object input) {
        // The input must have the type the kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ClassPath.ClassInfo) input).isTopLevel();
            case 1:
                if (((Map.Entry) input).getKey() != null) {
                    return true;
                }
                return false;
            case 2:
                if ((String) input != null) {
                    return true;
                }
                return false;
            case 3:
                return HttpDataSource.a((String) input);
            default:
                return ((Class) input).isInterface();
        }
    }
}
