/*
 * Activity-result contract whose input must already be an Intent: createIntent returns that same
 * Intent unchanged, and parseResult wraps the result code and returned Intent in an
 * ActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class PassThroughIntentContract extends ResultContract {
    public static final class ConstructorMarker {
        public ConstructorMarker(int i) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    static {
        new ConstructorMarker(0);
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        Intent intent = (Intent) obj;
        // getClass fails fast on a null input.
        intent.getClass();
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
