/*
 * Bundles many small callbacks into one class. Depending on the interface used, an instance builds
 * items from bundles, scores media codecs, forwards values to MobileCore or preference storage,
 * updates session controller state, shuts down executors or notifies player listeners.
 * switching_field is set once at construction and picks the branch inside call, updatePlayerState,
 * createFromBundle and getScore; the other instance methods ignore it. The static helpers are
 * plain casts, an instanceof test and exception throwers that never return normally.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.MobileCore;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.valnedor.sg.channel8news.MainApp;
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ValueWrapper implements StatusProvider, BundleFactory, AdobeCallback, ShapeAppearanceModel.CornerSizeUnaryOperator,
        tv.melsadex.android.exoplayer2.mediacodec.c, androidx.media3.exoplayer.mediacodec.d, ItemCallback, ItemConsumer,
        ControllerAction, ControllerTask, ListenerEvent, Bundleable.Creator {
    /**
     * Values with their own branch are 6 and 7 in call, 23 to 25 in updatePlayerState, 27 in
     * createFromBundle, and 19 and 20 in getScore. Other values take each method's default, which
     * in updatePlayerState throws.
     */
    public final int switching_field;

    public ValueWrapper(int i) {
        this.switching_field = i;
    }

    /**
     * A wrong type throws ClassCastException; null passes through as null.
     */
    public static ForegroundServiceStartNotAllowedException asForegroundServiceStartNotAllowed(Object obj) {
        return (ForegroundServiceStartNotAllowedException) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static void throwReflectionError(Object obj, String message) {
        // The text is message followed directly by obj, with no separator.
        throw new KotlinReflectionInternalError(new StringBuilder(message).append(obj).toString());
    }

    public static void throwAssertionError(Object obj, String message, Object suffix) {
        // Example: message "id=", obj 5 and suffix "!" give "id=5!".
        String text = new StringBuilder(message).append(obj).append(suffix).toString();
        throw new AssertionError(text);
    }

    public static void throwIllegalState(Throwable e) {
        throw new IllegalStateException(e);
    }

    public static boolean isForegroundServiceStartNotAllowed(Object obj) {
        // False for null, as with any instanceof test.
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void throwIllegalArgument(Object obj, String message, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(suffix).toString());
    }

    @Override
    public boolean isEnabled() {
        // Always false, whatever switching_field holds.
        return false;
    }

    /**
     * accept casts its argument to ExecutorService and calls shutdown, which lets queued tasks
     * finish but takes no new ones.
     */
    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override
    public void call(Object obj) {
        // Case 6 stores the string under the adobe_id preference key, and case 7 calls
        // MobileCore.d with null. Any other value expects an Event for MobileCore.a.
        switch (this.switching_field) {
            case 6:
                String str = (String) obj;
                MainApp.Companion companion = MainApp.companion;
                SharedPreferenceUtils.INSTANCE.saveString("adobe_id", str);
                return;
            case 7:
                MainApp.Companion companion2 = MainApp.companion;
                MobileCore.d(null);
                return;
            default:
                MobileCore.a((Event) obj);
                return;
        }
    }

    @Override
    public void updatePlayerState(SessionControllerImpl impl) {
        // Case 23 does only the thread check and a null check on the listener, and only while
        // connected. Case 24 sends event 26 to the listeners, and case 25 posts a DispatchRunnable
        // to the controller.
        switch (this.switching_field) {
            case 23:
                if (impl.isConnected()) {
                    SessionController controller = impl.controller;
                    controller.getClass();
                    StateChecks.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                    controller.listener.getClass();
                    return;
                }
                return;
            case 24:
                impl.listeners.sendEvent(26, new ModeDispatcher(29));
                return;
            case 25: {
                SessionController controller = impl.controller;
                Objects.requireNonNull(controller);
                controller.post(new DispatchRunnable(controller, 11));
                return;
            }
            default:
                throw new ClassCastException();
        }
    }

    @Override
    public BundleableItem createFromBundle(Bundle bundle) {
        int i = this.switching_field;
        boolean startValid = false;
        boolean endValid = true;
        // Bundle keys are field indexes written in base 36, so 0 to 4 become "0" to "4" and 10
        // would become "a".
        switch (i) {
            case 27: {
                String mediaId = bundle.getString(Integer.toString(0, 36), "");
                mediaId.getClass();
                Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                // Absent sub-bundles fall back to the UNSET or EMPTY constants instead of failing.
                LiveSettings live = liveBundle == null ? LiveSettings.UNSET : (LiveSettings) LiveSettings.CREATOR.createFromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                EntryMetadata metadata = metadataBundle == null ? EntryMetadata.EMPTY : (EntryMetadata) EntryMetadata.CREATOR.createFromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                ClippingSettings clipping = clippingBundle == null ? ClippingSettings.UNSET : (ClippingSettings) ClippingBase.CREATOR.createFromBundle(clippingBundle);
                return new MediaEntry(mediaId, clipping, null, live, metadata);
            }
            default: {
                ClippingBuilder builder = new ClippingBuilder();
                long startMs = bundle.getLong(Integer.toString(0, 36), 0);
                // startValid turns false only for a negative start; an absent key reads as 0 and
                // counts as valid.
                if (startMs >= 0) {
                    startValid = true;
                }
                ArgumentChecks.checkArgument(startValid);
                builder.startPositionMs = startMs;
                long endMs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                // Long.MIN_VALUE, the default for an absent key, is the only negative end
                // accepted; for example, -1 makes endValid false.
                if (endMs != Long.MIN_VALUE && endMs < 0) {
                    endValid = false;
                }
                ArgumentChecks.checkArgument(endValid);
                builder.endPositionMs = endMs;
                // The three flags default to false when their keys are absent.
                builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
                builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClippingSettings(builder);
            }
        }
    }

    @Override
    public List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.e(str, z, z2);
    }

    @Override
    public int getScore(Object obj) {
        int i = this.switching_field;
        int score = 1;
        // Cases 19 and 20 differ only in the codec-info type and the SDK source. There, names
        // starting with OMX.google or c2.android score 1, OMX.MTK.AUDIO.DECODER.RAW scores -1
        // below SDK 26, and any other name scores 0. The default case gives 1 only to OMX.google
        // names, so a c2.android name scores 1 in cases 19 and 20 but 0 there.
        switch (i) {
            case 19: {
                tv.melsadex.android.exoplayer2.mediacodec.a codecInfo = (tv.melsadex.android.exoplayer2.mediacodec.a) obj;
                Pattern pattern = tv.melsadex.android.exoplayer2.mediacodec.MediaCodecUtil.a_3;
                String name = codecInfo.a;
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (DevicePlatform.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        score = -1;
                    } else {
                        score = 0;
                    }
                }
                return score;
            }
            case 20: {
                androidx.media3.exoplayer.mediacodec.a codecInfo = (androidx.media3.exoplayer.mediacodec.a) obj;
                HashMap hashMap = MediaCodecUtil.a_3;
                String name = codecInfo.a_3;
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (AudioSessionUtil.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        score = -1;
                    } else {
                        score = 0;
                    }
                }
                return score;
            }
            default: {
                tv.melsadex.android.exoplayer2.mediacodec.a codecInfo = (tv.melsadex.android.exoplayer2.mediacodec.a) obj;
                Pattern pattern = tv.melsadex.android.exoplayer2.mediacodec.MediaCodecUtil.a_3;
                return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * invoke casts its argument to PlayerListener and reports playback state 1, whatever
     * switching_field holds.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onPlaybackStateChanged(1);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.a(bundle);
    }
}
