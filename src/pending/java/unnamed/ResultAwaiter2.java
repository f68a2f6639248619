/*
 * Awaits a result for a holder and surfaces interruption or execution failure as checked
 * exceptions.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface ResultAwaiter2 {
    Object await(MultiTypeHolder multiTypeHolder) throws InterruptedException, ExecutionException;
}
