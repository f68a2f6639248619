/*
 * Ends text composition on an editing buffer by clearing its composing range, and treats every
 * instance as equal to every other.
 */
package unnamed;

public final class FinishComposingTextCommand
        implements TextEditCommand {
    public FinishComposingTextCommand() {
    }

    @Override
    public final void applyTo(TextEditingBuffer buffer) {
        // Only the composing bounds change; the buffer's text is left as it is.
        buffer.composingStart = -1;
        buffer.composingEnd = -1;
    }


    @Override
    public boolean equals(final Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public int hashCode() {
        // Hashes the Kotlin class object, so every instance gets the same hash, consistent with
        // equals.
        return ReflectionAccess.factory.kotlinClassOf(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "FinishComposingTextCommand()";
    }
}
