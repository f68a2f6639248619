/*
 * Singleton condition, with the message "must be a member function", that holds only when the
 * descriptor's j field is non-null.
 */
package unnamed;

public final class MemberFunctionCheck extends ValueParameterCondition {
    public static final MemberFunctionCheck INSTANCE = new MemberFunctionCheck();

    private MemberFunctionCheck() {
        super("must be a member function", 0);
    }

    @Override
    public final boolean isApplicable(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a functionDescriptor) {
        return functionDescriptor.j != null;
    }
}
