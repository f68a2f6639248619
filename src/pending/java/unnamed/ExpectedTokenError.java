/*
 * Builds, only when invoked, a message naming the source's expected field and the character
 * actually read.
 */
package unnamed;

public final class ExpectedTokenError implements Supplier2 {

    public final TokenSource source;

    public final char actualChar;

    public ExpectedTokenError(TokenSource source, char actualChar) {
        this.source = source;
        this.actualChar = actualChar;
    }

    @Override
    public final Object invoke() {
        return "Expected " + source.expected + " but got " + actualChar;
    }
}
