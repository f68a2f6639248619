/*
 * Bundles several small adapters, chosen by the variant field, with a set of static helpers.
 * createExtractors, get and fromBundle switch on variant, while accept and fromBundleCue always
 * behave the same way. The static methods read framework constants or fields, cast values, or
 * build and throw exceptions whose messages are the given parts joined together.
 */
package unnamed;

import android.media.MediaFormat;
import android.media.MediaParser;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.view.textclassifier.TextClassifier;

import com.algolia.client.exception.AlgoliaClientException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment;
import com.urbanairship.UAirship;

public final class MultiAdapter implements ExtractorFactoryProvider, ValueConsumer, BundleSourceCallback, Bundleable.Creator, ValueSupplier, NoOpMarker {
    /**
     * Selects the branch taken by the switching methods; any value without its own case falls to
     * that method's default branch.
     */
    public final int variant;

    public MultiAdapter(int i) {
        this.variant = i;
    }

    @Override // unnamed.ExtractorFactoryProvider
    public Extractor2[] createExtractors() {
        // Variant 1 yields the alternate extractor and every other value yields the default one.
        // Each call returns a new one-element array.
        switch (this.variant) {
            case 1:
                return new Extractor2[]{new AlternateExtractor()};
            default:
                return new Extractor2[]{new DefaultExtractor()};
        }
    }

    @Override // unnamed.ValueConsumer
    public void accept(Object obj) {
        // The argument must be a Boolean, or the cast throws ClassCastException.
        ProfileFragment.onPostNotificationPermissionResult((Boolean) obj);
    }

    @Override // unnamed.BundleSourceCallback
    public CueSpec fromBundleCue(Bundle bundle) {
        // The keys are the base-36 strings of 0 and 1, that is "0" and "1". Key "0" must hold 1,
        // and -1 is the default when it is absent, so a missing or different value fails the
        // check.
        Preconditions5.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
        // -1.0 is the default when the key is absent, so a missing fraction gives the no-argument
        // FractionSize; a stored -1.0 is treated the same way.
        if (f == -1.0f) {
            return new FractionSize();
        }
        return new FractionSize(f);
    }

    @Override // unnamed.ValueSupplier
    public Object get() {
        // Variant 4 returns field k of the instance from UAirship.h(), and any other variant
        // returns field t.
        switch (this.variant) {
            case 4:
                return UAirship.h().k;
            default:
                return UAirship.h().t;
        }
    }

    public static MediaFormat getMediaFormat(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Variants 15, 18, 19 and 20 decode a percentage rating, a playback exception, playback
        // parameters and player commands respectively. Any other value decodes player position
        // info.
        switch (this.variant) {
            case 15:
                return PercentageRating.b(bundle);
            case 18:
                return new PlaybackException(bundle);
            case 19:
                return PlaybackParameters.a(bundle);
            case 20:
                return Player.Commands.a(bundle);
            default:
                return Player.PositionInfo.a(bundle);
        }
    }

    public static LogSessionId getLogSessionNone() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static TextClassifier asTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }

    /**
     * Each throw helper below always throws and never returns normally.
     */
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentWithValues(int i, Object obj, Object obj2) {
        // The message joins obj, obj2 and i with no separators; for example "a", "b" and 3 give
        // "ab3".
        throw new IllegalArgumentException("" + obj + obj2 + i);
    }

    public static void throwIllegalStateWithIndex(int i, String str) {
        // The message is str followed by the index; for example "item " and 5 give "item 5".
        throw new IllegalStateException(new StringBuilder(str).append(i).toString().toString());
    }

    public static void throwIllegalArgument(Object obj) {
        // String.valueOf turns a null argument into the text "null".
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    public static void throwIllegalStateWithPrefix(Object obj, String str) {
        String s = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(s.toString());
    }

    public static void throwAlgoliaClient(String str) {
        // Passes the fixed value 2 as the exception's second constructor argument.
        throw new AlgoliaClientException(str, 2);
    }

    public static void throwIllegalArgumentWithValues3(String str, Object obj, Object obj2, Object obj3) {
        // The parts are appended in argument order after str, with no separators between them.
        String s = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalStateWithValues(StringBuilder sb, Object obj, Object obj2) {
        // Appends to the caller's own builder, so that builder has already been changed when the
        // exception is thrown.
        sb.append(obj);
        sb.append(obj2);
        String string = sb.toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalArgumentWithMessage(Object obj, String str) {
        String s = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalArgumentWithMessage2(Object obj, String str) {
        String s = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(s);
    }
}
