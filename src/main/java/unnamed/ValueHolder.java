/*
 * Holds a single two-argument Kotlin function in an immutable public field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueHolder {
    public final Function2 value;

    public ValueHolder(Function2 value) {
        this.value = value;
    }
}
