/*
 * Gathers static helpers that cast objects to platform types, or that build and throw exceptions.
 * It also has instance methods that implement several library interfaces by forwarding each call
 * to a static library method. The throw helpers never return normally. The IOException and
 * EOFException helpers go through sneakyThrow, so they raise checked exceptions without declaring
 * them. Messages are built by concatenation, so a null value argument appears as "null".
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.media.AudioFocusRequest;
import android.media.AudioProfile;
import android.os.Bundle;
import android.view.autofill.AutofillId;
import android.webkit.RenderProcessGoneDetail;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.common.io.BaseEncoding;
import com.urbanairship.UAirship;

import java.io.EOFException;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class ThrowHelpers implements Bundleable.Creator, ValueSupplier, ChunkExtractor.Factory, CacheKeyFactory, Cancellable {
    /**
     * These are unchecked casts: an object of the wrong type throws ClassCastException, and null
     * passes through unchanged.
     */
    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static AudioFocusRequest asAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static AudioProfile asAudioProfile(Object obj) {
        return (AudioProfile) obj;
    }

    public static AutofillId asAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    public static RenderProcessGoneDetail asRenderProcessGoneDetail(Object obj) {
        return (RenderProcessGoneDetail) obj;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The message is str followed by the int in decimal; for example, "bad " and 7 give "bad 7".
     */
    public static void throwDecodingException(int i, String str) throws BaseEncoding.DecodingException {
        throw new BaseEncoding.DecodingException(str.concat(String.valueOf(i)));
    }

    /**
     * The int is appended as a single UTF-16 char after the three values; for example, 65 ends the
     * message with 'A'.
     */
    public static void throwIllegalArgumentWithChar(int i, String str, Object first, Object second, Object third) {
        throw new IllegalArgumentException(str + first + second + third + ((char) i));
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        throw new IllegalStateException(str + fragment.toString() + " is already attached to a FragmentManager.");
    }

    public static void throwAssertionErrorWithValue(Object obj) {
        throw new AssertionError(obj);
    }

    /**
     * sneakyThrow throws first, so callers get an IOException that is never declared, and the
     * outer throw is never reached.
     */
    public static void throwIOException(Object obj, String str) {
        throw sneakyThrow(new IOException(str.concat(String.valueOf(obj))));
    }

    public static void throwIllegalArgumentWithValues(Object obj, String str, Object other) {
        throw new IllegalArgumentException(str + obj + other);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Appends the int to the caller's builder, which stays modified, and then uses the builder's
     * whole content as the message.
     */
    public static void throwIllegalArgumentWithIndex(StringBuilder sb, int i) {
        sb.append(i);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwIllegalArgumentFor(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)));
    }

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwEOFException() {
        throw sneakyThrow(new EOFException());
    }

    public static void throwIllegalStateMessage(String str) {
        throw new IllegalStateException(str);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec spec) {
        return CacheKeyFactory.a(spec);
    }

    @Override
    public void cancel() {
        CancelState state = CancelState.INSTANCE;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List<Format> list, TrackOutput trackOutput) {
        return BundledChunkExtractor.a(i, format, z, list, trackOutput);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }

    @Override
    public Object get() {
        // Reads the value through the UAirship instance on every call instead of caching it.
        return UAirship.h().p.c();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
