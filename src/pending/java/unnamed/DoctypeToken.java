/*
 * Represents a doctype token for an HTML parser, using buffers for the name and for the public and
 * system identifiers, plus quirks flags. A token is reused: reset returns every field to its
 * starting value before the next doctype is read.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public final class DoctypeToken extends pua {
    public final TokenBuffer name = new TokenBuffer();
    public String pubSysKey = null;
    public final TokenBuffer publicIdentifier = new TokenBuffer();
    public final TokenBuffer systemIdentifier = new TokenBuffer();
    public final TokenBuffer systemIdentifierBuffer = new TokenBuffer();
    public boolean forceQuirks = false;
    public boolean hasPublicIdentifier = false;

    public DoctypeToken() {
        super(Token$TokenType.Doctype);
    }

    @Override
    public void reset() {
        // Start and end positions of -1 mark the token as covering no source range.
        startPos = -1;
        endPos = -1;
        name.clear();
        pubSysKey = null;
        publicIdentifier.clear();
        systemIdentifier.clear();
        systemIdentifierBuffer.clear();
        forceQuirks = false;
        hasPublicIdentifier = false;
    }

    @Override
    public String toString() {
        return "<!doctype " + name.getString() + ">";
    }
}
