/*
 * A closed set of two singleton variants: the sealed modifier and the private constructor allow
 * only the nested classes as subtypes, and each of them exposes one shared INSTANCE.
 */
package unnamed;

public sealed abstract class SealedBase {
    private SealedBase() {
    }

    public static final class FirstVariant extends SealedBase {
        public static final FirstVariant INSTANCE = new FirstVariant();

        private FirstVariant() {
        }
    }

    // Second final class
    public static final class SecondVariant extends SealedBase {
        public static final SecondVariant INSTANCE = new SecondVariant();

        private SecondVariant() {
        }
    }
}
