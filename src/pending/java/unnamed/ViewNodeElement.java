/*
 * Extends org.jsoup.nodes.f, passing tag, base URI and attributes straight to its constructor, and
 * overrides w and Z with empty bodies, so both receive the output and settings and write nothing.
 */
package unnamed;

import org.jsoup.nodes.Document$OutputSettings;

// An element that writes no markup of its own.
public final class ViewNodeElement extends org.jsoup.nodes.f {
    public ViewNodeElement(org.jsoup.parser.b tag, String baseUri, org.jsoup.nodes.b attributes) {
        super(tag, baseUri, attributes);
    }

    @Override
    public final void w(HtmlOutput output, Document$OutputSettings outputSettings) {
    }

    @Override
    public final void Z(HtmlOutput output, Document$OutputSettings outputSettings) {
    }
}
