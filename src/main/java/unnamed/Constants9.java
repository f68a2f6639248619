/*
 * Exposes one shared Companion instance; the int constructor ignores its argument and delegates to
 * the private one.
 */
package unnamed;

public final class Constants9 {
    public static final Companion Companion = new Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
