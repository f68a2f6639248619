/*
 * Returns usable credentials to a callback, renewing them when needed. The task loads the Base64
 * blob stored under the credentials key, decrypts it with manager.d and parses it with Gson. It
 * then decides whether the stored credentials can be returned as they are. If not, it posts a
 * refresh_token grant to the account domain's oauth/token path, stores the renewed credentials
 * through manager.f, and only then reports success. Each path ends by calling onSuccess or
 * onFailure on the callback, and most failures are wrapped in a CredentialsManagerException with a
 * specific code.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.auth0.android.NetworkErrorException;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.authentication.storage.CryptoException;
import com.auth0.android.authentication.storage.IncompatibleDeviceException;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.OptionalCredentials;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;

import okhttp3.HttpUrl;

public final class RenewCredentialsTask implements Runnable {
    public final com.auth0.android.authentication.storage.c manager;
    public final AuthCallback2 callback;
    /**
     * The value is in seconds, since the renewal error message multiplies it by 1000 to compare
     * with millisecond times.
     */
    public final int minTtl;
    public final String scope;
    /**
     * When true, the task renews even if the stored token is not expiring and the scope matches.
     */
    public final boolean forceRefresh;
    /**
     * Extra form parameters added to the token request after the built-in ones.
     */
    public final Map parameters;
    public final Map headers;

    public RenewCredentialsTask(com.auth0.android.authentication.storage.c manager, AuthCallback2 callback, int minTtl, String scope, boolean forceRefresh, Map parameters, Map headers) {
        this.manager = manager;
        this.callback = callback;
        this.minTtl = minTtl;
        this.scope = scope;
        this.forceRefresh = forceRefresh;
        this.parameters = parameters;
        this.headers = headers;
    }

    @Override
    public final void run() {
        boolean scopeChanged;
        Credentials credentials;
        AuthCallback2 callback = this.callback;
        int minTtl = this.minTtl;
        com.auth0.android.authentication.storage.c manager = this.manager;
        CredentialStorage storage = manager.b;
        Map parameters = this.parameters;
        // These null checks run before the try block, so a null map throws out of run and never
        // reaches the callback.
        parameters.getClass();
        Map headers = this.headers;
        headers.getClass();
        try {
            String stored = storage.retrieveString("com.auth0.credentials");
            // A missing or blank entry fails with the predefined exception d and makes no network
            // call.
            if (stored == null || StringIsBlankUtils.isBlank(stored)) {
                CredentialsManagerException.b.getClass();
                callback.onFailure(CredentialsManagerException.d);
                return;
            }
            byte[] encrypted = Base64.decode(stored, 0);
            String json;
            try {
                // A CryptoException makes the task call manager.a() before it reports the failure,
                // whereas an IncompatibleDeviceException is reported without that call.
                byte[] decrypted = manager.d.c(encrypted);
                decrypted.getClass();
                Charset charset = Charsets.UTF_8;
                json = new String(decrypted, charset);
            } catch (IncompatibleDeviceException e) {
                CredentialsManagerException.Code code = CredentialsManagerException.Code.INCOMPATIBLE_DEVICE;
                callback.onFailure(new CredentialsManagerException(code, e));
                return;
            } catch (CryptoException e) {
                manager.a();
                CredentialsManagerException.Code code = CredentialsManagerException.Code.CRYPTO_EXCEPTION;
                callback.onFailure(new CredentialsManagerException(code, e));
                return;
            }
            Gson gson = manager.f;
            OptionalCredentials optionalCredentials = (OptionalCredentials) (gson == null ? gson.fromJson(json, OptionalCredentials.class) : GsonInstrumentation.fromJson(gson, json, OptionalCredentials.class));
            // Missing fields are filled with defaults rather than rejected: empty strings for the
            // token strings, and the current time for the expiry.
            String idToken = optionalCredentials.c();
            if (idToken == null) {
                idToken = "";
            }
            String accessToken = optionalCredentials.a();
            if (accessToken == null) {
                accessToken = "";
            }
            String tokenType = optionalCredentials.f();
            if (tokenType == null) {
                tokenType = "";
            }
            String refreshToken = optionalCredentials.d();
            Date expiresAt = optionalCredentials.b();
            if (expiresAt == null) {
                expiresAt = new Date();
            }
            String grantedScope = optionalCredentials.e();
            credentials = new Credentials(idToken, accessToken, tokenType, refreshToken, expiresAt, grantedScope);
            long time = credentials.b().getTime();
            // Credentials are accepted if at least one of the access token or the id token is
            // non-empty; only when both are empty does the task fail.
            if (TextUtils.isEmpty(credentials.a()) && TextUtils.isEmpty(credentials.c())) {
                CredentialsManagerException.b.getClass();
                callback.onFailure(CredentialsManagerException.d);
                return;
            }
            // The expiry time in milliseconds and minTtl are checked by manager.d, and the result
            // decides whether renewal is needed.
            boolean expiring = manager.d(time, minTtl);
            String currentScope = credentials.e();
            String scope = this.scope;
            scopeChanged = false;
            // A scope is compared only when the caller requested one. Both scopes are split on
            // spaces, empty pieces are dropped, and the results are compared as sets, so order and
            // repeated spaces do not count. For example, a stored "openid  profile" and a
            // requested "profile openid" both give {openid, profile}, so the scope is not treated
            // as changed.
            if (scope != null) {
                String emptyScope = "";
                if (currentScope == null) {
                    currentScope = emptyScope;
                }
                String[] delimiters = new String[1];
                delimiters[0] = " ";
                Iterable currentParts = (Iterable) StringIsBlankUtils.split(currentScope, delimiters, 6);
                ArrayList currentList = new ArrayList();
                for (Object part : currentParts) {
                    if (((String) part).length() > 0) {
                        currentList.add(part);
                    }
                }
                Set currentSet = kotlin.collections.a.x0(currentList);
                Iterable requestedParts = (Iterable) StringIsBlankUtils.split(scope, new String[]{" "}, 6);
                ArrayList requestedList = new ArrayList();
                for (Object part : requestedParts) {
                    if (((String) part).length() > 0) {
                        requestedList.add(part);
                    }
                }
                if (!currentSet.equals(kotlin.collections.a.y0(requestedList))) {
                    scopeChanged = true;
                }
            }
            boolean force = this.forceRefresh;
            // Stored credentials are returned unchanged only when renewal is not forced, the token
            // is not expiring and the scope matches.
            if (!force) {
                if (!expiring) {
                    if (!scopeChanged) {
                        callback.onSuccess(credentials);
                        return;
                    }
                }
            }
            // Renewal needs a refresh token, so without one the task fails with exception e.
            if (credentials.d() == null) {
                CredentialsManagerException.b.getClass();
                callback.onFailure(CredentialsManagerException.e);
                return;
            }
            // The separately stored token type takes precedence over the one inside the
            // credentials. manager.c returns a non-null exception when that type is not
            // acceptable.
            String storedTokenType = storage.retrieveString("com.auth0.token_type");
            if (storedTokenType == null) {
                storedTokenType = credentials.f();
            }
            CredentialsManagerException tokenTypeError = manager.c(storedTokenType);
            if (tokenTypeError != null) {
                callback.onFailure(tokenTypeError);
                return;
            }
            String tag = com.auth0.android.authentication.storage.c.h;
            LogInstrumentation.d(tag, "Credentials have expired. Renewing them now...");
            AuthenticationApiClient authenticationApiClient = manager.a_3;
            String currentRefreshToken = credentials.d();
            AuthenticationApiClientCompanion clientCompanion = AuthenticationApiClient.COMPANION;
            currentRefreshToken.getClass();
            // The request sends the client id, the stored refresh token and grant_type
            // refresh_token. It goes to the account domain with the path segments oauth and token
            // appended.
            ParamsBuilder paramsBuilder = ParamsBuilderCompanion.newBuilder(ParamsBuilder.COMPANION);
            AuthAccount account = authenticationApiClient.account;
            account.getClass();
            paramsBuilder.set("client_id", account.clientId);
            paramsBuilder.set("refresh_token", currentRefreshToken);
            paramsBuilder.set("grant_type", "refresh_token");
            Map builtParams = paramsBuilder.values;
            Map requestParams = kotlin.collections.b.m(builtParams);
            HttpUrl httpUrl = HttpUrl.Companion.get(account.domainUrl.toString()).newBuilder().addPathSegment("oauth").addPathSegment("token").build();
            CredentialsParser credentialsAdapter2 = new CredentialsParser(authenticationApiClient.gson);
            HeaderRequestFactory requestFactory = authenticationApiClient.requestFactory;
            String url = httpUrl.toString();
            requestFactory.getClass();
            url.getClass();
            HttpMethod2.Post post = HttpMethod2.Post.INSTANCE;
            RequestFactory request = requestFactory.createRequest(post, url, credentialsAdapter2, requestFactory.callbackFactory, null);
            // The built-in parameters are added first and the caller's parameters second. A
            // requested scope is then written straight into the request's parameter map, after
            // both additions.
            request.addParameters(requestParams);
            request.addParameters(parameters);
            if (this.scope != null) {
                ScopeUtils scopeUtils = ScopeUtils.COMPANION;
                String requestedScope = this.scope;
                scopeUtils.getClass();
                String normalizedScope = ScopeUtils.normalize(requestedScope);
                normalizedScope.getClass();
                ((LinkedHashMap) ((RequestOptions) request.parameters).values).put("scope", normalizedScope);
            }
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                request.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            Credentials renewedCredentials;
            try {
                // The request runs synchronously on the current thread. The renewed expiry is
                // checked against minTtl again, because a server-side lifetime shorter than minTtl
                // would never satisfy the caller.
                Credentials response = (Credentials) request.execute();
                long renewedTime = response.b().getTime();
                if (manager.d(renewedTime, minTtl)) {
                    manager.c.getClass();
                    long remaining = renewedTime - System.currentTimeMillis();
                    long divisor = -1000;
                    String message = String.format(Locale.getDefault(), "The lifetime of the renewed Access Token (%d) is less than the minTTL requested (%d). Increase the 'Token Expiration' setting of your Auth0 API in the dashboard, or request a lower minTTL.", new Object[]{Long.valueOf((remaining - ((long) (minTtl * 1000))) / divisor), Integer.valueOf(minTtl)});
                    // On this failure the renewed credentials are discarded without being stored.
                    callback.onFailure(new CredentialsManagerException(CredentialsManagerException.Code.LARGE_MIN_TTL, message, null, 12));
                    return;
                }
                // keep the stored refresh token when the response has none
                String newRefreshToken = TextUtils.isEmpty(response.d()) ? credentials.d() : response.d();
                // Apart from the refresh token, every field of the stored result comes from the
                // response.
                String newIdToken = response.c();
                String newAccessToken = response.a();
                String newTokenType = response.f();
                Date newExpiresAt = response.b();
                String newScope = response.e();
                renewedCredentials = new Credentials(newIdToken, newAccessToken, newTokenType, newRefreshToken, newExpiresAt, newScope);
            } catch (AuthenticationException e) {
                // When e.c() holds, the failure is reported with the MFA_REQUIRED code. That code
                // is set on the exception's field a after construction, and a fixed message is
                // used when the server gave none.
                if (e.c()) {
                    CredentialsManagerException.Code mfaCode = CredentialsManagerException.Code.MFA_REQUIRED;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "Multi-factor authentication is required to complete the credential renewal.";
                    }
                    e.a();
                    CredentialsManagerException mfaException = new CredentialsManagerException(message, e);
                    mfaException.a = mfaCode;
                    callback.onFailure(mfaException);
                    return;
                }
                CredentialsManagerException.Code failureCode;
                // If either e.d() or e.b() holds, the failure is reported as RENEW_FAILED.
                // Otherwise a NetworkErrorException cause maps to NO_NETWORK and anything else
                // maps to API_ERROR.
                if (!e.d()) {
                    if (!e.b()) {
                        Throwable cause = e.getCause();
                        if (cause instanceof NetworkErrorException) {
                            failureCode = CredentialsManagerException.Code.NO_NETWORK;
                        } else {
                            failureCode = CredentialsManagerException.Code.API_ERROR;
                        }
                        callback.onFailure(new CredentialsManagerException(failureCode, e));
                        return;
                    }
                }
                failureCode = CredentialsManagerException.Code.RENEW_FAILED;
                callback.onFailure(new CredentialsManagerException(failureCode, e));
                return;
            }
            try {
                // Success is reported only after the renewed credentials are stored, so a storage
                // failure is reported as STORE_FAILED instead and wraps the original exception.
                manager.f(renewedCredentials);
                callback.onSuccess(renewedCredentials);
                return;
            } catch (CredentialsManagerException e) {
                CredentialsManagerException.Code storeCode = CredentialsManagerException.Code.STORE_FAILED;
                CredentialsManagerException storeException = new CredentialsManagerException(storeCode, e);
                if (e.getCause() instanceof IncompatibleDeviceException) {
                    callback.onFailure(storeException);
                    return;
                } else if (e.getCause() instanceof CryptoException) {
                    callback.onFailure(storeException);
                    return;
                }
                callback.onFailure(storeException);
                return;
            }
        } catch (Throwable e) {
            LogInstrumentation.e("BaseCredentialsManager", "Unexpected error in executor block", e);
            CredentialsManagerException.Code code = CredentialsManagerException.Code.UNKNOWN_ERROR;
            callback.onFailure(new CredentialsManagerException(code, e));
        }
    }
}
