/*
 * UI state that pairs form data with its context and compares by value on both fields.
 */
package unnamed;

public final class FormDisplay extends FormUiState {
    public final FormData data;
    public final FormContext context;

    public FormDisplay(FormData data, FormContext context) {
        super(0);
        this.data = data;
        this.context = context;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormDisplay)) {
            return false;
        }
        FormDisplay formDisplay = (FormDisplay) other;
        return ObjectsUtils.areEqual(this.data, formDisplay.data) && ObjectsUtils.areEqual(this.context, formDisplay.context);
    }

    public int hashCode() {
        // The hash is data's hash times 31 plus context's hash. This uses the same two fields as
        // equals, so equal instances hash alike.
        return (this.data.hashCode() * 31) + this.context.hashCode();
    }

    public String toString() {
        return "FormDisplay(data=" + this.data + ", context=" + this.context + ')';
    }
}
