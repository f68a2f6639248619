/*
 * The int mode chooses how this class behaves for several callback interfaces. fromBundleData
 * rebuilds different media model objects from Bundles whose keys are small integers written in
 * base 36. onStateChanged forwards to exactly one transition-listener method, and launch picks one
 * of two TwaLauncher fallback routines. create, createExtractors and fromBundle ignore mode, and
 * the static helpers only cast, return a class object or build and throw exceptions.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.database.SQLException;
import android.os.Bundle;

import com.brightcove.player.render.TrackSelectionOverrideCreator;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.database.DatabaseIOException;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.common.base.MoreObjects;
import com.google.common.base.VerifyException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class DispatchingCreator implements BundleSourceCallback, Bundleable.Creator, TrackSelectionOverrideCreator, StateCallback, ExtractorProvider, TwaLauncher.FallbackStrategy {

    /**
     * Chosen at construction and final. fromBundleData branches on 0, 5, 6, 8 and 9,
     * onStateChanged on 11 to 14, and launch on 17; any other value takes that method's default
     * branch.
     */
    public final int mode;

    public DispatchingCreator(int mode) {
        this.mode = mode;
    }

    /**
     * Unchecked cast that throws ClassCastException when o is not a TopicsManager.
     */
    public static TopicsManager asTopicsManager(Object o) {
        return (TopicsManager) o;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    /**
     * Each throw helper is declared void yet always throws, so a caller still needs its own return
     * or throw after the call to satisfy flow analysis.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwWriteFailure(int character, int index) {
        // The int is cast to char, so arguments 65 and 3 give "Failed writing A at index 3".
        String message = "Failed writing " + (char) character + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwUtf8LengthTooLarge(long length) {
        // The parameter is a long so that a length above Integer.MAX_VALUE is reported exactly.
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void throwDatabaseIOException(SQLException e) throws DatabaseIOException {
        // The SQLException becomes the cause of the thrown DatabaseIOException.
        throw new DatabaseIOException(e);
    }

    public static void throwConcatenatedArgument(Object prefix, int firstNumber, Object middle, Object suffix, int secondNumber) {
        // The leading empty string forces string concatenation of the Object arguments, which are
        // joined as prefix, middle, firstNumber, suffix, secondNumber; ("a", 1, "b", "c", 2) gives
        // "ab1c2".
        String message = "" + prefix + middle + firstNumber + suffix + secondNumber;
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupportedOperation(Object value, String message) {
        // The message comes first and the value is appended with no separator: value "x" and
        // message "bad " give "bad x".
        throw new UnsupportedOperationException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNoSuchElementMessage(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
        // The three objects are appended to the message with no separators between them.
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwFromBuilder(StringBuilder builder, Object first, Object second) {
        // Appends to the caller's builder, so that builder is left modified when the exception
        // propagates.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwVerifyFailure(String message) {
        throw new VerifyException(message);
    }

    @Override // com.brightcove.player.render.TrackSelectionOverrideCreator
    public SelectionOverride create(SelectionTrackGroup trackGroup, int index, SelectionParameters parameters) {
        // Delegates unchanged whatever mode holds.
        return TrackSelectionOverrideCreator.a(trackGroup, index, parameters);
    }

    @Override
    public Extractor2[] createExtractors() {
        // Every call builds new extractor objects, so callers never share one.
        return new Extractor2[]{new TsStreamExtractor(1, 1, ParserFactories.DEFAULT, new TimestampOffset(0L), new PayloadReaderFactory(0))};
    }

    @Override
    public CueSpec fromBundleData(Bundle bundle) {
        // Each branch reads its own key set; keys 0 to 9 are the digit strings themselves, and in
        // base 36, 10 to 13 become "a" to "d".
        int mode = this.mode;
        // trackGroup is filled only in the default branch, and index serves as the loop counter
        // only in branch 8.
        TrackGroupData trackGroup = null;
        LiveConfigData noLiveConfiguration = null;
        int index = 0;
        switch (mode) {
            case 0: {
                Object marker = TimelineModel.WindowInfo.initMarker;
                Bundle mediaItemBundle = bundle.getBundle(Integer.toString(1, 36));
                MediaItemData mediaItem = mediaItemBundle != null ? (MediaItemData) MediaItemData.CREATOR.fromBundleData(mediaItemBundle) : null;
                // A missing time key yields -9223372036854775807, which is Long.MIN_VALUE + 1.
                long firstTime = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                long secondTime = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                long thirdTime = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(Integer.toString(5, 36), false);
                boolean secondFlag = bundle.getBoolean(Integer.toString(6, 36), false);
                Bundle liveConfigurationBundle = bundle.getBundle(Integer.toString(7, 36));
                // A missing live-configuration bundle leaves the value null.
                LiveConfigData liveConfiguration = liveConfigurationBundle != null ? (LiveConfigData) LiveConfigData.CREATOR.fromBundleData(liveConfigurationBundle) : noLiveConfiguration;
                boolean placeholder = bundle.getBoolean(Integer.toString(8, 36), false);
                long startOffset = bundle.getLong(Integer.toString(9, 36), 0L);
                long length = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L);
                int firstIndex = bundle.getInt(Integer.toString(11, 36), 0);
                int lastIndex = bundle.getInt(Integer.toString(12, 36), 0);
                long endOffset = bundle.getLong(Integer.toString(13, 36), 0L);
                TimelineModel.WindowInfo window = new TimelineModel.WindowInfo();
                // The uid is always defaultUid rather than read from the bundle, and placeholder
                // is not among set's arguments, so it is assigned afterwards.
                window.set(TimelineModel.WindowInfo.defaultUid, mediaItem, firstTime, secondTime, thirdTime, firstFlag, secondFlag, liveConfiguration, startOffset, length, firstIndex, lastIndex, endOffset);
                window.placeholder = placeholder;
                return window;
            }
            case 5: {
                FormatCreator creator = FormatData.CREATOR;
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List empty = ImmutableList.of();
                // A missing format list yields a group with no formats instead of null.
                List formats = formatBundles != null ? BundleListUtil.fromBundleList(creator, formatBundles) : empty;
                return new TrackGroupData((FormatData[]) formats.toArray(new FormatData[0]));
            }
            case 6: {
                // Branch 6 decodes each group bundle the same way branch 5 decodes one group and
                // wraps the results in an array.
                List groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List groups = ImmutableList.of();
                if (groupBundles != null) {
                    ImmutableList.Builder builder = ImmutableList.builder();
                    for (int groupIndex = 0; groupIndex < groupBundles.size(); groupIndex++) {
                        Bundle groupBundle = (Bundle) groupBundles.get(groupIndex);
                        // A null entry in the group list throws NullPointerException here.
                        groupBundle.getClass();
                        List formats = BundleListUtil.fromNullableBundleList(FormatData.CREATOR, groupBundle.getParcelableArrayList(Integer.toString(0, 36)),
                                ImmutableList.of());
                        builder.add(new TrackGroupData((FormatData[]) formats.toArray(new FormatData[0])));
                    }
                    groups = builder.build();
                }
                return new TrackGroupArrayData((TrackGroupData[]) groups.toArray(new TrackGroupData[0]));
            }
            case 8: {
                ArrayList overrideBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List overrides = ImmutableList.of();
                if (overrideBundles != null) {
                    overrides = BundleListUtil.fromBundleList(TrackOverride.CREATOR, overrideBundles);
                }
                // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys, so
                // two overrides for the same track group make decoding fail.
                ImmutableMap.Builder builder = new ImmutableMap.Builder<>();
                for (; index < overrides.size(); index++) {
                    TrackOverride override = (TrackOverride) overrides.get(index);
                    builder.put(override.trackGroup, override);
                }
                return new TrackOverrides(builder.build());
            }
            case 9: {
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                // The group bundle under key "0" is required, and its absence throws
                // NullPointerException.
                groupBundle.getClass();
                FormatCreator creator = FormatData.CREATOR;
                ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                List empty = ImmutableList.of();
                List formats = formatBundles != null ? BundleListUtil.fromBundleList(creator, formatBundles) : empty;
                TrackGroupData group = new TrackGroupData((FormatData[]) formats.toArray(new FormatData[0]));
                int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                // Without an index array under key "1", the single-argument TrackOverride
                // constructor is used.
                return trackIndices == null ? new TrackOverride(group) : new TrackOverride(group, Ints.asList(trackIndices));
            }
            default: {
                // In the default branch, the group bundle under key "0" is decoded into a
                // TrackGroupData if present.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                if (groupBundle != null) {
                    List formats = BundleListUtil.fromNullableBundleList(FormatData.CREATOR, groupBundle.getParcelableArrayList(Integer.toString(0, 36)),
                            ImmutableList.of());
                    trackGroup = new TrackGroupData((FormatData[]) formats.toArray(new FormatData[0]));
                }
                // If key "0" held no bundle, trackGroup is still null and this throws
                // NullPointerException.
                trackGroup.getClass();
                int[] supportArray = bundle.getIntArray(Integer.toString(1, 36));
                int length = trackGroup.length;
                // Missing arrays fall back to zero-filled arrays sized to the group, so a
                // three-format group without key "1" gets support {0, 0, 0}; the fallback array is
                // allocated even when not needed.
                int[] support = MoreObjects.firstNonNull(supportArray, new int[length]);
                // The kind defaults to -1 when key "2" is absent.
                int kind = bundle.getInt(Integer.toString(2, 36), -1);
                boolean[] selected = MoreObjects.firstNonNull(bundle.getBooleanArray(Integer.toString(3, 36)),
                        new boolean[length]);
                return new TrackGroupInfoData(trackGroup, support, kind, selected);
            }
        }
    }

    @Override
    public void onStateChanged(TransitionListener transitionListener, StateCallbackTarget stateCallbackTarget, boolean isReverse) {
        // 11 starts, 12 ends, 13 cancels, 14 pauses, and any other mode resumes; only start and
        // end receive isReverse.
        switch (this.mode) {
            case 11:
                transitionListener.onTransitionStart(stateCallbackTarget, isReverse);
                return;
            case 12:
                transitionListener.onTransitionEnd(stateCallbackTarget, isReverse);
                return;
            case 13:
                transitionListener.onTransitionCancel(stateCallbackTarget);
                return;
            case 14:
                transitionListener.onTransitionPause(stateCallbackTarget);
                return;
            default:
                transitionListener.onTransitionResume(stateCallbackTarget);
                return;
        }
    }

    @Override // com.google.androidbrowserhelper.trusted.TwaLauncher.FallbackStrategy
    public void launch(Context context, TwaIntentBuilder builder, String packageName, Runnable runnable) {
        // Mode 17 uses TwaLauncher.c, and every other mode uses TwaLauncher.e with the same
        // arguments.
        switch (this.mode) {
            case 17:
                TwaLauncher.c(context, builder, packageName, runnable);
                return;
            default:
                TwaLauncher.e(context, builder, packageName, runnable);
                return;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Ignores mode and always decodes through Timeline.Window.a.
        return Timeline.Window.a(bundle);
    }
}
