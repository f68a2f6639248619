/*
 * Edit command that clears a buffer's whole text; all instances are interchangeable.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
    public final void applyTo(EditBuffer buffer) {
        int end = buffer.text.length();
        // Replacing the range from 0 to the current length with an empty string empties the
        // buffer, even when it is already empty.
        buffer.replace(0, end, "");
    }

    public final boolean equals(Object other) {
        return other instanceof DeleteAllCommand;
    }

    public final int hashCode() {
        // The hash depends only on the class, which keeps it consistent with equals.
        return ClassReflection.factory.kotlinClassOf(DeleteAllCommand.class).hashCode();
    }

    public final String toString() {
        return "DeleteAllCommand()";
    }
}
