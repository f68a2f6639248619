/*
 * Holds one publicly writable Kotlin single-argument function reference, null until assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionCallbackHolder {
    public Function1 callback;
}
