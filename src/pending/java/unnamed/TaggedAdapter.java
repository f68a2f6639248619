/*
 * Single class implementing nine callback interfaces, with one kind number choosing behavior in
 * the methods that switch on it. Those interfaces cover Firebase task continuations, a Firebase
 * version extractor, a failure listener, an extractor factory, a bundle decoder, a media DRM
 * source, a value supplier and an insets listener. The DRM, bundle, supplier and failure methods
 * ignore kind and behave the same for every instance. The static throw helpers assemble a message
 * and throw, never returning even though declared void. The IO and file-not-found helpers raise
 * checked exceptions undeclared through sneakyThrow.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.media.UnsupportedSchemeException;
import android.os.Bundle;
import android.view.View;

import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog;
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import kotlinx.serialization.UnknownFieldException;

import tv.melsadex.android.exoplayer2.drm.DrmInitData;
import tv.melsadex.android.exoplayer2.metadata.Metadata;

public final class TaggedAdapter implements Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener, SuccessContinuation, ExtractorSource, BundleSourceCallback, MediaDrmSource, ValueSupplier, InsetsListener {
    /**
     * Values handled explicitly are 0, 5, 6, 7, 10, 11, 13 and 24; any other value takes each
     * switch's default branch.
     */
    public final int kind;

    public TaggedAdapter(int i) {
        this.kind = i;
    }

    /**
     * Plain cast; an argument of another type throws ClassCastException.
     */
    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * The message is the fixed prefix followed by the index, built by MapFactory.concat.
     */
    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(MapFactory.concat("An unknown field for index ", index));
    }

    /**
     * The index follows the message with no separator, e.g. "slot " and 3 give "slot 3".
     */
    public static void throwStateErrorWithIndex(int index, String message) {
        String stringBuilder = new StringBuilder(message).append(index).toString();
        throw new IllegalStateException(stringBuilder);
    }

    /**
     * Joins both arguments with no separator, null showing as "null", and throws the checked
     * IOException as-is.
     */
    public static void throwIoError(Object obj, Object obj2) {
        throw sneakyThrow(new IOException("" + obj + obj2));
    }

    /**
     * The message is message, then obj, obj2, obj3 and obj4 appended with no separators; obj comes
     * first in the parameter list but second in the text.
     */
    public static void throwIllegalArgument(Object obj, String message, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwSecurity(String msg) {
        throw new SecurityException(msg);
    }

    /**
     * Keeps the cause so its stack trace stays attached.
     */
    public static void throwWithCause(String msg, Throwable cause) {
        throw new IllegalStateException(msg, cause);
    }

    /**
     * Same message shape as throwStateErrorWithIndex, but throws an IllegalArgumentException.
     */
    public static void throwArgumentErrorWithIndex(int index, String message) {
        String stringBuilder = new StringBuilder(message).append(index).toString();
        throw new IllegalArgumentException(stringBuilder);
    }

    /**
     * e.g. "id:" and 7 give "id:7".
     */
    public static void throwArgumentPair(Object obj, Object obj2) {
        String joined = "" + obj + obj2;
        throw new IllegalArgumentException(joined.toString());
    }

    /**
     * Same message order as throwIllegalArgument, but throws an IllegalStateException.
     */
    public static void throwStateDetail(Object obj, String message, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(message).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    /**
     * The locator is the whole exception message.
     */
    public static void throwFileNotFound(String locator) {
        throw sneakyThrow(new FileNotFoundException(locator));
    }

    /**
     * Tries a PlatformMediaDrm for the scheme UUID. On UnsupportedSchemeException or any other
     * Exception, it builds an UnsupportedDrmException and catches it at once, so no Exception
     * leaves this method. It then logs the UUID and returns a NoOpMediaDrm, which callers receive
     * in place of a failure.
     */
    @Override
    public MediaDrmHandle acquireExoMediaDrm(UUID uuid) {
        try {
            return new PlatformMediaDrm(uuid);
            
        } catch (UnsupportedSchemeException e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException ignored) {
            }
            
        } catch (Exception e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException ignored) {
            }
        }
        ErrorLogger2.logError("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new NoOpMediaDrm();
    }

    @Override
    public Extractor2[] createExtractors() {
        // Each call returns a new one-element array: an AlternateExtractor for kind 13 and a
        // DefaultExtractor for every other kind.
        switch (this.kind) {
            case 13:
                return new Extractor2[]{new AlternateExtractor()};
            default:
                return new Extractor2[]{new DefaultExtractor()};
        }
    }

    @Override
    public String extract(Object obj) {
        int i = this.kind;
        // The argument must be a Context or this throws ClassCastException; kinds 5, 6 and 7 pick
        // three FirebaseCommonRegistrar lookups and every other kind picks the fourth.
        Context context = (Context) obj;
        switch (i) {
            case 5:
                return FirebaseCommonRegistrar.c(context);
            case 6:
                return FirebaseCommonRegistrar.b(context);
            case 7:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    /**
     * Rebuilds a format from a bundle whose keys are field indices written in base 36, e.g. 10 as
     * "a" and 29 as "t". Each missing scalar falls back to Format2.DEFAULT, while drmInitData,
     * projectionData and colorInfo stay null when absent. The bundle must be non-null: the null
     * check only skips the class-loader step, and the first getString then throws.
     */
    @Override
    public CueSpec fromBundle_2(Bundle bundle) {
        Format2 format2 = Format2.DEFAULT;
        FormatBuilder builder = new FormatBuilder();
        if (bundle != null) {
            ClassLoader classLoader = iu0.class.getClassLoader();
            int i = SystemInfo.sdkLevel;
            // The class loader is set before getParcelable so the bundle can rebuild the Metadata
            // and DrmInitData objects it holds.
            bundle.setClassLoader(classLoader);
        }
        String string = bundle.getString(Integer.toString(0, 36));
        builder.id = string == null ? format2.id : string;
        String string2 = bundle.getString(Integer.toString(1, 36));
        builder.label = string2 == null ? format2.label : string2;
        String string3 = bundle.getString(Integer.toString(2, 36));
        builder.language = string3 == null ? format2.language : string3;
        builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), format2.selectionFlags);
        builder.roleFlags = bundle.getInt(Integer.toString(4, 36), format2.roleFlags);
        builder.width = bundle.getInt(Integer.toString(5, 36), format2.width);
        builder.height = bundle.getInt(Integer.toString(6, 36), format2.height);
        String string4 = bundle.getString(Integer.toString(7, 36));
        builder.codecs = string4 == null ? format2.codecs : string4;
        Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
        builder.metadata = metadata == null ? format2.metadata : metadata;
        String string5 = bundle.getString(Integer.toString(9, 36));
        builder.containerMimeType = string5 == null ? format2.containerMimeType : string5;
        String string6 = bundle.getString(Integer.toString(10, 36));
        builder.sampleMimeType = string6 == null ? format2.sampleMimeType : string6;
        builder.channelCount = bundle.getInt(Integer.toString(11, 36), format2.channelCount);
        ArrayList arrayList = new ArrayList();
        // Initialization data sits under keys "c_0", "c_1" and so on. The loop stops at the first
        // missing index, so with c_0 and c_2 present only one array is read.
        int i2 = 0;
        while (true) {
            byte[] byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(i2, 36));
            if (byteArray == null) {
                break;
            }
            arrayList.add(byteArray);
            i2++;
        }
        builder.initializationData = arrayList;
        builder.drmInitData = (DrmInitData) bundle.getParcelable(Integer.toString(13, 36));
        builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), format2.subsampleOffsetUs);
        builder.sampleRate = bundle.getInt(Integer.toString(15, 36), format2.sampleRate);
        builder.bitrate = bundle.getInt(Integer.toString(16, 36), format2.bitrate);
        builder.frameRate = bundle.getFloat(Integer.toString(17, 36), format2.frameRate);
        builder.pcmEncoding = bundle.getInt(Integer.toString(18, 36), format2.pcmEncoding);
        builder.pixelAspectRatio = bundle.getFloat(Integer.toString(19, 36), format2.pixelAspectRatio);
        builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
        builder.rotationDegrees = bundle.getInt(Integer.toString(21, 36), format2.rotationDegrees);
        Bundle colorBundle = bundle.getBundle(Integer.toString(22, 36));
        // The nested color bundle uses keys 0 to 3 in base 36, with -1 for each missing int.
        builder.colorInfo = colorBundle != null ? new ColorSpec(colorBundle.getInt(Integer.toString(0, 36), -1), colorBundle.getInt(Integer.toString(1, 36), -1), colorBundle.getInt(Integer.toString(2, 36), -1), colorBundle.getByteArray(Integer.toString(3, 36))) : null;
        builder.stereoMode = bundle.getInt(Integer.toString(23, 36), format2.stereoMode);
        builder.colorSpace = bundle.getInt(Integer.toString(24, 36), format2.colorSpace);
        builder.colorRange = bundle.getInt(Integer.toString(25, 36), format2.colorRange);
        builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), format2.encoderDelay);
        builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), format2.encoderPadding);
        builder.cryptoType = bundle.getInt(Integer.toString(28, 36), format2.cryptoType);
        builder.accessibilityChannel = bundle.getInt(Integer.toString(29, 36), format2.accessibilityChannel);
        return new Format2(builder);
    }

    /**
     * Same shared instance lookup for every kind.
     */
    @Override
    public Object get() {
        return InstanceProvider.instance.obtain();
    }

    @Override
    public TaskParams onApplyWindowInsets(View view, TaskParams insets) {
        // Kind 24 rejects a null view, applies the insets through ViewCompatHelper and returns
        // them unchanged; other kinds return whatever GalleryDialog computes.
        switch (this.kind) {
            case 24:
                int i = FullscreenActivity.k;
                view.getClass();
                ViewCompatHelper.applyWindowInsets(view, insets);
                return insets;
            default:
                return GalleryDialog.onApplyInsets(view, insets);
        }
    }

    /**
     * Every failure goes to FirebaseCrashlytics.a regardless of kind.
     */
    @Override
    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }

    @Override
    public Task then(Object obj) {
        // Kind 11 expects a ConfigContainer; kind 10 and every other kind expect a FetchResponse,
        // and each case is routed to a different FirebaseRemoteConfig continuation.
        switch (this.kind) {
            case 10:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 11:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public Object then(Task task) {
        // Kind 0 uses FcmBroadcastProcessor.d and every other kind uses .c, both given the task.
        switch (this.kind) {
            case 0:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the checked exception is thrown unchanged;
        // the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
