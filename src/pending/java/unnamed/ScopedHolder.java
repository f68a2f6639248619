/*
 * Wraps a held item in a holder base built with 0.
 */
package unnamed;

public final class ScopedHolder extends HolderBase {
	public final HeldItem holder;

	public ScopedHolder(HeldItem holder) {
		super(0);
		this.holder = holder;
	}
}
