/*
 * Checks how many value parameters a function descriptor has: either at least a given number, or
 * exactly two. Each mode passes a matching message to the superclass.
 */
package unnamed;

public final class ValueParameterCountCheck extends ValueParameterCondition {

    public final int number;
    public final int matchMode;  // 0 = greater than or equal to, 1 = equal to

    public ValueParameterCountCheck(int number) {
        // The message gets an "s" only when number is above 1, so 1 reads "value parameter".
        super(CommonHelpers.wrapNumber(number, "must have at least ", " value parameter").append(number > 1 ? "s" : "").toString(), 1);
        matchMode = 0;
        this.number = number;
    }

    @Override
    public final boolean invoke(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a functionDescriptor) {
        // Any matchMode other than 1 uses the at-least comparison, and 1 requires an exact match.
        if (matchMode != 1) {
            return functionDescriptor.y().size() >= this.number;
        } else {
            return functionDescriptor.y().size() == this.number;
        }
    }

    public ValueParameterCountCheck() {
        super("must have exactly 2 value parameters", 1);
        matchMode = 1;
        number = 2;
    }

}
