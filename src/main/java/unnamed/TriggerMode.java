/*
 * Abstract trigger-mode type whose shown variant, Once, is a singleton that equals any Once
 * instance, hashes to a fixed constant and prints as "Once".
 */
package unnamed;

public abstract class TriggerMode {

    public static final class Once extends TriggerMode {
        public static final Once INSTANCE = new Once();

        private Once() {
            super(0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof Once;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1246574282;
        }

        @Override
        public final String toString() {
            return "Once";
        }
    }

    private TriggerMode() {
    }

    /**
     * The int argument is ignored and only routes construction to the private no-argument
     * constructor.
     */
    public TriggerMode(int marker) {
        this();
    }
}
