/*
 * Runnable with six untyped argument slots, where the mode chosen at construction decides which
 * task runs and how the slots are cast. Mode 0 forwards a web view and five strings to a static
 * web view method. Mode 1 measures text widths in the background inside its own mutable snapshot
 * and trace section. Every other mode loads an image into an ImageView.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Trace;
import android.widget.ImageView;

import androidx.compose.ui.unit.LayoutDirection;

import com.valnedor.sg.channel8news.utils.ImageUtilsKt$loadVerticalImageWithPlaceHolder$loadWithGlide$2;
import com.urbanairship.webkit.AirshipWebView;

import java.util.List;

import kotlin.collections.EmptyList;

public final class MultiTaskRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public MultiTaskRunnable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AirshipWebView.a((AirshipWebView) first, (String) second, (String) third, (String) fourth, (String) fifth, (String) sixth);
                return;
            case 1:
                // Slots are cast in a fixed order here, so callers must build the runnable with
                // the text style first and the font resolver last.
                final TextStyleSpec text = (TextStyleSpec) first;
                final LayoutDirection layoutDirection = (LayoutDirection) second;
                final List placeholder = (List) third;
                final AnnotatedText width = (AnnotatedText) fourth;
                final DensityInfo empty = (DensityInfo) fifth;
                final FontResolver fontLoader = (FontResolver) sixth;
                // Trace sections must be balanced on the same thread; the outer finally ends this
                // section on every path, including exceptions.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    // Measure inside a separate snapshot; it is applied only when measuring succeeded.
                    final WritableSnapshot close = SnapshotFactory.takeMutableSnapshot(null, null);
                    try {
                        // Entering the snapshot makes it current for this thread; the inner
                        // finally restores the previous one even if measuring throws.
                        final SnapshotScope makeCurrent = close.enter();
                        try {
                            final TextStyleSpec filterWithBreaks = RelationUtil.resolveDefaults(text, layoutDirection);
                            // A null placeholder list is replaced with an empty list, so the
                            // measurer never receives null.
                            final List list = placeholder == null ? EmptyList.INSTANCE : placeholder;
                            final MultiModeHolder measurer = new MultiModeHolder(width, filterWithBreaks, list, empty, fontLoader);
                            measurer.measureMaxWidth();
                            measurer.measureMinWidth();
                            final Unit unit = Unit.INSTANCE;
                        } finally {
                            SnapshotScope.restoreCurrent(makeCurrent);
                        }
                    } catch (Throwable error) {
                        close.dispose();
                        throw error;
                    }
                    // Success path only: the snapshot's changes are applied, the apply result is
                    // checked, and the snapshot is then released.
                    close.apply().check();
                    close.dispose();
                } finally {
                    Trace.endSection();
                }
                return;
            default:
                ImageUtilsKt$loadVerticalImageWithPlaceHolder$loadWithGlide$2.loadImage((Uri) first, (Context) second, (ImageLoadOptions) third, (ImageView) fourth, (Integer) fifth, (Uri) sixth);
                return;
        }
    }
}
