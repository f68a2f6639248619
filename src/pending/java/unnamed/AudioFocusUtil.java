/*
 * Gets a cached AudioManager and requests or abandons audio focus, choosing the API by SDK level.
 * getAudioManager fills the shared static cache, either directly or by waiting on a background
 * task. The focus methods take that manager plus a FocusRequest. requestAudioFocus and
 * abandonAudioFocus branch on the same SDK check, so focus taken through the platform request or
 * through the listener is released the same way.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Looper;

import java.util.Objects;

/** Static methods for working with audio focus. */
public final class AudioFocusUtil {

    public static AudioManager cachedAudioManager;

    /**
     * Synchronized, so callers run one at a time; on the executor path the class lock stays held
     * while this thread blocks on the background task.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            cachedAudioManager = null;
        }
        AudioManager audioManager = cachedAudioManager;
        if (audioManager != null) {
            return audioManager;
        }
        // Threads without a Looper and the main thread fetch the service directly; only a looper
        // thread other than the main one takes the executor path.
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            // Off the main thread: fetch the service on a background executor and wait for it
            BlockingCondition condition = new BlockingCondition();
            BackgroundExecutors.getExecutor().execute(new AudioSessionUpdate(9, applicationContext, condition));
            condition.block();
            // Assumes the background task stored cachedAudioManager before opening the condition;
            // if it did not, requireNonNull throws NullPointerException.
            return Objects.requireNonNull(cachedAudioManager);
        }
        cachedAudioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        return Objects.requireNonNull(cachedAudioManager);
    }

    public static int requestAudioFocus(AudioManager audioManager, FocusRequest request) {
        // On API 26 and above the prebuilt platform request is used; it must be non-null or
        // requireNonNull throws.
        if (DeviceUtil.SDK_INT >= 26) {
            Object platformRequest = Objects.requireNonNull(request.platformRequest);
            return audioManager.requestAudioFocus(ApiCompat.asAudioFocusRequest(platformRequest));
        }
        // Below API 26 the listener, stream type and gain overload is used, so the attributes'
        // usage is turned into a stream type.
        AudioAttributesInfo attributes = request.audioAttributes;
        // Map the usage to a legacy stream type
        int streamType = 1;
        if ((attributes.flags & 1) != 1) {
            switch (attributes.usage) {
                case 2:
                    streamType = 0;
                    break;
                case 3:
                    streamType = 8;
                    break;
                case 4:
                    streamType = 4;
                    break;
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                    streamType = 5;
                    break;
                case 6:
                    streamType = 2;
                    break;
                case 11:
                    streamType = 10;
                    break;
                case 13:
                    break;
                default:
                    streamType = 3;
                    break;
            }
        }
        return audioManager.requestAudioFocus(
                request.listener,
                streamType,
                request.focusGain);
    }

    /**
     * Pass the same FocusRequest given to requestAudioFocus: on API 26 and above it releases by
     * platform request, below that by listener.
     */
    public static void abandonAudioFocus(
            AudioManager audioManager, FocusRequest request) {
        if (DeviceUtil.SDK_INT >= 26) {
            audioManager.abandonAudioFocusRequest((AudioFocusRequest) Objects.requireNonNull(request.platformRequest));
        } else {
            audioManager.abandonAudioFocus(request.listener);
        }
    }

    private AudioFocusUtil() {
    }
}
