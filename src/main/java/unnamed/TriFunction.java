/*
 * Three-argument function type that also plugs into Kotlin's FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface TriFunction extends FunctionBase {
    Object invoke(Object first, Object second, Object third);
}
