/*
 * Two singleton kinds, JavaSignature and KotlinSignature, extend an abstract base whose public int
 * constructor ignores its argument and chains to the private one. Each kind has a private
 * constructor, one shared INSTANCE, a fixed toString name and a constant hash.
 */
package unnamed;

public abstract class Signature {

    public static final class JavaSignature extends Signature {
        public static final JavaSignature INSTANCE = new JavaSignature();

        private JavaSignature() {
            super(0);
        }

        @Override
        public final boolean equals(Object obj) {
            // Tests the type rather than identity, so equality holds for any instance of this
            // class, and the constant hash stays consistent with it.
            return this == obj || (obj instanceof JavaSignature);
        }

        @Override
        public final int hashCode() {
            return -1427933141;
        }

        @Override
        public final String toString() {
            return "JavaSignature";
        }
    }

    public static final class KotlinSignature extends Signature {
        public static final KotlinSignature INSTANCE = new KotlinSignature();

        private KotlinSignature() {
            super(0);
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof KotlinSignature);
        }

        @Override
        public final int hashCode() {
            return -773436692;
        }

        @Override
        public final String toString() {
            return "KotlinSignature";
        }
    }

    private Signature() {
    }

    public Signature(int i) {
        this();
    }
}
