/*
 * Wraps one UserMessageV4 as a MessageValue, with equality, hashing and text all taken from that
 * value. The companion is created once when the class initializes.
 */
package unnamed;

import com.algolia.client.model.agentstudio.MessageV4$UserMessageV4Value$Companion;
import com.algolia.client.model.agentstudio.UserMessageV4;

@SerialModel
public final class UserMessageV4Value implements MessageValue
{
    public static final MessageV4$UserMessageV4Value$Companion Companion;
    public final UserMessageV4 value;
    
    static {
        Companion = new MessageV4$UserMessageV4Value$Companion(0);
    }
    
    public UserMessageV4Value(final UserMessageV4 value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object other) {
        // A null argument fails instanceof and gives false; with no identity shortcut, the wrapped
        // messages alone decide equality.
        if (!(other instanceof UserMessageV4Value)) {
            return false;
        }
        UserMessageV4 otherValue = ((UserMessageV4Value)other).value;
        return Equality.areEqual(this.value, otherValue);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the wrapped message is null.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "UserMessageV4Value(value=" + value + ")";
    }
}
