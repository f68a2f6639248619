/*
 * Dagger builder methods that bind a BinderConfig and an f0 instance, each returning the builder.
 */
package unnamed;

import androidx.lifecycle.f0;
import dagger.BindsInstance;

public interface InstanceBinder {
    InstanceBinder withConfig(@BindsInstance final BinderConfig config);
    
    InstanceBinder withLifecycleOwner(@BindsInstance final f0 lifecycleOwner);
}
