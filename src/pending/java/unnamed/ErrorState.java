/*
 * Message view state carrying only an error type. equals compares that type by reference, hashCode
 * delegates to it, and toString prints Error(error=…).
 */
package unnamed;

import com.urbanairship.messagecenter.ui.view.MessageViewState;
import com.urbanairship.messagecenter.ui.view.MessageViewState$Error$Type;

public final class ErrorState extends MessageViewState {
    public final MessageViewState$Error$Type error;

    public ErrorState(MessageViewState$Error$Type messageViewState$Error$Type) {
        super(0);
        this.error = messageViewState$Error$Type;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return this.error == errorState.error;
    }

    /**
     * hashCode needs a non-null error, while equals does not.
     */
    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
