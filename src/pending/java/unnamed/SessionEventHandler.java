/*
 * Android Handler with two modes fixed by its constructor. In DRM mode it runs provisioning or key
 * requests through the session holder's callback on its looper. A failing callback can be retried
 * with a growing delay, and the request is then paired with its result or exception and posted to
 * the holder's response handler. In controller mode it turns legacy media session message codes
 * into MediaControllerCallback calls. flag is shared by both modes: in DRM mode, once set, it
 * stops retries and responses; in controller mode it must be true before anything is delivered.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource$CleartextNotPermittedException;
import androidx.media3.exoplayer.drm.DefaultDrmSession$UnexpectedDrmSessionException;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.upstream.Loader$UnexpectedLoaderException;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.PlaybackStateCompat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class SessionEventHandler extends Handler {
    public final int kind;
    /**
     * The DRM path reads flag only inside synchronized(this), so code setting it from another
     * thread must synchronize on this handler for the check to hold.
     */
    public boolean flag;
    public final Object owner;

    /**
     * DRM mode: owner is the session holder that supplies the callback, uuid, error policy and
     * response handler.
     */
    public SessionEventHandler(DrmSessionHolder drmSessionHolder, Looper looper) {
        super(looper);
        kind = 0;
        owner = drmSessionHolder;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = kind;
        Object obj = owner;
        switch (i) {
            case 0:
                // message.obj carries a RequestTask holding the request, a retry permission, an
                // error count and a timestamp.
                RequestTask task = (RequestTask) message.obj;
                Object response;
                try {
                    int what = message.what;
                    // what 1 is a provisioning request and what 2 a key request. Any other code
                    // throws here, and the generic catch below logs it and turns it into an error
                    // response.
                    if (what != 1) {
                        if (what != 2) {
                            throw new RuntimeException();
                        }
                        response = ((DrmSessionHolder) obj).callback.executeKeyRequest(((DrmSessionHolder) obj).uuid, (KeyRequestData) task.request);
                    } else {
                        response = ((DrmSessionHolder) obj).callback.executeProvisionRequest(((DrmSessionHolder) obj).uuid, (DrmRequestData) task.request);
                    }
                } catch (MediaDrmCallbackException e) {
                    // Only callback failures can be retried, and only when the task allows it.
                    RequestTask failedTask = (RequestTask) message.obj;
                    if (failedTask.allowRetry) {
                        // The count is stored on the task itself, and the retry message carries
                        // that same task, so the count persists across attempts.
                        int errorCount = failedTask.errorCount + 1;
                        failedTask.errorCount = errorCount;
                        ((DrmSessionHolder) obj).errorPolicy.getClass();
                        // Retrying is considered only while the incremented count is at most 3. A
                        // task starting at 0 is retried after its first three failures, and its
                        // fourth failure becomes the response.
                        if (errorCount <= 3) {
                            Object loadCounter = LoadRecord.counter;
                            SystemClock.elapsedRealtime();
                            SystemClock.elapsedRealtime();
                            // An IOException cause is used directly. Any other cause, including
                            // null, is wrapped, so the delay rule always starts from a non-null
                            // Throwable.
                            Throwable cause = e.getCause() instanceof IOException ? (IOException) e.getCause() : new DefaultDrmSession$UnexpectedDrmSessionException(e.getCause());
                            RetryPolicy errorPolicy = ((DrmSessionHolder) obj).errorPolicy;
                            int attempts = failedTask.errorCount;
                            errorPolicy.getClass();
                            long delayMs;
                            computeDelay:
                            {
                                // Parser, file-not-found, cleartext-not-permitted and
                                // unexpected-loader errors go straight to the no-retry value.
                                if (!(cause instanceof ParserException) && !(cause instanceof FileNotFoundException)
                                        && !(cause instanceof HttpDataSource$CleartextNotPermittedException)
                                        && !(cause instanceof Loader$UnexpectedLoaderException)) {
                                    // walk the cause chain; a read-position error is not retried
                                    while (true) {
                                        if (cause == null) {
                                            // When the cause chain ends without a reason-2008
                                            // DataSourceException, the delay is 1000 ms per
                                            // earlier attempt, capped at 5000 ms. Attempt 1
                                            // retries at once, attempt 2 after 1000 ms and attempt
                                            // 3 after 2000 ms.
                                            delayMs = Math.min((attempts - 1) * 1000, 5000);
                                            break computeDelay;
                                        }
                                        if (cause instanceof DataSourceException
                                                && ((DataSourceException) cause).reason == 2008) {
                                            break;
                                        }
                                        cause = cause.getCause();
                                    }
                                }
                                // This value is Long.MIN_VALUE + 1 and means no retry. It is
                                // reached by the excluded types and by a reason-2008
                                // DataSourceException anywhere in the chain.
                                delayMs = -9223372036854775807L;
                            }
                            if (delayMs != -9223372036854775807L) {
                                synchronized (this) {
                                    if (!this.flag) {
                                        // Message.obtain(message) copies what and obj, so the
                                        // retry carries the same task and its updated error count.
                                        // If flag is already set, the retry is not sent; the
                                        // failure falls through, and with flag set, nothing is
                                        // posted.
                                        sendMessageDelayed(Message.obtain(message), delayMs);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    response = e;
                } catch (Exception ex) {
                    // Any other exception is logged and becomes the response, with no retry.
                    ErrorLogger2.error("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", ex);
                    response = ex;
                }
                long timestamp = task.timestamp;
                ((DrmSessionHolder) obj).errorPolicy.getClass();
                // The response handler receives the same what code and a Pair of the original
                // request with either the callback result or the caught exception, unless flag has
                // been set.
                synchronized (this) {
                    if (!this.flag) {
                        ((DrmSessionHolder) obj).responseHandler.obtainMessage(message.what, Pair.create(task.request, response)).sendToTarget();
                    }
                }
                return;
            default:
                MediaControllerCallback mediaControllerCallback = (MediaControllerCallback) obj;
                // Controller messages are dropped until flag is true, and the controller-mode
                // constructor starts it false. Each code calls one callback method with obj cast
                // to the type that method expects.
                if (this.flag) {
                    switch (message.what) {
                        case 1:
                            Bundle data = message.getData();
                            androidx.media3.session.legacy.e.a(data);
                            mediaControllerCallback.onSessionEvent((String) message.obj, data);
                            return;
                        case 2:
                            mediaControllerCallback.onPlaybackStateChanged((PlaybackStateCompat) message.obj);
                            return;
                        case 3:
                            mediaControllerCallback.onMetadataChanged((MediaMetadataCompat) message.obj);
                            return;
                        case 4:
                            mediaControllerCallback.onSessionReady((ControllerInfo) message.obj);
                            return;
                        case 5:
                            mediaControllerCallback.onQueueChanged((List) message.obj);
                            return;
                        case 6:
                            mediaControllerCallback.onQueueTitleChanged((CharSequence) message.obj);
                            return;
                        case 7:
                            Bundle bundle = (Bundle) message.obj;
                            androidx.media3.session.legacy.e.a(bundle);
                            mediaControllerCallback.onExtrasChanged(bundle);
                            return;
                        case 8:
                            mediaControllerCallback.onSessionDestroyed();
                            return;
                        case 9:
                            mediaControllerCallback.onRepeatModeChanged(((Integer) message.obj).intValue());
                            return;
                        // Code 10 has no case, so like any unknown code it falls to default and is
                        // ignored.
                        case 11:
                            mediaControllerCallback.onActiveChanged(((Boolean) message.obj).booleanValue());
                            return;
                        case 12:
                            mediaControllerCallback.onShuffleModeChanged(((Integer) message.obj).intValue());
                            return;
                        case 13:
                            mediaControllerCallback.onAudioInfoChanged();
                            return;
                        default:
                            return;
                    }
                } else {
                    return;
                }
        }
    }

    public SessionEventHandler(MediaControllerCallback mediaControllerCallback, Looper looper) {
        super(looper);
        kind = 1;
        owner = mediaControllerCallback;
        this.flag = false;
    }
}
