/*
 * Interface exposing one shared constant, DEFAULT, set to the NoopHandler singleton.
 */
package unnamed;

public interface DefaultHolder2 {

    NoopHandler DEFAULT = NoopHandler.INSTANCE;
}
