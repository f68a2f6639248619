/*
 * Bridges Auth0 callback results into either a waiting Dispatcher or an authentication provider
 * state, chosen by the variant. Variants 0 to 2 resume the dispatcher, delivering failures as
 * Result.Failure and successes as the credentials (0 and 1) or Unit (2). Any other variant treats
 * the target as provider state. For that state, failures are logged when unauthorized and then
 * passed on, and successful credentials start ID-token validation. Validation decodes the token
 * and fetches signing keys from the domain's JWKS endpoint on the request executor.
 */
package unnamed;

import android.text.TextUtils;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.provider.IdTokenMissingException;
import com.auth0.android.provider.UnexpectedIdTokenException;
import com.auth0.android.result.Credentials;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.security.PublicKey;
import java.util.Map;
import java.util.Objects;

import kotlin.Result;

import okhttp3.HttpUrl;

public final class AuthCallback implements AuthCallback2 {
    // Selects how target is interpreted and which result is forwarded to it.
    public final int variant;
    public final Object target;

    @Override
    public final void onFailure(Auth0Exception exception) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The cast assumes that variant 0 only receives a CredentialsManagerException; any
                // other exception type fails here with ClassCastException.
                CredentialsManagerException credentialsManagerException = (CredentialsManagerException) exception;
                Dispatcher dispatcher = (Dispatcher) obj;
                int i2 = Result.b;
                // The exception is delivered to the dispatcher as a Result.Failure value instead
                // of being thrown on this thread.
                dispatcher.resumeWith(new Result.Failure(credentialsManagerException));
                return;
            case 1:
                AuthenticationException authenticationException = (AuthenticationException) exception;
                Dispatcher dispatcher2 = (Dispatcher) obj;
                int i3 = Result.b;
                dispatcher2.resumeWith(new Result.Failure(authenticationException));
                return;
            case 2:
                AuthenticationException authenticationException2 = (AuthenticationException) exception;
                Dispatcher dispatcher3 = (Dispatcher) obj;
                int i4 = Result.b;
                dispatcher3.resumeWith(new Result.Failure(authenticationException2));
                return;
            default:
                AuthenticationException authenticationException3 = (AuthenticationException) exception;
                com.auth0.android.provider.b authProviderState = (com.auth0.android.provider.b) obj;
                // Only an exact Unauthorized description triggers the logged hint; the failure is
                // forwarded below in either case.
                if ("Unauthorized".equals(authenticationException3.getDescription())) {
                    LogInstrumentation.e("hf0", "Unable to complete authentication with PKCE. PKCE support can be enabled by setting Application Type to 'Native' and Token Endpoint Authentication Method to 'None' for this app at 'https://manage.auth0.com/#/applications/YOUR_CLIENT_ID/settings'.");
                }
                authProviderState.b_4.onFailure(authenticationException3);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Credentials credentials = (Credentials) obj;
                Dispatcher dispatcher = (Dispatcher) obj2;
                int i2 = Result.b;
                // Credentials are passed directly as the successful value, the counterpart of the
                // Failure wrapping in onFailure.
                dispatcher.resumeWith(credentials);
                return;
            case 1:
                Credentials credentials2 = (Credentials) obj;
                Dispatcher dispatcher2 = (Dispatcher) obj2;
                int i3 = Result.b;
                dispatcher2.resumeWith(credentials2);
                return;
            case 2:
                // The Void result carries nothing, so it is ignored and the dispatcher resumes
                // with Unit.
                Void r6 = (Void) obj;
                Dispatcher dispatcher3 = (Dispatcher) obj2;
                int i4 = Result.b;
                dispatcher3.resumeWith(Unit.INSTANCE);
                return;
            default:
                Credentials credentials3 = (Credentials) obj;
                com.auth0.android.provider.b authProviderState = (com.auth0.android.provider.b) obj2;
                String idToken = credentials3.c();
                // Each failure in the validation steps below is reported to this callback, which
                // is built with the provider state and the credentials.
                TokenValidationCallback tokenValidationCallback = new TokenValidationCallback(0, authProviderState, credentials3);
                // A null or empty token fails at once with IdTokenMissingException, before any
                // decoding or network work.
                if (TextUtils.isEmpty(idToken)) {
                    tokenValidationCallback.onFailure(new IdTokenMissingException());
                    return;
                }
                DecodedJWT decodedJWT;
                try {
                    // Any decoding error becomes an UnexpectedIdTokenException carrying the cause,
                    // and validation stops without a key fetch.
                    decodedJWT = new DecodedJWT(Objects.requireNonNull(idToken));
                } catch (Exception e) {
                    tokenValidationCallback.onFailure(new UnexpectedIdTokenException("ID token could not be decoded", e));
                    return;
                }
                KeyFetchCallback keyFetchCallback = new KeyFetchCallback(tokenValidationCallback, authProviderState, decodedJWT);
                AuthenticationAPIClient authenticationAPIClient = authProviderState.f;
                // Starts from the client's configured domain and appends the .well-known and
                // jwks.json path segments, giving the JWKS document path under that domain.
                HttpUrl.Builder builderNewBuilder = HttpUrl.Companion.get(authenticationAPIClient.auth0.a.toString()).newBuilder();
                builderNewBuilder.addPathSegment(".well-known");
                builderNewBuilder.addPathSegment("jwks.json");
                HttpUrl url = builderNewBuilder.build();
                JsonMapper jsonMapper = CredentialsParser.MAPPER_INSTANCE;
                Gson gson = authenticationAPIClient.gson;
                // The response body is parsed with the client's Gson into a Map from String to
                // PublicKey.
                TypeToken parameterized = TypeToken.getParameterized(Map.class, String.class, PublicKey.class);
                CredentialsParser credentialsParser = new CredentialsParser(gson, parameterized);
                RequestFactory requestFactory = authenticationAPIClient.requestFactory;
                String string = url.toString();
                RequestFactoryCompanion requestFactoryCompanion = RequestFactory.Companion;
                BaseRequest baseRequest = requestFactory.createRequest(HttpMethod.Get.INSTANCE, string, credentialsParser, requestFactory.callbackFactory, null);
                // The decoded token's claims and the key-fetch callback go together into the
                // callback that receives the fetched keys.
                TokenValidationCallback tokenValidationCallback2 = new TokenValidationCallback(1, decodedJWT.claims, keyFetchCallback);
                RequestConfig requestConfig = (RequestConfig) baseRequest.config;
                AudioSessionUpdate audioSessionUpdate = new AudioSessionUpdate(17, baseRequest, tokenValidationCallback2);
                // The request is wrapped and handed to the configured executor, so this method
                // returns before any keys arrive and the outcome reaches the callbacks later.
                requestConfig.holder.executor.execute(audioSessionUpdate);
                return;
        }
    }

    /**
     * The target's type must match the variant: a Dispatcher for 0 to 2 and provider state
     * otherwise. The casts run only when a callback fires, so a mismatch surfaces then as
     * ClassCastException.
     */
    public AuthCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
