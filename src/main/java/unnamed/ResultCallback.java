/*
 * Callback contract that receives a disposable handle on success, a completion signal, or an
 * error.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface ResultCallback {
    void onSuccess(DisposableHandle disposableHandle);

    void onComplete();

    void onError(Throwable th);
}
