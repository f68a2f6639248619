/*
 * Immutable five-string key whose equals and hashCode both cover all five fields in the same
 * order, treating two nulls as equal, so it can serve as a hash map or set key.
 */
package unnamed;

import java.util.Objects;

public final class FiveStringKey {
	public final String first;
	public final String second;
	public final String third;
	public final String fourth;
	public final String fifth;

	public FiveStringKey(String first, String second, String third, String fourth, String fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		// instanceof is false for null, so equals(null) returns false.
		if (!(other instanceof FiveStringKey)) {
			return false;
		}

		FiveStringKey key = (FiveStringKey) other;

		return Objects.equals(first, key.first)
				&& Objects.equals(second, key.second)
				&& Objects.equals(third, key.third)
				&& Objects.equals(fourth, key.fourth)
				&& Objects.equals(fifth, key.fifth);
	}

	@Override
	public final int hashCode() {
		// Seeds 17 and multiplies by 31 before adding each field's hash, with null adding 0; five
		// nulls give 486695567.
		int result = 17;
		result = 31 * result + (first != null ? first.hashCode() : 0);
		result = 31 * result + (second != null ? second.hashCode() : 0);
		result = 31 * result + (third != null ? third.hashCode() : 0);
		result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
		result = 31 * result + (fifth != null ? fifth.hashCode() : 0);
		return result;
	}
}
