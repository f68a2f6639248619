/*
 * Outside this class, instances come only from the int constructor, whose argument is ignored.
 */
package unnamed;

public final class ConstructorLockC {
	public ConstructorLockC(int i) {
		this();
	}

	private ConstructorLockC() {
	}
}
