/*
 * Result state that holds the throwable behind a failure; its string form shows that throwable's
 * message.
 */
package unnamed;

public final class Failure extends ResultState {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
