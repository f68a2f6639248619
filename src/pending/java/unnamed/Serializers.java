/*
 * Holds DEFAULT_MODULE, a LazyHolder built by LazyFactory.create from a SerializerFactory2 with
 * type 2.
 */
package unnamed;

public abstract class Serializers {
    public static final LazyHolder DEFAULT_MODULE = LazyFactory.create(new SerializerFactory2(2));
}
