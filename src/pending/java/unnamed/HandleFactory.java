/*
 * Factory contract that builds a LoaderHandle for a given LoaderRegistry.
 */
package unnamed;

public interface HandleFactory {
    LoaderHandle create(LoaderRegistry registry);
}
