package unnamed;

public abstract class SizeDimension {

    // Constructor used by the subclasses; the argument is only a marker.
    public SizeDimension(int i) {
        // The int is ignored. This constructor only delegates to the private one.
        this();
    }

    private SizeDimension() {
    }

    public static final class Undefined extends SizeDimension {
        /**
         * Single shared instance. It defines no equals, so comparisons are by identity.
         */
        public static final Undefined INSTANCE = new Undefined();

        private Undefined() {
            super(0);
        }

        @Override
        public final String toString() {
            return "Dimension.Undefined";
        }
    }
}
