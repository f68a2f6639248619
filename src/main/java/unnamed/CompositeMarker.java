/*
 * Marker interface that ties its implementers to Kotlin's FunctionBase and adds no members.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface CompositeMarker extends FunctionBase {
}
