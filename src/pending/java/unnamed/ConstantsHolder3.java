/*
 * Interface exposing one constant bound to the shared AutofillKeys instance.
 */
package unnamed;

public interface ConstantsHolder3 {

    AutofillKeys defaultConstants = AutofillKeys.INSTANCE;
}
