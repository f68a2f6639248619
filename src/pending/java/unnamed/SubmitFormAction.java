/*
 * A value object pairing a button identifier with the callback to run on submission. Equality,
 * hash and string form are all built from those two fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SubmitFormAction extends uv5 {
    public final String buttonIdentifier;
    public final Function1 onSubmitted;

    public SubmitFormAction(String str, Function1 function1) {
        super(0);
        // A null identifier fails here with NullPointerException.
        str.getClass();
        this.buttonIdentifier = str;
        this.onSubmitted = function1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitFormAction)) {
            return false;
        }
        SubmitFormAction submitFormAction = (SubmitFormAction) obj;
        // Callbacks are compared with i65.a, so distinct lambda instances make otherwise identical
        // actions unequal unless the callback's own equals says otherwise.
        return i65.a(this.buttonIdentifier, submitFormAction.buttonIdentifier) && i65.a(this.onSubmitted, submitFormAction.onSubmitted);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is 31 times the identifier hash plus the callback hash.
        return this.onSubmitted.hashCode() + (this.buttonIdentifier.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SubmitForm(buttonIdentifier=" + this.buttonIdentifier + ", onSubmitted=" + this.onSubmitted + ")";
    }
}
