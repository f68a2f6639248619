/*
 * Contract for producing a value from a scope, plus a shared constant named defaultResolver.
 */
package unnamed;

public interface ValueResolver {

    EmptyHolder defaultResolver = EmptyHolder.INSTANCE;

    Object resolve(ResolveScope scope);
}
