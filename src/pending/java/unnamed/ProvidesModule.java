/*
 * Dagger provider method that supplies an ObserverRegistry wherever a RegistryService is
 * requested.
 */
package unnamed;

import dagger.Provides;

public abstract class ProvidesModule {
    @Provides
    public static RegistryService provideDefault() {
        return new ObserverRegistry();
    }
}
