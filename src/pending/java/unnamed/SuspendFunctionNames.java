/*
 * Holds the fully qualified name kotlin.suspend as a shared constant.
 */
package unnamed;

public abstract class SuspendFunctionNames {
    public static final Owner SUSPEND_FQ_NAME = new Owner("kotlin.suspend");

    static {
        new ClassIdentifier(BuiltInNames.BUILT_INS_PACKAGE, SimpleName.identifier("suspend"));
    }

}
