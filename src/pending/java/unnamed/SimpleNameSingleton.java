/*
 * Single shared instance whose name is its own simple class name and whose descriptor is
 * Descriptors.SINGLETON.
 */
package unnamed;

public final class SimpleNameSingleton implements NamedResource {

	public static final SimpleNameSingleton INSTANCE = new SimpleNameSingleton();

	private SimpleNameSingleton(){ }

	@Override
	public final String name(){
		return SimpleNameSingleton.class.getSimpleName();
	}

	@Override
	public final Descriptor getDescriptor(){
		Descriptor descriptor = Descriptors.SINGLETON;
		// Throws if the shared descriptor is null.
		descriptor.getClass();
		return descriptor;
	}
}
