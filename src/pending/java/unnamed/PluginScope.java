package unnamed;

/**
 * Interface that adds no members of its own to Scope2.
 */
public interface PluginScope extends Scope2 {
}
