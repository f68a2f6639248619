/*
 * One class implementing many player, DRM and bundle callback interfaces; get, invoke and release
 * choose their behaviour from the int mode set at construction, while the other callbacks ignore
 * it. The DispatchOwner constructor discards its argument and fixes mode 24. Static helpers read
 * single Insets edges, set a window's display cutout mode, and build and throw exceptions with
 * composed messages.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoTimeoutException;

import com.brightcove.player.ads.ExoAdPlayer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.util.ListenerSet;
import com.urbanairship.UAirship;

import java.util.LinkedHashMap;

public final class ModeDispatcher implements DrmSessionManager.DrmSessionReference, ValueTransformer, FlaggedEvent, InstanceProvider, JsonValueParser, EventListenerFactory, EventCallback, BandwidthMeterEventListener, Bundleable.Creator, ResultSupplier, ListenerSetEvent, ListenerEvent, ListenerSet.Event {

    public final int mode;

    public ModeDispatcher(int mode) {

        this.mode = mode;

    }

    private void noOp() {
    }

    public ModeDispatcher(DispatchOwner owner) {

        this.mode = 24;

    }

    public static int getLeftInset(Insets insets) {


        return insets.left;


    }

    /**
     * The message is str, then i in decimal, then i2 as one char: ("size ", 5, 41) gives "size
     * 5)".
     */
    public static void throwIllegalArgument(int i, int i2, String str) {

        StringBuilder builder = new StringBuilder();

        builder.append(str);

        builder.append(i);

        builder.append((char) i2);

        throw new IllegalArgumentException(builder.toString());

    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int i) {

        layoutParams.layoutInDisplayCutoutMode = i;

    }

    public static void throwIllegalState(Object obj, String str) {

        StringBuilder builder = new StringBuilder();

        builder.append(str);

        builder.append(obj);

        // A null obj is appended as "null"; the extra toString returns the same string.
        throw new IllegalStateException(builder.toString().toString());

    }

    public static int getTopInset(Insets insets) {


        return insets.top;


    }

    public static int getRightInset(Insets insets) {


        return insets.right;


    }

    public static int getBottomInset(Insets insets) {


        return insets.bottom;


    }

    @Override
    public Object parseValue(int i, LinkedHashMap linkedHashMap, String str) {

        // Only the map is used; the int and string arguments are ignored.
        return new ResponseHeaders(linkedHashMap);

    }

    @Override
    public void invokeWithFlags(Object obj, SparseBooleanKeys sparseBooleanKeys) {
    }

    @Override
    public float transform(float f) {

        // Identity transform: the input comes back unchanged.
        return f;

    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {

        return ExoPlaybackException.a(bundle);

    }

    @Override
    public Object get() {

        // Mode 17 returns the t field of UAirship.h(); every other mode returns its j field.
        switch (this.mode) {
            case 17: {


                return UAirship.h().t;


            }
            default: {


                return UAirship.h().j;


            }
        }

    }

    @Override
    public void invoke(Object obj) {

        switch (this.mode) {
            // Modes 25 and 26 send the same timeout error, built with arguments 2 and 1003, to
            // listeners from two different player libraries.
            case 25: {

                PlayerListener playerListener = (PlayerListener) obj;

                ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");

                playerListener.onPlayerError(new androidx.media3.exoplayer.ExoPlaybackException(2, exoTimeoutException, 1003));

                return;

            }
            case 26: {

                PlayerEventListener playerEventListener = (PlayerEventListener) obj;

                tv.melsadex.android.exoplayer2.ExoTimeoutException exoTimeoutException2 = new tv.melsadex.android.exoplayer2.ExoTimeoutException("Player release timed out.");

                playerEventListener.onPlayerError(new tv.melsadex.android.exoplayer2.ExoPlaybackException(2, exoTimeoutException2, 1003));

                return;

            }
            // Modes 27 and 28 both report a processed seek, to two different listener types.
            case 27: {

                PlayerEventListener playerEventListener2 = (PlayerEventListener) obj;

                playerEventListener2.onSeekProcessed();

                return;

            }
            case 28: {

                Player.EventListener eventListener = (Player.EventListener) obj;

                eventListener.onSeekProcessed();

                return;

            }
            // Every other mode, including 24 from the DispatchOwner constructor, casts to
            // PlayerListener, so a different listener type throws ClassCastException.
            default: {

                ((PlayerListener) obj).onRenderedFirstFrame();

                return;

            }
        }

    }

    @Override
    public void onBandwidthSample(int i, long j, long j2) {


        // All three values go straight to ExoAdPlayer.a.
        ExoAdPlayer.a(i, j, j2);


    }

    @Override
    public void release() {

        // Only mode 9 does anything on release; every other mode returns at once.
        switch (this.mode) {
            case 9: {


                DrmSessionManager.DrmSessionReference.c();


                return;


            }
            default: {

                return;

            }
        }

    }

}
