/*
 * Firebase Provider over a component registrar. Type 0 calls ComponentRuntime.c and any other type
 * calls ComponentRuntime.Builder.a; each get() makes the call again and stores nothing.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider
{
	public final ComponentRegistrar registrar;
	public final int type;

	public ComponentProvider(final ComponentRegistrar registrar, final int type) {
		this.type = type;
		this.registrar = registrar;
	}

	@Override
	public final Object get()
	{
		int type = this.type;
		ComponentRegistrar registrar = this.registrar;
		switch (type)
		{
			case 0:
				return ComponentRuntime.c(registrar);
			default:
				return ComponentRuntime.Builder.a(registrar);
		}
	}
}
