/*
 * Wraps an input connection so that rich content committed by a keyboard is offered first to a
 * delegate, and reaches the wrapped connection only when the delegate declines it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CallbackAdapter delegate;

    public ContentCommitConnection(InputConnection connection, CallbackAdapter delegate) {
        super(connection, false);
        this.delegate = delegate;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle bundle) {
        // For a null info, or below API level 25, the delegate receives null rather than a wrapped
        // holder.
        PlayerHolder contentInfo = info != null && Build.VERSION.SDK_INT >= 25 ? new PlayerHolder(new ContentInfoWrapper(info), 6) : null;
        if (delegate.commitContent(contentInfo, flags, bundle)) {
            return true;
        }
        return super.commitContent(info, flags, bundle);
    }
}
