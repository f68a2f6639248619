/*
 * Outgoing request body that holds a string together with its bytes, which are computed once at
 * construction. The charset comes from the content type, with UTF-8 used when none is given. The
 * reported length is the byte count, not the character count, and the body has no trailers.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextContent extends OutgoingBody.ByteArrayBody {
    public final String text;

    public final byte[] bytes;

    public final MediaType2 contentType;

    public TextContent(String text, MediaType2 contentType) {
        super();
        text.getClass();
        contentType.getClass();
        this.text = text;
        this.contentType = contentType;
        // A content type without a charset falls back to UTF-8.
        Charset charset = MediaTypeCharsets.charsetOf(contentType);
        this.bytes = iy7.a0(text, charset == null ? Charsets.UTF_8 : charset);
    }

    @Override
    public final Long getContentLength() {
        // Length comes from the byte array, so it can differ from text.length() for multi-byte
        // characters.
        return Long.valueOf((long) this.bytes.length);
    }

    @Override
    public final MediaType2 getContentType() {
        return this.contentType;
    }

    @Override
    public final MessageHeaders getTrailers() {
        return null;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public final String toString() {
        // Only a shortened form of the text, limited by 30, appears in the string form.
        return "TextContent["
                + this.contentType
                + "] \""
                + StringUtilsKt2.take(30, this.text)
                + "\"";
    }
}
