/*
 * Holds the text of one comment token, which is reused through reset, and renders it wrapped in
 * comment markers.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public final class CommentToken extends ParserToken {
    public final TextBuffer data;

    public CommentToken() {
        super(Token$TokenType.Comment);
        this.data = new TextBuffer();
    }

    @Override // unnamed.ParserToken
    public final void reset() {
        this.lineNumber = -1;
        this.position = -1;
        this.data.clear();
    }

    public final void append(char c) {
        this.data.append(c);
    }

    @Override // unnamed.ParserToken
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<!--");
        sb.append(this.data.content());
        sb.append("-->");
        return sb.toString();
    }
}
