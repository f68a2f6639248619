/*
 * Presents an HTTP response whose call, headers and content can differ from a wrapped original.
 * Status, protocol version, request time and response time are read from the original on every
 * call. The coroutine context is copied from the original once, at construction. Content is not
 * stored: each getContent call applies the transform to the original again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatedHttpResponse extends HttpResponseBase {
    public final WrappedHttpCall call;
    public final ExecutionContext coroutineContext;
    public final HeaderMap headers;
    public final HttpResponseBase original;
    public final Function1 transform;

    public DelegatedHttpResponse(WrappedHttpCall call, HttpResponseBase original, Function1 transform, HeaderMap headers) {
        this.call = call;
        this.original = original;
        this.transform = transform;
        this.headers = headers;
        // Read only here, so a context the original reports later is not reflected.
        this.coroutineContext = original.getCoroutineContext();
    }

    @Override // unnamed.HttpResponseBase
    public final io.ktor.client.call.a getCall() {
        return this.call;
    }

    @Override // unnamed.HttpResponseBase
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // unnamed.HttpResponseBase
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    @Override // unnamed.HttpResponseBase
    public final ContentChannel getContent() {
        // The transform's result is cast to ContentChannel; any other type throws
        // ClassCastException. Two calls run the transform twice.
        return (ContentChannel) this.transform.invoke(this.original);
    }

    @Override // unnamed.HttpResponseBase
    public final HttpDate getRequestTime() {
        return this.original.getRequestTime();
    }

    @Override // unnamed.HttpResponseBase
    public final HttpDate getResponseTime() {
        return this.original.getResponseTime();
    }

    @Override // unnamed.HttpResponseBase
    public final StatusCode getStatus() {
        return this.original.getStatus();
    }

    @Override // unnamed.HttpResponseBase
    public final ProtocolVersion getVersion() {
        return this.original.getVersion();
    }
}
