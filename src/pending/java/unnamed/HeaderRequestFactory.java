/*
 * Builds AuthRequest objects for one fixed HTTP client, adding a header map created at
 * construction from a single Accept-Language pair. Each createRequest call gets fresh policies
 * from Policies.provider. It passes the method, the string, the body, the wrapper and the nonce
 * holder into a new request, then adds every stored header before returning it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class HeaderRequestFactory
{
    public static final HeaderRequestFactoryCompanion Companion = new HeaderRequestFactoryCompanion(0);
    public final HttpClient client;
    public final TypedWrapper callbackFactory;
    public final LinkedHashMap headers;
    
    public HeaderRequestFactory(final DefaultHttpClient client, final TypedWrapper callbackFactory) {
        this.client = client;
        this.callbackFactory = callbackFactory;
        final String c = Locale.getDefault().toString();
        String b2 = c;
        // Locale.toString gives an empty string when both language and country are blank; in that
        // case en_US is used instead.
        if (c.length() <= 0) {
            b2 = "en_US";
        }
        // Built once, so a later change of the default locale does not reach a factory that
        // already exists.
        this.headers = kotlin.collections.b.g(new Pair<>("Accept-Language", b2));
    }
    
    public final AuthRequest createRequest(final HttpMethod2 httpMethod2, final String s, final RequestBody requestBody, final TypedWrapper typedWrapper, final DpopNonceHolder dpopNonceHolder) {
        final Policies policies = Policies.provider.create();
        final HttpClient client = this.client;
        final AuthRequest authRequest = new AuthRequest(httpMethod2, s, client, requestBody, typedWrapper, policies, dpopNonceHolder);
        final LinkedHashMap headers = this.headers;
        final ArrayList collection = new ArrayList<>(headers.size());
        // Walks the map in insertion order and adds each key and value to the request as a header.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            authRequest.addHeader((String) entry.getKey(), (String) entry.getValue());
            collection.add(authRequest);
        }
        return authRequest;
    }
}
