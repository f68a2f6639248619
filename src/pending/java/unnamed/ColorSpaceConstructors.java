/*
 * Gathers unrelated callbacks and static helpers in one class, with the int kind fixed at
 * construction choosing the branch in some methods while the rest ignore it. The static helpers
 * return named color spaces, cast or configure Android objects, and build exception messages by
 * plain concatenation before throwing. fromBundle_2 rebuilds a cue from a Bundle whose keys are
 * field indices written in base 36, copying only fields that are present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Bundle;
import android.text.Layout;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Consumer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.urbanairship.json.JsonValue;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ColorSpaceConstructors implements BundleSourceCallback, Bundleable.Creator, Transformer, ResultMapper, Consumer, ValueConsumer, KeyedValueSource, JsonValueParser, TrackSelector.InvalidationListener {
    /**
     * accept, createExtractorConstructor and fromBundle branch on this value; no other instance
     * method reads it.
     */
    public final int kind;

    public ColorSpaceConstructors(int i) {
        this.kind = i;
    }

    public static ColorSpace.Named getDisplayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        // A non-session object fails here with ClassCastException, while null is returned as null.
        return (ContentCaptureSession) obj;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Mutates the caller's options in place; later decodes that use these options pick up the
        // color space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void throwIOException(Object detail, String message) throws IOException {
        // The message comes before the detail with no separator, so message "size " and detail 12
        // give "size 12"; the method never returns normally.
        throw new IOException(new StringBuilder(message).append(detail).toString());
    }

    public static void throwIllegalState(Object first, String message, Object second) {
        // Concatenates message, first and second in that order with no separators, so callers must
        // supply any spacing.
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwReflectionError(String message, Object first, Object second, Object third) {
        // Same concatenation as throwReflectionInternalError plus a closing ')', so message "f("
        // with parts "a", ",", "b" yields "f(a,b)".
        throw new KotlinReflectionInternalError(new StringBuilder(message).append(first).append(second).append(third).append(')').toString());
    }

    public static ColorSpace.Named getSrgb() {
        return ColorSpace.Named.SRGB;
    }

    public static void throwReflectionInternalError(String message, Object first, Object second, Object third) {
        throw new KotlinReflectionInternalError(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateWithArgs(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    @Override
    public Object parseValue(int i, LinkedHashMap linkedHashMap, String str) {
        // The map is not read; when JsonFlags.hasFlag(i) is false the fixed JsonValue.b is
        // returned whatever str holds, otherwise str goes through JsonValue.r.
        return !JsonFlags.hasFlag(i) ? JsonValue.b : JsonValue.r(str);
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) obj;
        // kind 7 calls drmKeysRestored and 8 calls drmKeysRemoved; any other kind, such as 4 or
        // 10, falls to drmKeysLoaded.
        switch (i) {
            case 7:
                eventDispatcher.drmKeysRestored();
                break;
            case 8:
                eventDispatcher.drmKeysRemoved();
                break;
            default:
                eventDispatcher.drmKeysLoaded();
                break;
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public Object b() {
        return new EmptyState();
    }

    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.kind;
        Constructor constructor = null;
        // kind 10 takes the FLAC branch and every other kind the MIDI branch. Class.forName throws
        // ClassNotFoundException when a class is absent, and asSubclass throws ClassCastException
        // when it does not extend Extractor2.
        switch (i) {
            case 10: {
                int[] extractorOrder = ExtractorFactories.extractorOrder;
                // isAvailable is called statically by reflection; only a Boolean.TRUE result
                // returns the single-int constructor, and any other result, null included, returns
                // null.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor2.class).getConstructor(Integer.TYPE) : constructor;
            }
            default: {
                int[] extractorOrder = ExtractorFactories.extractorOrder;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor2.class).getConstructor(new Class[0]);
            }
        }
    }

    @Override
    public void d(Object obj, FieldVisitor fieldVisitor) {
        Descriptor descriptor = (Descriptor) obj;
    }

    @Override
    public CueSpec fromBundle_2(Bundle bundle) {
        // Fields whose keys are missing keep the CueBuilder defaults.
        CueBuilder builder = new CueBuilder();
        // Keys are field indices in base 36: 0 to 9 stay digits, 10 becomes "a" and 16 becomes
        // "g".
        CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
        if (charSequence != null) {
            builder.text = charSequence;
        }
        Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
        if (textAlignment != null) {
            builder.textAlignment = textAlignment;
        }
        Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
        if (multiRowAlignment != null) {
            builder.multiRowAlignment = multiRowAlignment;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
        if (bitmap != null) {
            builder.bitmap = bitmap;
        }
        // Line position and line type are copied only as a pair; if either key is missing, neither
        // is set.
        if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
            float f = bundle.getFloat(Integer.toString(4, 36));
            int i = bundle.getInt(Integer.toString(5, 36));
            builder.line = f;
            builder.lineType = i;
        }
        if (bundle.containsKey(Integer.toString(6, 36))) {
            builder.lineAnchor = bundle.getInt(Integer.toString(6, 36));
        }
        if (bundle.containsKey(Integer.toString(7, 36))) {
            builder.position = bundle.getFloat(Integer.toString(7, 36));
        }
        if (bundle.containsKey(Integer.toString(8, 36))) {
            builder.positionAnchor = bundle.getInt(Integer.toString(8, 36));
        }
        // Text size (key "a") and its type (key "9") are likewise copied only together.
        if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
            float f = bundle.getFloat(Integer.toString(10, 36));
            int i = bundle.getInt(Integer.toString(9, 36));
            builder.textSize = f;
            builder.textSizeType = i;
        }
        if (bundle.containsKey(Integer.toString(11, 36))) {
            builder.size = bundle.getFloat(Integer.toString(11, 36));
        }
        if (bundle.containsKey(Integer.toString(12, 36))) {
            builder.bitmapHeight = bundle.getFloat(Integer.toString(12, 36));
        }
        // Reading a color marks it set, but the next step clears that mark unless key "e" holds
        // true.
        if (bundle.containsKey(Integer.toString(13, 36))) {
            builder.windowColor = bundle.getInt(Integer.toString(13, 36));
            builder.windowColorSet = true;
        }
        // getBoolean defaults to false, so a missing key 14 also clears windowColorSet; the color
        // value already read stays in the builder.
        if (!bundle.getBoolean(Integer.toString(14, 36), false)) {
            builder.windowColorSet = false;
        }
        if (bundle.containsKey(Integer.toString(15, 36))) {
            builder.verticalType = bundle.getInt(Integer.toString(15, 36));
        }
        if (bundle.containsKey(Integer.toString(16, 36))) {
            builder.shearDegrees = bundle.getFloat(Integer.toString(16, 36));
        }
        return builder.build();
    }

    @Override
    public KeyedValue get(String str) {
        // A null key throws NullPointerException here; any other key returns null.
        str.getClass();
        return null;
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // kind 4 decodes a Cue; every other kind decodes DeviceInfo.
        switch (this.kind) {
            case 4:
                return Cue.a(bundle);
            default:
                return DeviceInfo.a(bundle);
        }
    }
}
