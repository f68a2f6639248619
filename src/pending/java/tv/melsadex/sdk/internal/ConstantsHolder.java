/*
 * Holds one shared default ResultItem built from ResultListener.DEFAULT_PRIMARY, plus five empty
 * nested classes, of which EmptyDerived extends EmptyBase.
 */
package tv.melsadex.sdk.internal;

import unnamed.ResultItem;
import unnamed.ResultListener;

public abstract class ConstantsHolder {
    public static final ResultItem defaultConfig = new ResultItem(ResultListener.DEFAULT_PRIMARY);

    public static class EmptyDefault {
    }

    public static class EmptyBase {
    }

    public static class EmptyHolder {
    }

    public static class EmptyDerived extends EmptyBase {
    }

    public static class EmptyMarker {
    }
}
