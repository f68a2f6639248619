/*
 * Element interface whose single method returns an untyped object on request.
 */
package unnamed;

public interface ObjectProvider extends BaseElement {
    Object get();
}
