/*
 * Declares an asynchronous step that takes a byte array and returns its result as a future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ByteArrayProcessor {
    ListenableFuture process(byte[] bArr);
}
