/*
 * Immutable composite key made of a key string, a label and a major and minor version number; two
 * keys are equal only when all four fields match, so it can be used as a hash-map key.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey
{
	public final String key;
	public final String label;
	public final int majorVersion;
	public final int minorVersion;
	
	
	public CacheKey(final String key, final String label, final int majorVersion, final int minorVersion) {
		this.key = key;
		this.label = label;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
	}
	
	
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CacheKey)) {
			return false;
		}
		final CacheKey cacheKey;
		// The int versions are compared first, and the strings are then compared through
		// Objects.equals, so null key or label fields are allowed.
		return this.majorVersion == (cacheKey = (CacheKey)o).majorVersion &&
			this.minorVersion == cacheKey.minorVersion &&
			Objects.equals(this.key, cacheKey.key) &&
			Objects.equals(this.label, cacheKey.label);
	}
	
	
	@Override
	public final int hashCode() {
		return Objects.hash(this.key, this.label, this.majorVersion, this.minorVersion);
	}
}
