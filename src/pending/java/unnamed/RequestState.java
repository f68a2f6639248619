/*
 * A mutable record for one request: key, options, result or error, loading, done and cancelled
 * flags, and a listener cell.
 */
package unnamed;

public final class RequestState {
   public RequestKey key;
   public RequestOptions options;
   public Object result;
   public RequestError error;
   public boolean isLoading;
   public boolean isDone;
   public boolean isCancelled;
   public StateCell listener;
}
