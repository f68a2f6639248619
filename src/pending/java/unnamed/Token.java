/*
 * An abstract base for parser tokens whose kind is fixed at construction. Each is* check compares
 * that kind by identity, position starts at -1 and lineNumber at 0 until set, and subclasses
 * define reset.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public abstract class Token {
    public int lineNumber;
    public int position = -1;
    public final Token$TokenType type;

    public Token(Token$TokenType type) {
        this.type = type;
    }

    public final boolean isComment() {
        return type == Token$TokenType.Comment;
    }

    public final boolean isDoctype() {
        return type == Token$TokenType.Doctype;
    }

    public final boolean isEof() {
        return type == Token$TokenType.EOF;
    }

    public final boolean isEndTag() {
        return type == Token$TokenType.EndTag;
    }

    public final boolean isStartTag() {
        return type == Token$TokenType.StartTag;
    }

    public abstract void reset();
}
