/*
 * Exposes one shared instance of an empty anonymous subclass, created once during class
 * initialization; a Token is built first and discarded.
 */
package unnamed;

public abstract class ConstantsHolder2 {

    /**
     * Singleton instance.
     */
    public static final ConstantsHolder2 instance;

    static {
        new Token(0);
        instance = new ConstantsHolder2() {};
    }

    public static final class Token {
        public Token(int i) {
            this();
        }

        private Token() {}
    }
}
