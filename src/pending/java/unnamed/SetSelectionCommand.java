/*
 * Sets a buffer selection from two offsets, clamped into the buffer and reordered so the lower one
 * comes first. equals, hashCode and toString use the raw offsets, not the clamped ones.
 */
package unnamed;

public final class SetSelectionCommand implements SelectionCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override // unnamed.SelectionCommand
    public void apply(SelectionState selectionState) {
        int length = selectionState.buffer.length();
        // Each offset is coerced into 0..length; for example, start -3 and end 50 on a
        // 10-character buffer become 0 and 10.
        int coercedStart = RangeUtils.coerceIn(this.start, 0, length);
        int length2 = selectionState.buffer.length();
        int coercedEnd = RangeUtils.coerceIn(this.end, 0, length2);
        // Reversed offsets are swapped, so start 7 and end 2 select 2 to 7. Equal offsets give an
        // empty selection at that point.
        if (coercedStart < coercedEnd) {
            selectionState.setSelection(coercedStart, coercedEnd);
            return;
        }
        selectionState.setSelection(coercedEnd, coercedStart);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) other;
        if (this.start != setSelectionCommand.start) {
            return false;
        }
        return this.end == setSelectionCommand.end;
    }

    @Override
    public int hashCode() {
        // Computes 31 * start + end, matching equals on both fields.
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendIntTail(new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
