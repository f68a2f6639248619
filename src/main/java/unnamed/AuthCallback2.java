/*
 * Callback pair that receives either an Auth0Exception failure or an untyped success result.
 */
package unnamed;

import com.auth0.android.Auth0Exception;

public interface AuthCallback2 {
    void onFailure(Auth0Exception auth0Exception);

    void onSuccess(Object obj);
}
