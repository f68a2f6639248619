package tv.melsadex.sdk.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import unnamed.LayoutBinding;
import unnamed.TabsIntentBuilder;

/**
 * Opens URLs in an external browser via {@link TabsIntentBuilder}.
 *
 * <p>Logs a warning if no browser is available.</p>
 *
 * @see BrowserLauncher
 */
public final class ExternalBrowserLauncher implements BrowserLauncher
{
    public static final ExternalBrowserLauncher INSTANCE = new ExternalBrowserLauncher();

    private ExternalBrowserLauncher() {}

    /**
     * Launches the given URL with the
     * {@link Intent#FLAG_ACTIVITY_NEW_TASK} flag.
     *
     * @param context the Android context
     * @param url     the URL to open
     */
    public final void launch(Context context, String url)
    {
        // Only ActivityNotFoundException is caught. Any other exception from parsing or launching
        // reaches the caller.
        try
        {
            Uri uri = Uri.parse(url);
            LayoutBinding builder = (new TabsIntentBuilder()).build();
            Intent intent = (Intent) builder.intent;
            // NEW_TASK is needed when the context is not an Activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.launchUrl(context, uri);
        }
        catch (ActivityNotFoundException exception)
        {
            LogInstrumentation.w("BrowserLauncher", "No browser available to open URL: ".concat(url), exception);
        }
    }
}
