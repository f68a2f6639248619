/*
 * Abstract EventSource with no members of its own; concrete subclasses must implement the whole
 * interface.
 */
package unnamed;

public abstract class BaseEventSource implements EventSource {
}
