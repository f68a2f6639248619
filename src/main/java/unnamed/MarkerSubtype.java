/*
 * Marker interface that extends FunctionBase and adds no members of its own.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface MarkerSubtype extends FunctionBase {
}
