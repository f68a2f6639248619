/*
 * Handles the result of the click report sent for an organic recommendation. A transport failure
 * or a non-2xx status goes to the error reporter, and a 2xx status is only logged.
 */
package tv.melsadex.sdk.internal;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.fentario.OBSDK.Errors.OBErrorReporting;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OrganicClickCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException iOException) {
        OBErrorReporting.getInstance().reportErrorToServer("Error in handleOrganicClick:", iOException);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            OBErrorReporting.getInstance().reportErrorToServer("Error in handleOrganicClick unexpected response code: " + response.code());
        } else {
            LogInstrumentation.i("OBSDK", "Success - reported click event on rec");
        }
        // The body is closed for every status, error or not, which releases the connection back to
        // OkHttp's pool.
        if (response.body() != null) {
            response.body().close();
        }
    }
}
