/*
 * One method that takes a scope, target, velocity, block and Continuation2 and returns Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface PositionHandler {

    Object animateScroll(ScrollingScope scope, Float targetValue, Float velocity, Function1 block, Continuation2 continuation);
}
