/*
 * Writes a declaration node as markup. It opens with "<" and then "!" or "?", chosen by bangForm,
 * followed by the text from I() and each attribute. The closing adds "?" only for the
 * question-mark form.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Entities;

/**
 * A Declaration node e.g {@code <?xml foo="bar"?>} or {@code <! doctype html>} declarations.
 */
public final class DeclarationNode extends org.jsoup.nodes.i {
    public final boolean bangForm;

    public DeclarationNode(String data, boolean bangForm) {
        super(data);
        this.bangForm = bangForm;
    }

    @Override
    public final Object clone() {
        return (DeclarationNode) super.i_3();
    }

    @Override
    public final org.jsoup.nodes.j i_3() {
        return (DeclarationNode) super.i_3();
    }

    @Override
    public final String r() {
        return "#declaration";
    }

    @Override
    public final String toString() {
        return u();
    }

    @Override
    public final void w(OutputWriter out, Document.OutputSettings settings) {
        out.append("<")
           .append(bangForm ? "!" : "?")
           .append(I());
        for (AttributeIterator attributes = new AttributeIterator(d()); attributes.hasNext();) {
            org.jsoup.nodes.a attr = (org.jsoup.nodes.a) attributes.next();
            String key = attr.a;
            String value = org.jsoup.nodes.b.d(attr.b_4);
            // Entries keyed "#declaration", the same string that r() returns, are left out of the
            // output; any other key is written after a single space.
            if (key.equals("#declaration")) {
                // skip the internal declaration key
            } else {
                out.append(' ');
                out.append(key);
                // An empty value prints the bare key, so such an attribute comes out as " key"
                // rather than with an empty quoted value.
                if (!value.isEmpty()) {
                    out.append("=\"");
                    Entities.c(out, value, settings, 2);
                    out.append('"');
                }
            }
        }
        out.append(bangForm ? "" : "?")
           .append(">");
    }
}
