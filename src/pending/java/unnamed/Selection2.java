package unnamed;

public final class Selection2
{
	public final SelectionAnchor start;
	public final SelectionAnchor end;
	public final boolean handlesCrossed;
	
	public Selection2(final SelectionAnchor start, final SelectionAnchor end, final boolean handlesCrossed) {
		this.start = start;
		this.end = end;
		this.handlesCrossed = handlesCrossed;
	}
	
	// bit 1 of mask keeps the current start, bit 2 keeps the current end
	public static Selection2 copy(final Selection2 selection, final SelectionAnchor start, final SelectionAnchor end, final boolean handlesCrossed, final int mask) {
		// The flag always comes from the argument. Mask 3 keeps both current anchors and changes
		// only the flag, while mask 0 takes both passed anchors.
		final SelectionAnchor newStart = (mask & 1) != 0 ? selection.start : start;
		final SelectionAnchor newEnd = (mask & 2) != 0 ? selection.end : end;
		return new Selection2(newStart, newEnd, handlesCrossed);
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Selection2)) {
			return false;
		}
		final Selection2 selection2;
		if (!ObjectChecks.isEqual(this.start, (selection2 = (Selection2)o).start)) {
			return false;
		}
		if (!ObjectChecks.isEqual(this.end, selection2.end)) {
			return false;
		}
		return this.handlesCrossed == selection2.handlesCrossed;
	}
	
	@Override
	public final int hashCode() {
		// start and end must be non-null here. The hash is ((start hash × 31) + end hash) × 31 +
		// flag hash.
		return Boolean.hashCode(this.handlesCrossed) + (this.end.hashCode() + this.start.hashCode() * 31) * 31;
	}
	
	@Override
	public final String toString() {
		final StringBuilder starts = new StringBuilder("Selection(start=");
		starts.append(this.start);
		starts.append(", end=");
		starts.append(this.end);
		starts.append(", handlesCrossed=");
		return TextBuilders.appendLast(starts, this.handlesCrossed, ')');
	}
}
