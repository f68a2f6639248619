/*
 * Holds one SourceDelegate, set at construction and exposed as a final field.
 */
package unnamed;

public final class SourceHolder
{
	public final SourceDelegate delegate;
	
	public SourceHolder(final SourceDelegate delegate) {
		this.delegate = delegate;
	}
}
