/*
 * Outside this class, instances come only from the int constructor, whose argument is ignored.
 */
package unnamed;

public final class ConstructorLockB {
	public ConstructorLockB(int i) {
		this();
	}

	private ConstructorLockB() {
	}
}
