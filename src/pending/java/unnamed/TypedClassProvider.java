/*
 * Declaration container that also exposes a Class through getClassType.
 */
package unnamed;

public interface TypedClassProvider extends DeclarationContainer {
    Class getClassType();
}
