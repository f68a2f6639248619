/*
 * Holds four untyped values and implements three unrelated interfaces, each method casting the
 * same four fields to the types it needs. Only the method matching what the constructor received
 * can run without ClassCastException. executeWithCallback sends a custom command through a session
 * and reports to an optional receiver. buildCandidates turns a track group into video candidates,
 * each flagged by whether it fits a pixel limit derived from the viewport. run forwards the fields
 * to p.haeg.w.ur.d.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class TrackCandidateTask implements TrackCandidateFactory, ControllerTask, p.haeg.w.c5.a {
    /**
     * What each of the four fields holds depends on which interface method the instance is built
     * for.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TrackCandidateTask(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void executeWithCallback(SessionController controller) {
        SessionStub service = (SessionStub) this.first;
        CustomCommand command = (CustomCommand) this.second;
        Bundle arguments = (Bundle) this.third;
        ResultReceiver resultReceiver = (ResultReceiver) this.fourth;
        // A null argument bundle is replaced by Bundle.EMPTY, so sendCustomCommand is never given
        // null arguments from here.
        ListenableFuture future = service.session.sendCustomCommand(
                controller,
                command,
                arguments != null ? arguments : Bundle.EMPTY);
        // Without a receiver, no listener is attached to the future. With one, the listener runs
        // on the direct executor, that is, on whichever thread completes the future.
        if (resultReceiver != null) {
            future.addListener(
                    new SwitchRunnable(21, future, resultReceiver),
                    MoreExecutors.directExecutor());
        }
    }

    @Override
    public ImmutableList buildCandidates(int trackGroupIndex, MediaTrackGroup trackGroup, int[] formatSupport) {
        TrackSelectionParams params = (TrackSelectionParams) this.first;
        String preferredLanguage = (String) this.second;
        int[] maxPixelsContext = (int[]) this.third;
        Point defaultMaxPixelsContext = (Point) this.fourth;
        // The third field's entry for this group index is passed unchanged to every candidate
        // built below.
        int bufferedDuration = maxPixelsContext[trackGroupIndex];
        int maxPixelXcontext;
        // A non-null Point in the fourth field replaces the viewport size from params on both
        // axes.
        if (defaultMaxPixelsContext != null) {
            maxPixelXcontext = defaultMaxPixelsContext.x;
        } else {
            maxPixelXcontext = params.viewportWidth;
        }

        int maxPixelYcontext;
        if (defaultMaxPixelsContext != null) {
            maxPixelYcontext = defaultMaxPixelsContext.y;
        } else {
            maxPixelYcontext = params.viewportHeight;
        }

        // When true, the viewport box may be turned to match each format's orientation.
        boolean allowMultipleAdaptiveSelections = params.viewportOrientationMayChange;
        int maxPixelsForSelection = Integer.MAX_VALUE;
        // If either viewport axis is Integer.MAX_VALUE, the limit stays at Integer.MAX_VALUE,
        // which later marks every format as fitting.
        if (maxPixelXcontext != Integer.MAX_VALUE && maxPixelYcontext != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroup.length; i++) {
                androidx.media3.common.a configurationInfo = trackGroup.formats[i];
                int configPortrait = configurationInfo.u;
                int configInPlacePixelsY = configurationInfo.v;
                // Formats without positive u and v cannot be fitted and are skipped in this pass.
                if (configPortrait > 0 && configInPlacePixelsY > 0) {
                    int thisDisplayConfigPixelsX;
                    int thisDisplayConfigPixelsY;
                    // The viewport axes are swapped when u > v disagrees with whether the viewport
                    // itself is wider than tall.
                    if (allowMultipleAdaptiveSelections
                            && (configPortrait > configInPlacePixelsY) != (maxPixelXcontext > maxPixelYcontext)) {
                        thisDisplayConfigPixelsX = maxPixelYcontext;
                        thisDisplayConfigPixelsY = maxPixelXcontext;
                    } else {
                        thisDisplayConfigPixelsX = maxPixelXcontext;
                        thisDisplayConfigPixelsY = maxPixelYcontext;
                    }
                    // Size of the format scaled to fit inside the viewport.
                    Point pixelSizeForCodec = configPortrait * thisDisplayConfigPixelsY >= configInPlacePixelsY
                            * thisDisplayConfigPixelsX
                            ? new Point(
                                    thisDisplayConfigPixelsX,
                                    AudioSessionUtil.divide(thisDisplayConfigPixelsX * configInPlacePixelsY, configPortrait))
                            : new Point(
                                    AudioSessionUtil.divide(thisDisplayConfigPixelsY * configPortrait, configInPlacePixelsY),
                                    thisDisplayConfigPixelsY);

                    // Worked example with a 1920 by 1080 viewport. For u=3840, v=2160, 3840*1080
                    // equals 2160*1920, so the fitted size is 1920 by 1080. Both 3840 >=
                    // (int)(1920*0.98)=1881 and 2160 >= 1058 hold, so 8294400 becomes the limit
                    // unless a smaller one was already found. For u=1280, v=720 the fitted size is
                    // again 1920 by 1080, but 1280 < 1881, so that format sets no limit.
                    int pixelsRequiredForCodec = configurationInfo.u * configurationInfo.v;
                    // A format counts only if it reaches at least 98% of the fitted size on both
                    // axes. The limit is the smallest pixel count among the formats that count.
                    if (configurationInfo.u >= (int) (pixelSizeForCodec.x * 0.98F)
                            && configurationInfo.v
                                    >= (int) (pixelSizeForCodec.y * 0.98F)) {
                        if (pixelsRequiredForCodec < maxPixelsForSelection) {
                            maxPixelsForSelection = pixelsRequiredForCodec;
                        }
                    }
                }
            }
        }

        ImmutableList.Builder<VideoTrackCandidate> candidateList = ImmutableList.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            androidx.media3.common.a configurationInfo = trackGroup.formats[i];
            int pixelCount = -1;
            // A -1 on either axis leaves pixelCount at -1, which fails the check below whenever a
            // limit exists.
            if (configurationInfo.u != -1 && configurationInfo.v != -1) {
                pixelCount = configurationInfo.u * configurationInfo.v;
            }
            // True when no limit was found, or when this format's pixel count is known and at most
            // the limit. With the 8294400 limit above, u=1280, v=720 gives true and u=7680, v=4320
            // gives false.
            boolean seemsWithinMaxAccInPartTogetherSameSizeCodec = !(maxPixelsForSelection != Integer.MAX_VALUE)
                    || (pixelCount != -1 && pixelCount <= maxPixelsForSelection);
            candidateList.add(
                    new VideoTrackCandidate(
                            trackGroupIndex,
                            trackGroup,
                            i,
                            params,
                            formatSupport[i],
                            preferredLanguage,
                            bufferedDuration,
                            seemsWithinMaxAccInPartTogetherSameSizeCodec));
        }
        return candidateList.build();
    }

    @Override
    public Object run() {
        // The four fields are cast and handed to p.haeg.w.ur.d, whose result is returned
        // unchanged.
        p.haeg.w.vr type = (p.haeg.w.vr) this.first;
        Class clazz = (Class) this.second;
        Object obj = this.third;
        Integer paramsSize = (Integer) this.fourth;
        return p.haeg.w.ur.d(type, clazz, obj, paramsSize);
    }
}
