/*
 * Maps each paging LoadType ordinal to a case number: REFRESH 1, PREPEND 2, APPEND 3; any other
 * slot stays 0.
 */
package unnamed;

import androidx.paging.LoadType;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        int[] iArr = new int[LoadType.values().length];
        // Guarded separately so that a missing enum constant leaves just its own slot at 0.
        try {
            iArr[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LoadType.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$androidx$paging$LoadType = iArr;
    }
}
