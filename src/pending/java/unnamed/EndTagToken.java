/*
 * A jsoup end-tag token whose toString shows the tag as a closing tag; for example, name "p" gives
 * "</p>".
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;
import org.jsoup.parser.d;

public final class EndTagToken extends TagToken {
   public EndTagToken(d treeBuilder) {
      super(Token$TokenType.EndTag, treeBuilder);
   }

   @Override
   public final String toString() {
      return "</" + this.name() + ">";
   }
}
