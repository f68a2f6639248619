/*
 * Kotlin one-argument function whose kind field picks one of two unrelated jobs, with the other
 * four fields cast differently in each branch. For kind 0 it takes a content drawer and draws the
 * content. If the stored supplier then yields true, it draws an extra part, mirrored horizontally
 * about the canvas center when the flag is set. For any other kind it takes a throwable, stops the
 * worker if that is a WorkerStoppedException, and ends an async trace section when the flag is set
 * and a label exists.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import androidx.work.impl.WorkerStoppedException;

import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    /**
     * 0 selects the drawing branch and every other value selects the worker branch, so the objects
     * given at construction must match the casts of that branch.
     */
    public final int kind;
    public final Object $Search;
    public final boolean $flagEnabled;
    public final Object $selectComponent;
    public final Object $Settings;

    public ActionCallback(final Object $Search, final boolean $flagEnabled, final Object $selectComponent, final Object $Settings, final int kind) {
        this.kind = kind;
        this.$Search = $Search;
        this.$flagEnabled = $flagEnabled;
        this.$selectComponent = $selectComponent;
        this.$Settings = $Settings;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object $Settings = this.$Settings;
        final Object $selectComponent = this.$selectComponent;
        final boolean $flagEnabled = this.$flagEnabled;
        final Object $Search = this.$Search;
        switch (kind) {
            case 0: {
                final Supplier2 supplier2 = (Supplier2)$Search;
                final DrawablePart drawablePart = (DrawablePart)$selectComponent;
                final PaintStyle paintStyle = (PaintStyle)$Settings;
                final ContentDrawer drawer = (ContentDrawer)o;
                // The content is drawn before the supplier is consulted, so it appears even when
                // the extra part is skipped.
                drawer.drawContent();
                final CanvasScope canvasScope = drawer.canvasScope;
                if (!(Boolean)supplier2.invoke()) {
                    return Unit.INSTANCE;
                }
                if ($flagEnabled) {
                    final long center = canvasScope.getCenter();
                    final DrawContext drawContext = canvasScope.drawContext;
                    final long size = drawContext.getSize();
                    // save and restore bracket the mirror transform; because restore and setSize
                    // sit in finally, a throw while drawing still leaves the canvas unmirrored and
                    // the size as read just before.
                    drawContext.getCanvas().save();
                    try {
                        // Mirror horizontally around the center before drawing
                        ((TypedWrapper)drawContext.transform).scaleAroundPivot(-1.0f, 1.0f, center);
                        DrawHelpers.drawPart(drawer, drawablePart, paintStyle);
                    }
                    finally {
                        drawContext.getCanvas().restore();
                        drawContext.setSize(size);
                    }
                }
                else {
                    DrawHelpers.drawPart(drawer, drawablePart, paintStyle);
                }
                return Unit.INSTANCE;
            }
            default: {
                final StoppableWorker worker = (StoppableWorker)$Search;
                final String traceLabel = (String)$selectComponent;
                final androidx.work.impl.e e = (androidx.work.impl.e)$Settings;
                final Throwable cause = (Throwable)o;
                // The stop happens whatever the flag and label hold, and before any trace work.
                if (cause instanceof WorkerStoppedException) {
                    worker.stop(((WorkerStoppedException)cause).a);
                }
                if ($flagEnabled && traceLabel != null) {
                    final WorkTracer m = e.f.m;
                    // The section is identified by the hash code of e.a_3, so the end call only
                    // closes a section that was begun with that same cookie.
                    final int hashCode = e.a_3.hashCode();
                    // getClass() here only makes a null m throw before tracing.
                    m.getClass();
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(hashCode, TraceLabels.truncatedLabel(traceLabel));
                    }
                    else {
                        final String label = TraceLabels.truncatedLabel(traceLabel);
                        // Before API 29 the async trace end is reached through reflection
                        try {
                            // The reflected Method is looked up once and cached in a static field,
                            // and later calls reuse it.
                            if (TraceLabels.asyncTraceEndMethod == null) {
                                final Class longType = Long.TYPE;
                                TraceLabels.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", longType, String.class, Integer.TYPE);
                            }
                            TraceLabels.asyncTraceEndMethod.invoke(null, TraceLabels.traceTagApp, label, hashCode);
                        }
                        catch (final Exception ex) {
                            // A failure in the lookup or the invoke is handed on with the name
                            // "asyncTraceEnd" instead of propagating, so the callback still
                            // returns Unit.
                            TraceLabels.handleException("asyncTraceEnd", ex);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
