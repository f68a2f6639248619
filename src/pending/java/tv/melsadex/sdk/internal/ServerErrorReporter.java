package tv.melsadex.sdk.internal;

import android.content.Context;

import com.fentario.OBSDK.Errors.OBErrorReporting;

/**
 * Reports bridge runtime errors through {@link OBErrorReporting}.
 *
 * <p>Initializes {@link OBErrorReporting} with the application context, key,
 * and widget ID. Empty messages are dropped.</p>
 *
 * @see BridgeWidget.ErrorReporter
 */
public final class ServerErrorReporter implements BridgeWidget.ErrorReporter
{
    /**
     * Creates the error reporter and initializes the error-reporting service.
     *
     * @param context   the Android context
     * @param apiKey    the key passed to {@link OBErrorReporting#init}
     * @param widgetId  the widget identifier
     */
    public ServerErrorReporter(Context context, String apiKey, String widgetId)
    {
        // Null arguments throw NullPointerException before the service is initialized.
        context.getClass();
        apiKey.getClass();
        widgetId.getClass();
        Context applicationContext = context.getApplicationContext();
        // The service is initialized with the application context, so the passed context is not
        // kept.
        OBErrorReporting.init(applicationContext, apiKey);
        OBErrorReporting.getInstance().setWidgetId(widgetId);
    }

    /**
     * Sends a non-empty error message to the server.
     *
     * @param message the error description
     */
    public final void reportError(String message)
    {
        // Empty messages are dropped. A null message throws NullPointerException.
        if (message.length() > 0)
        {
            OBErrorReporting.getInstance().reportErrorToServer(message);
        }
    }
}
