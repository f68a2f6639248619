/*
 * Single-method contract that waits on a target's result, returning a boolean or throwing.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface ResultAwaiter {

    boolean awaitResult(Object target) throws InterruptedException, ExecutionException;
}
