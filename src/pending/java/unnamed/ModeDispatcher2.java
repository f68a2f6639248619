/*
 * Implements many unrelated callback interfaces in one class. The kind set at construction picks
 * the branch each callback takes, so one instance is meant for one role. The static helpers throw
 * specific exceptions with formatted messages, which lets a caller raise them in a single call.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.video.VideoSize;
import com.valnedor.sg.channel8news.utils.ViewUtilsKt;
import com.fentario.OBSDK.Errors.OBErrorReporting;
import com.urbanairship.actions.WalletLoadingActivity;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import p.haeg.levelplay.oa;

import tv.melsadex.sdk.internal.Y;

public final class ModeDispatcher2 implements Bundleable.Creator, DataSourceFactory, ViewInsetsListener, JsonValueParser, ErrorListener, p.haeg.w.z.b, p.haeg.w.na, p.haeg.w.e5.a, tv.melsadex.sdk.internal.z0, Y.a, p.haeg.w.z.a {
    public final int kind;

    public ModeDispatcher2(int kind) {
        this.kind = kind;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnsupportedUnit(Object unit) {
        throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
    }

    /**
     * The three parts are joined directly after "Thread " with no separators between them.
     */
    public static void throwThreadAssertion(Object first, Object second, Object third) {
        throw new AssertionError("Thread " + first + second + third);
    }

    public static void throwDateTime(Object value, String prefix) {
        throw new DateTimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Appends to the caller's builder, so the builder passed in is changed before the exception is
     * thrown.
     */
    public static void throwDateTimeFromBuilder(StringBuilder sb, Object first, Object second) {
        throw new DateTimeException(sb.append(first).append(second).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    @Override
    public void a(oa source, String key, Object value) {
        // Kinds 15, 17 and 18 each route to their own handler, and any other kind uses the
        // default. Every branch except kind 15 casts the value, so a value of another type fails
        // there.
        switch (this.kind) {
            case 15:
                p.haeg.w.ba.a(source, key, value);
                return;
            case 17:
                p.haeg.w.ds.a(source, key, (p.haeg.w.l) value);
                return;
            case 18:
                p.haeg.w.nm.b(source, key, (p.haeg.w.l) value);
                return;
            default:
                p.haeg.w.tv_2.a(source, key, (p.haeg.w.l) value);
                return;
        }
    }

    @Override
    public SourceWrapper createSource(DataSpec dataSpec) {
        SourceHolder sourceHolder = SourceHolder.INSTANCE;
        IntTransform.DEFAULT.getClass();
        IntTransform transforms = Transforms.INSTANCE;
        return new SourceWrapper(dataSpec, transforms);
    }

    @Override
    public Extractor2[] createExtractors() {
        // A new array with a single passthrough extractor is built on each call.
        return new Extractor2[]{new PassthroughExtractor()};
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return VideoSize.a(bundle);
    }

    @Override
    public TaskParams onApplyWindowInsets(View view, TaskParams taskParams) {
        // Kind 1 applies vertical system bar insets. Every other kind applies status bar padding.
        switch (this.kind) {
            case 1:
                return ViewUtilsKt.onApplyVerticalSystemBarInsets(view, taskParams);
            default:
                return ViewUtilsKt.onApplyStatusBarPadding(view, taskParams);
        }
    }

    @Override
    public void run_2() {
        // Kinds 19, 20 and 21 each have their own call, and any other kind falls to the default.
        switch (this.kind) {
            case 19:
                p.haeg.w.o3.D();
                return;
            case 20:
                p.haeg.w.tv_2.k();
                return;
            case 21:
                p.haeg.w.tv_2.l();
                return;
            default:
                p.haeg.w.tv_2.j();
                return;
        }
    }

    @Override
    public long a(long value) {
        return p.haeg.w.z.a(value);
    }

    @Override
    public void a(p.haeg.w.x event) {
        // Only kind 13 takes the first route. Every other kind uses the default route.
        switch (this.kind) {
            case 13:
                p.haeg.w.a0.a(event);
                return;
            default:
                p.haeg.w.z.a(event);
                return;
        }
    }

    @Override
    public void a(String message) {
        // Kind 24 drops the message. Every other kind sends it to the error-reporting service.
        switch (this.kind) {
            case 24: {
                boolean flag = tv.melsadex.sdk.internal.u0.P;
                return;
            }
            default: {
                boolean flag = tv.melsadex.sdk.internal.u0.P;
                OBErrorReporting.getInstance().reportErrorToServer(message);
                return;
            }
        }
    }

    @Override
    public Object parseValue(int status, LinkedHashMap headers, String body) {
        int ignored = WalletLoadingActivity.f;
        // Integer division picks out redirect statuses: 302/100 is 3 and returns the Location
        // header, while 200/100 is 2 and returns null.
        if (status / 100 == 3) {
            return (String) headers.get("Location");
        }
        return null;
    }
}
