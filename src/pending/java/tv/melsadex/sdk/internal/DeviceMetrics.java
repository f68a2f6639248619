package tv.melsadex.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import tv.melsadex.sdk.engine.bridges.DeviceBridge;

/**
 * Provides device metrics such as the screen width and the usable screen height.
 *
 * @see DeviceBridge
 */
public final class DeviceMetrics
{
    public static final Companion Companion = new Companion(0);

    /**
     * Creates a DeviceMetrics instance with the given context.
     *
     * @param context the Android context
     */
    public DeviceMetrics(Context context)
    {
        // DeviceBridge receives the context before the null check below.
        DeviceBridge deviceBridge = new DeviceBridge(context);
        context.getClass();
        this.context = context;
        this.deviceBridge = deviceBridge;
        this.appContext = context.getApplicationContext();
    }

    /** Original context from the constructor parameter. */
    public final Context context;

    /** Device information bridge. */
    public final DeviceBridge deviceBridge;

    /** Application context, derived from the constructor parameter. */
    public final Context appContext;

    /**
     * Returns the screen width in dp.
     *
     * <p>On API 30+ uses {@link WindowMetrics#getBounds()} for the screen width.
     * On older APIs uses {@link Display#getRealSize(Point)}.
     * Conversion uses the display density: {@code widthPixels / density}.</p>
     *
     * @return the screen width in dp
     */
    public final int getScreenWidthDp()
    {
        // Example: 1080 px at density 2.625 gives 411 dp, truncated.
        int widthPixels = 0;
        Context context = this.context;
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;

        // API 30+ measures the current window's bounds, while older APIs use the full real display
        // size. The two can differ, for example in multi-window mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            Object service = context.getSystemService(Context.WINDOW_SERVICE);
            service.getClass();
            WindowManager windowManager = (WindowManager) service;
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            windowMetrics.getClass();
            Rect bounds = windowMetrics.getBounds();
            widthPixels = bounds.width();
        }
        else
        {
            Object service = context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager windowManager = (WindowManager) service;
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            widthPixels = point.x;
        }

        return (int)((float)widthPixels / density);
    }

    /**
     * Static utility methods for screen metric calculations.
     */
    public static final class Companion
    {
        /**
         * The marker argument is ignored.
         */
        public Companion(int marker)
        {
            this();
        }

        /**
         * Returns the screen height in pixels.
         *
         * <p>On API 30+ uses {@link WindowMetrics} and subtracts the bottom system bar inset
         * via {@link WindowInsets}. On older APIs uses {@link Display#getSize(Point)}.</p>
         *
         * @param context the Android context
         * @return the usable screen height in pixels
         */
        public static final int getScreenHeightPx(Context context)
        {
            context.getClass();
            int screenHeightPx = 0;
            // On API 30+ only the bottom system-bar inset is removed, so the top bar stays
            // included. Example: bounds height 2400 minus bottom inset 132 gives 2268.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                Object windowManager = context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getClass();
                WindowManager windowMgr = (WindowManager) windowManager;
                WindowMetrics windowMetrics = windowMgr.getCurrentWindowMetrics();
                windowMetrics.getClass();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                int systemBars = WindowInsets.Type.systemBars();
                Insets insets = windowInsets.getInsets(systemBars);
                int bottomInset = insets.bottom;
                Rect bounds = windowMetrics.getBounds();
                screenHeightPx = bounds.height() - bottomInset;
            }
            else
            {
                Object windowManager = context.getSystemService(Context.WINDOW_SERVICE);
                WindowManager windowMgr = (WindowManager) windowManager;
                Display display = windowMgr.getDefaultDisplay();
                Point point = new Point();
                // Unlike getRealSize, getSize excludes some system decorations.
                display.getSize(point);
                screenHeightPx = point.y;
            }

            return screenHeightPx;
        }

        private Companion()
        {
        }
    }
}
