/*
 * Value object carrying a list of messages. Its equality, hash code and string form all come from
 * that list alone.
 */
package unnamed;

import java.util.List;

public final class MarkMessagesRead extends com.urbanairship.messagecenter.ui.view.a {
    public final List messages;

    public MarkMessagesRead(List list) {
        // Passes 0 to the superclass and stores the list as given, without copying it.
        super(0);
        this.messages = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkMessagesRead)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, ((MarkMessagesRead) obj).messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // messages must be non-null here, unlike in equals.
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        // Appends the list and then a closing parenthesis.
        return TextUtils2.buildListChar(new StringBuilder("MarkMessagesRead(messages="), this.messages, ')');
    }
}
