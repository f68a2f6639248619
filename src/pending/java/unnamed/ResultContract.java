/*
 * Base class for contracts that build an intent from an input and turn the returned code and
 * intent into a result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object obj);

    public abstract Object parseResult(int i, Intent intent);

    /**
     * This default returns null for every input; subclasses may override it.
     */
    public ImmediateResult getSynchronousResult(Context context, Object obj) {
        return null;
    }
}
