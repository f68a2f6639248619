/*
 * Mutable HTTP request builder. It holds a URL builder, a method that starts as GET, headers, a
 * body that starts as EmptyBody, a body type and a concurrent attribute store. The request context
 * lives in the attributes under RequestKeys.CONTEXT, and takeFrom copies another builder's state
 * into this one.
 */
package unnamed;

import java.util.List;

public final class RequestBuilder2 implements MessageBuilder {
    public static final int DEFAULT_FLAGS;
    public final io.ktor.http.a urlBuilder = new io.ktor.http.a(0);
    public HttpMethod3 mode = HttpMethod3.GET;
    public final RequestHeaders headers = new RequestHeaders(true);
    public Object body = EmptyBody.INSTANCE;
    public BodyType extensions = BodyTypes.defaultType();
    public final AttributeStore attributes = new ConcurrentMapStore();

    static {
        // DEFAULT_FLAGS is 0, and the Defaults instance built here is not stored.
        DEFAULT_FLAGS = 0;
        new Defaults(0);
    }

    @Override
    public final RequestHeaders headers() {
        return this.headers;
    }

    public final void setContext(final RequestContext context) {
        // A null context removes the key rather than storing null, so afterwards there is no entry
        // under RequestKeys.CONTEXT.
        final AttributeStore attributes = this.attributes;
        if (context != null) {
            attributes.put(RequestKeys.CONTEXT, context);
            return;
        }
        final AttributeKey key = RequestKeys.CONTEXT;
        attributes.getClass();
        key.getClass();
        attributes.getMap().remove((Object)key);
    }

    /**
     * Copies method, body, context, URL, headers and attributes from another builder.
     */
    public final void takeFrom(final RequestBuilder2 other) {
        other.getClass();
        this.mode = other.mode;
        // The body reference is shared with the other builder; the body object itself is not
        // duplicated.
        this.body = other.body;
        final AttributeStore otherAttributes = other.attributes;
        // The context is set before the attribute loop; because it also lives under
        // RequestKeys.CONTEXT in the other store, the loop puts it once more.
        this.setContext((RequestContext)otherAttributes.getOrNull(RequestKeys.CONTEXT));
        final io.ktor.http.a otherUrl = other.urlBuilder;
        final io.ktor.http.a url = this.urlBuilder;
        BoundsCalculator.copyFrom(url, otherUrl);
        url.e(url.h);
        HeaderCopier.appendAll(this.headers, other.headers);
        final AttributeStore attributes = this.attributes;
        attributes.getClass();
        otherAttributes.getClass();
        // Each key from the other store's map is put here with the other store's value, and keys
        // found only in this store stay as they are.
        for (AttributeKey key : (List<AttributeKey>)kotlin.collections.a.t0((Iterable)otherAttributes.getMap().keySet())) {
            key.getClass();
            attributes.put(key, otherAttributes.get(key));
        }
    }

    public static final class Defaults
    {
        public Defaults(final int i) {
            this();
        }

        private Defaults() {
            super();
        }
    }
}
