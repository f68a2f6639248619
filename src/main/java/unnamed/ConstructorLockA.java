/*
 * Outside this class, instances come only from the int constructor, whose argument is ignored.
 */
package unnamed;

public final class ConstructorLockA {
	public ConstructorLockA(int i) {
		this();
	}

	private ConstructorLockA() {
	}
}
