/*
 * Satisfies ListenerInterface while ignoring every ResultItem passed to handle.
 */
package unnamed;

public final class NoOpListener implements ListenerInterface {
   @Override
   public final void handle(final ResultItem resultItem) {
   }
}
