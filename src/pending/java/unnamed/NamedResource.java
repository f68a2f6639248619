/*
 * Extends ResourceBase with a method that returns a name.
 */
package unnamed;

public interface NamedResource
extends ResourceBase {
    public String name();
}
