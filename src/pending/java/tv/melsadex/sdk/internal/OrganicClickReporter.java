package tv.melsadex.sdk.internal;

import android.net.Uri;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reports organic recommendation clicks to their tracking URL.
 *
 * <p>Performs a synchronous HTTP connection with {@code noRedirect=true}.
 * Times out after 5 seconds. Logs the response code, or logs and forwards the error.</p>
 *
 * @see ClickReporter
 */
public final class OrganicClickReporter implements ClickReporter
{
    public static final OrganicClickReporter INSTANCE = new OrganicClickReporter();
    public static final ClickCallbackMarker DEFAULT_CALLBACK = new NoOpClickCallback();

    private OrganicClickReporter() {}

    /**
     * Reports an organic click to the tracking endpoint.
     *
     * <p>Rewrites the URL scheme to HTTPS, adds {@code noRedirect=true},
     * and opens a synchronous HTTP connection with 5-second timeouts.</p>
     *
     * @param url      the original click-through URL (scheme will be rewritten)
     * @param callback receives the error message if the request fails
     */
    public final void reportOrganicClick(String url, ClickReporter.ClickCallback callback)
    {
        Uri uri = Uri.parse(url);
        String secureUrl = uri.buildUpon().scheme("https").appendQueryParameter("noRedirect", "true").toString();
        secureUrl.getClass();

        HttpURLConnection connection = null;

        // Blocks the calling thread on network I/O, so it must not run on the main thread. Connect
        // and read are each capped at 5000 ms.
        try
        {
            URLConnection connectionObj = new URL(secureUrl).openConnection();
            connectionObj = URLConnectionInstrumentation.openConnection(connectionObj);
            Object httpConnection = connectionObj;
            connection = (HttpURLConnection) httpConnection;
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Any response code counts as success and is only logged. The callback is not called
            // for error statuses.
            int responseCode = connection.getResponseCode();
            String responseCodeString = "Report organic click response code: ".concat(String.valueOf(responseCode));
            LogInstrumentation.i("OrganicClickReporter", responseCodeString);
        }
        catch (IOException exception)
        {
            String errorMessage = "Error reporting organic click: " + secureUrl + " error: " + exception.getMessage();
            LogInstrumentation.e("OrganicClickReporter", errorMessage);
            callback.onError(errorMessage);
        }
        finally
        {
            // connection is null if opening or casting failed, so disconnect runs only after a
            // connection was obtained.
            if (connection != null)
            {
                connection.disconnect();
            }
        }
    }

    /**
     * Marker interface for click callback implementations.
     */
    public interface ClickCallbackMarker {}

    /**
     * Default {@link ClickCallbackMarker}; has no members.
     *
     * @see OrganicClickReporter
     */
    public static final class NoOpClickCallback implements ClickCallbackMarker
    {
    }

}
