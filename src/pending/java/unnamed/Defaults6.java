/*
 * Singleton holding two shared defaults: a SelectorAction built with 26 and a SelectorHandler
 * built with 0.
 */
package unnamed;

public final class Defaults6 {
   public static final Defaults6 INSTANCE = new Defaults6();
   public static final SelectorAction DEFAULT_BUFFER = new SelectorAction(26);
   public static final SelectorHandler DEFAULT_ZERO = new SelectorHandler(0);

   private Defaults6() {
   }
}
