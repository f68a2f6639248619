/*
 * Edit command that commits text into an editing buffer. It replaces the active composition, or
 * the selection when there is none, and then collapses the selection to a single cursor placed
 * relative to the insertion. Equality, hashing and toString use only the plain text and the cursor
 * offset, so annotations do not affect them.
 */
package unnamed;

public final class CommitTextCommand implements EditCommand {
    public final AnnotatedText annotatedText;
    public final int newCursorPosition;

    public CommitTextCommand(AnnotatedText annotatedString, int n) {
        this.annotatedText = annotatedString;
        this.newCursorPosition = n;
    }

    /**
     * Wraps a plain string so that both constructors share one path.
     */
    public CommitTextCommand(String string, int n) {
        this(new AnnotatedText(string), n);
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        // The composition range takes priority, so text still being composed is what gets
        // replaced.
        if (editingBuffer.hasComposition()) {
            editingBuffer.replace(editingBuffer.compositionStart, editingBuffer.compositionEnd, this.annotatedText.text);
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, this.annotatedText.text);
        }
        // Place the cursor relative to the inserted text, clamped to the buffer bounds.
        int cursor = editingBuffer.getCursor();
        // A positive offset adds offset minus 1 to the cursor, and any other offset subtracts the
        // text length. For example, with getCursor at 5 after inserting "abc", offset 1 gives 5 +
        // 1 - 1 = 5 and offset 0 gives 5 - 3 = 2. The result is then clamped to 0..length.
        int position = this.newCursorPosition;
        int newCursor = RangeUtils.coerceIn(
                position > 0 ? cursor + position - 1 : cursor + position - this.annotatedText.text.length(),
                0,
                editingBuffer.gapBuffer.getLength());
        editingBuffer.setSelection(newCursor, newCursor);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CommitTextCommand)) {
            return false;
        }
        // Only the text string is compared; any annotation data is not.
        if (!Intrinsics.areEqual(this.annotatedText.text, ((CommitTextCommand)object).annotatedText.text)) {
            return false;
        }
        return this.newCursorPosition == ((CommitTextCommand)object).newCursorPosition;
    }

    @Override
    public int hashCode() {
        return this.annotatedText.text.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public String toString() {
        return "CommitTextCommand(text='" + this.annotatedText.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
