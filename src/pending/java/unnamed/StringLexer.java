/*
 * Scans a String held in source, using the inherited position field as the one cursor that every
 * method reads and moves. Each scanning method first skips space, newline, carriage return and
 * tab, then checks or classifies one character. expectChar and consumeQuotedString report errors
 * through the inherited failure helpers, while consumeKeyIfMatch looks ahead and then puts the
 * cursor back.
 */
package unnamed;

/**
 * Lexer over an in-memory String. A position of -1 means a failed expectation already exhausted
 * the input.
 */
public class StringLexer extends AbstractLexer {

    public final String source;

    /**
     * Rejects a null source before any other setup.
     */
    public StringLexer(String str, LexerConfig config) {
        super(requireSource(str, config));
        this.source = str;
    }

    /**
     * str.getClass() throws NullPointerException on a null source; config is returned unchanged
     * for the superclass constructor.
     */
    private static LexerConfig requireSource(String str, LexerConfig config) {
        str.getClass();
        return config;
    }

    @Override
    public boolean isValueStart() {
        int index = this.position;
        if (index == -1) {
            return false;
        }
        while (index < this.source.length()) {
            char ch = this.source.charAt(index);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                // The cursor stops on the non-whitespace character rather than after it, so the
                // value itself stays unread.
                this.position = index;
                return AbstractLexer.isValidValueStart(ch);
            }
            index++;
        }
        this.position = index;
        return false;
    }

    @Override
    public final String consumeQuotedString() {
        // Fast path: when no backslash lies before the closing quote, the content is a plain
        // substring. Otherwise escape handling resumes at the first backslash.
        expectChar('\"');
        int start = this.position;
        String str = this.source;
        // closing is the first quote at or after start; when a backslash comes first,
        // consumeWithEscapes gets the cursor just after the opening quote and the backslash index.
        int closing = StringIsBlankUtils.indexOfDefault(str, '\"', start, 4);
        if (closing == -1) {
            prepareFailure();
            int errorPos = this.position;
            AbstractLexer.failDefault(this, ArgsStringHelper.concat("Expected quotation mark '\"', but had '", errorPos == str.length() || errorPos < 0 ? "EOF" : String.valueOf(str.charAt(errorPos)), "' instead"), errorPos, null, 4);
            throw null;
        }
        for (int i = start; i < closing; i++) {
            if (str.charAt(i) == '\\') {
                return consumeWithEscapes(str, this.position, i);
            }
        }
        // Example: source "ab" in quotes at position 0; expectChar moves to 1, closing is 3, so
        // "ab" is returned and the cursor ends at 4.
        this.position = closing + 1;
        return str.substring(start, closing);
    }

    @Override
    public byte peekToken() {
        int index = this.position;
        while (index != -1 && index < this.source.length()) {
            int next = index + 1;
            char ch = this.source.charAt(index);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                // The cursor moves past the classified character, so peeking also consumes it; for
                // two spaces then '{' from 0, position ends at 3.
                this.position = next;
                return CharTokens.tokenOf(ch);
            }
            index = next;
        }
        // Reached on exhausted input and also when position is -1, which is replaced by the source
        // length.
        this.position = this.source.length();
        return (byte) 10;
    }

    @Override
    public void expectChar(char c) {
        int index = this.position;
        if (index == -1) {
            failExpected(c);
            throw null;
        }
        while (index < this.source.length()) {
            int next = index + 1;
            char ch = this.source.charAt(index);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                // The cursor passes the character even when it does not match, before the failure
                // is raised.
                this.position = next;
                if (ch != c) {
                    failExpected(c);
                    throw null;
                }
                return;
            }
            index = next;
        }
        // Running out of input stores -1, so later isValueStart and skipWhitespace return early.
        this.position = -1;
        failExpected(c);
        throw null;
    }

    @Override
    public final CharSequence getSource() {
        return this.source;
    }

    @Override
    public final String consumeKeyIfMatch(String str, boolean z) {
        str.getClass();
        int saved = this.position;
        try {
            // Matches only a token 6 whose string equals str, followed by a token 5; the string
            // read after that is the result.
            if (peekToken() != 6 || !Intrinsics.areEqual(readString(z), str)) {
                return null;
            }
            this.peekedString = null;
            if (peekToken() == 5) {
                return readString(z);
            }
            return null;
        } finally {
            // Runs on every exit, including a successful return, so this call never consumes input
            // or leaves a peeked string.
            this.position = saved;
            this.peekedString = null;
        }
    }

    @Override
    public final int checkIndex(int i) {
        if (i < this.source.length()) {
            return i;
        }
        return -1;
    }

    @Override
    public int skipWhitespace() {
        int index = this.position;
        if (index == -1) {
            return index;
        }
        while (index < this.source.length()) {
            char ch = this.source.charAt(index);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                break;
            }
            index++;
        }
        // The returned index equals the new cursor: the first non-whitespace character or the
        // source length.
        this.position = index;
        return index;
    }
}
