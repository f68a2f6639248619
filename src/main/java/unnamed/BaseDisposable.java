/*
 * Abstract base that adds nothing to DisposableResource, so subclasses supply all behaviour.
 */
package unnamed;

public abstract class BaseDisposable implements DisposableResource {
}
