/*
 * Shared constants for the eight JVM primitive types, each a PrimitiveJvmType wrapping the
 * matching JvmPrimitiveType entry. The class is abstract with a private constructor; its int
 * constructor only delegates to it, and toString defers to PrimitiveJvmTypeFormatter. The nested
 * Companion has no members beyond its constructors.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class PrimitiveJvmTypes {
    public static final Companion Companion = new Companion(0);
    public static final PrimitiveJvmType booleanType = new PrimitiveJvmType(JvmPrimitiveType.BOOLEAN);
    public static final PrimitiveJvmType charType = new PrimitiveJvmType(JvmPrimitiveType.CHAR);
    public static final PrimitiveJvmType byteType = new PrimitiveJvmType(JvmPrimitiveType.BYTE);
    public static final PrimitiveJvmType shortType = new PrimitiveJvmType(JvmPrimitiveType.SHORT);
    public static final PrimitiveJvmType intType = new PrimitiveJvmType(JvmPrimitiveType.INT);
    public static final PrimitiveJvmType floatType = new PrimitiveJvmType(JvmPrimitiveType.FLOAT);
    public static final PrimitiveJvmType longType = new PrimitiveJvmType(JvmPrimitiveType.LONG);
    public static final PrimitiveJvmType doubleType = new PrimitiveJvmType(JvmPrimitiveType.DOUBLE);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the int argument is ignored.
         */
        public Companion(int marker) {
            this();
        }
    }

    @Override
    public final String toString() {
        return PrimitiveJvmTypeFormatter.format(this);
    }

    private PrimitiveJvmTypes() {
    }

    public PrimitiveJvmTypes(int marker) {
        this();
    }
}
