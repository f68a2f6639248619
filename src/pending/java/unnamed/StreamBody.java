/*
 * Outgoing request body read from an InputStream. Its length comes from the request's
 * Content-Length header, and a default content type is used when none is given.
 */
package unnamed;

import java.io.InputStream;

public final class StreamBody extends OutgoingBody.ReadChannelBody {
    public final Object input;
    public final Long contentLength;
    public final MediaType2 contentType;

    public StreamBody(RequestBuilder2 request, MediaType2 type, Object input) {
        super();
        this.input = input;
        String header = request.headers.get("Content-Length");
        // A missing header gives a null length. A non-numeric one such as "12a" makes
        // Long.parseLong throw NumberFormatException at construction.
        this.contentLength = header != null ? Long.parseLong(header) : null;
        if (type == null) {
            type = ContentTypes.DEFAULT;
        }

        this.contentType = type;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType2 getContentType() {
        return this.contentType;
    }

    /**
     * Each call wraps the same stored stream in a new source bound to the IO dispatcher.
     */
    @Override
    public final ByteReader openSource() {
        InputStream stream = (InputStream) this.input;
        TaskDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        IoDispatcher context = IoDispatcher.INSTANCE;
        BufferPool pool = BufferPools.DEFAULT;
        stream.getClass();
        context.getClass();
        pool.getClass();
        int bufferSize = BufferSizes.DEFAULT_SIZE;
        InputStreamSource source = new InputStreamSource(stream);
        return new io.ktor.utils.io.jvm.javaio.b(source, context);
    }
}
