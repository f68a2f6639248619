/*
 * ErrorHandler subtype that adds a callback receiving the Throwable being reported.
 */
package unnamed;

public interface ErrorSink extends ErrorHandler {

    void onError(Throwable error);
}
