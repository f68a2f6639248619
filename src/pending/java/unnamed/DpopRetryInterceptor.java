/*
 * OkHttp interceptor that sends each request, saves any DPoP-Nonce response header into the shared
 * DpopNonceHolder, and resends the request once when the server signals use_dpop_nonce. That
 * signal is read from a 400 whose parsed ErrorBody a() value matches, or from a 401 whose
 * WWW-Authenticate challenge has a "DPoP error" entry with that value. For the retry, the URL,
 * method, Authorization token and stored nonce go to the DPoP helper, and a non-null result is
 * sent as the DPoP header. An internal retry-count header travels with the resent request, capping
 * retries per call.
 */
package unnamed;

import com.auth0.android.request.ErrorBody;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class
DpopRetryInterceptor implements Interceptor {

  static {
    new Companion(0);
  }

  private static final int BAD_REQUEST_CODE = 400;
  private static final int UNAUTHORIZED_CODE = 401;

  private static final String AUTHORIZATION_HEADER = "Authorization";
  private static final String DPOP_HEADER = "DPoP";

  /**
   * Set on the resent request itself, so the count is visible when that request passes through
   * this interceptor again.
   */
  private static final String RETRY_COUNT_HEADER = "X-Internal-Retry-Count";

  private static final String DPOP_NONCE_HEADER = "DPoP-Nonce";
  private static final String HEADER_WWW_AUTHENTICATE = "WWW-Authenticate";
  private static final String USE_DPOP_NONCE = "use_dpop_nonce";
  private static final int MAX_RETRY_COUNT = 1;

  @Override
  public Response intercept(Chain chain)
      throws IOException {

    final Request request = chain.request();

    String retryCountString = request.header(RETRY_COUNT_HEADER);

    // A missing header counts as 0, and an unparsable value is also treated as 0 by the null check
    // below.
    Integer retryCount = retryCountString != null
       ? StringNumbers.toIntOrNull(retryCountString)
        : 0;

    if (retryCount == null) {
        retryCount = 0;
    }

    final Response response = chain.proceed(request);

    // Remember the latest nonce handed out by the server
    String nonceHeader = response.headers().get(DPOP_NONCE_HEADER);
    // Saved before any status check, so successful responses refresh it too, and a retry reads the
    // nonce this same error response supplied.
    if (nonceHeader != null) {
        DpopNonceHolder.nonce.set(nonceHeader);
    }

    boolean isError400 = response.code() == BAD_REQUEST_CODE;
    boolean isDpopNonceError = false;

      if (isError400) {
          ErrorBody errorBody;
          try {
              // peekBody reads a copy without consuming the body, so the caller can still read the
              // response that is returned unchanged.
              String responseString = response.peekBody(Long.MAX_VALUE).string();
              errorBody = Objects.requireNonNull(
                  GsonInstrumentation.fromJson(new Gson(), responseString, ErrorBody.class));
          } catch (Exception e) {
              String stackTrace = ExceptionTexts.toStackTrace(e);
              LogInstrumentation.e("ErrorBody", "Error parsing the error body " + stackTrace);
              // On a parse failure the empty ErrorBody cannot match, so a 400 falls through and is
              // returned as is.
              errorBody = new ErrorBody("", "");
          }
          isDpopNonceError = ObjectEquality.areEqual(errorBody.a(), USE_DPOP_NONCE);
      }

      // A 400 already judged a nonce error skips the 401 parsing and goes straight to the retry.
      if (!isDpopNonceError) {
          if (response.code() == UNAUTHORIZED_CODE) {

              String wwwAuth = response.headers().get(HEADER_WWW_AUTHENTICATE);

              if (wwwAuth != null) {

                  // Split the challenge into "key=value" pairs
                  List<String> parts = StringIsBlankUtils.split(wwwAuth,
                      new String[]{", "}, 6);
                  final List<List<String>> keyValuePairs =
                      new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(parts, 10));

                    for (String s : parts) {
                        List<String> keyValue = StringIsBlankUtils.split(
                     s, new String[]{"="}, 2);
                        keyValuePairs.add(keyValue);
                    }

                    int capacity = MapSizing.mapCapacity(
                        CollectionHelpers.collectionSizeOrDefault(keyValuePairs, 10));
                    final LinkedHashMap<String, String> map =
                        new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

                    for (List<String> keyValue : keyValuePairs) {
                        String key = StringIsBlankUtils.trim(keyValue.get(0)).toString();
                        String rawValue = (String) kotlin.collections.a.O(1, keyValue);
                        String trimmedValue;
                        String value;
                        if (rawValue != null
                            && (trimmedValue = StringIsBlankUtils.trim(rawValue).toString()) != null) {
                            value = StringIsBlankUtils.unquote(trimmedValue);
                        } else {
                            value = null;
                        }
                        // Any null value is stored as an empty string, so every key maps to a
                        // non-null value.
                        if (value == null) {
                            value = "";
                        }
                        // On a repeated key the later pair overwrites the earlier one.
                        map.put(key, value);
                    }

                    // Because parts split only on ", ", a challenge beginning DPoP error=... puts
                    // the scheme and first parameter together, giving the key "DPoP error".
                    isDpopNonceError = ObjectEquality.areEqual(map.get("DPoP error"), USE_DPOP_NONCE);
              }

              if (!isDpopNonceError) {
                  return response;
              }

          } else {
              return response;
          }
      }

    // With a limit of 1, only counts below 1 retry; the resent request carries "1", so its own
    // failure is returned rather than retried.
    if (retryCount < MAX_RETRY_COUNT){

        final String authorization = request.headers().get(AUTHORIZATION_HEADER);

        // Every "DPoP " substring is removed and the rest trimmed, leaving null when no
        // Authorization header was sent.
        final String accessToken = authorization != null
            ? StringIsBlankUtils.trim(
                StringIsBlankUtils.replace(authorization, "DPoP ", "")).toString()
            : null;

        final String endpoint = request.url().toString();
        final String method = request.method();

        final String nonce = (String) DpopNonceHolder.nonce.get();
        final String dpopProof = com.auth0.android.dpop.a.e(endpoint, method, accessToken, nonce);
        if (dpopProof != null) {
            // The failed response must be closed before proceed runs a second time on the same
            // chain.
            response.close();
                // header() replaces any existing DPoP and retry-count values instead of appending
                // duplicates.
                final Request.Builder builder = request.newBuilder()
                    .header(DPOP_HEADER, dpopProof)
                    .header(RETRY_COUNT_HEADER,
                        String.valueOf(retryCount + 1));

                return chain.proceed(builder == null
                    ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
            }
      }

    return response;
  }

  public static final class Companion {
    public Companion(int i) {
      this();
    }

    private Companion() {}
  }
}
