/*
 * Captures a relationship validation result so it can be delivered later, on whichever thread runs
 * this Runnable.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationRunnable implements Runnable {
    public final MainThreadHandlerHolder callbackWrapper;

    public final int relation;
    public final Uri requestedOrigin;
    public final boolean result;
    public final Bundle extras;

    public RelationshipValidationRunnable(
            MainThreadHandlerHolder callbackWrapper,
            int relation,
            Uri requestedOrigin,
            boolean result,
            Bundle extras) {
        this.callbackWrapper = callbackWrapper;
        this.relation = relation;
        this.requestedOrigin = requestedOrigin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Forwards the captured relation, origin, result and extras unchanged to the parent held
        // by callbackWrapper.
        callbackWrapper.parent.onRelationshipValidationResult(
                this.relation, this.requestedOrigin, this.result, this.extras);
    }
}
