/*
 * Abstract base whose subclasses decide through accepts whether a size qualifies. The int
 * constructors ignore their argument.
 */
package unnamed;

import tv.melsadex.coil.size.Size;

public abstract class SizeResolver2 {
    public static final Companion companion = new Companion(0);

    public SizeResolver2(int i) {
        this();
    }

    private SizeResolver2() {
    }

    public abstract boolean accepts(Size size);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

}
