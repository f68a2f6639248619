/*
 * Contract for a lifecycle provider that also exposes a saved state registry.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleProvider {
    StateRegistry getSavedStateRegistry();
}
