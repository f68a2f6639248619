/*
 * Supplies a CallableFunction through a single getter.
 */
package unnamed;

public interface FunctionDelegateProvider {
    CallableFunction getFunctionDelegate();
}
