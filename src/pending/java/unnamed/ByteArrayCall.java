/*
 * Builds a client call whose response body is already held in memory as a byte array, so the call
 * reports itself ready as soon as it is constructed.
 */
package unnamed;

public final class ByteArrayCall extends io.ktor.client.call.a {
    public final boolean ready;

    public ByteArrayCall(io.ktor.client.a client,
                         RequestSnapshot request,
                         HttpResponseBase response,
                         byte[] body) {
        super(client);
        this.b = new SavedRequest(this, request, 1);
        this.c_3 = new SavedResponse(this, body, response);
        // Runs before ready is set, so if this check throws, the call never becomes ready.
        BoundsCalculator.checkContentLength(CoroutinesRoomHelper.getHeaders(response), body.length, request.getMethod());
        this.ready = true;
    }

    @Override
    public final boolean b() {
        return this.ready;
    }
}
