/*
 * Wraps an int IME action code, with named constants and readable names; equality and hash depend
 * only on the code.
 */
package unnamed;

public final class ImeAction {

    public static final ImeActionCompanion Companion;

    public static final int UNSPECIFIED;

    public static final int DEFAULT;

    public static final int GO;

    public static final int SEARCH;

    public static final int SEND;

    public static final int PREVIOUS;

    public static final int NEXT;

    public static final int DONE;

    public final int value;

    static {
        // The constants are assigned here rather than inline, so they are not compile-time
        // constants.
        Companion = new ImeActionCompanion(0);
        UNSPECIFIED = -1;
        DEFAULT = 1;
        GO = 2;
        SEARCH = 3;
        SEND = 4;
        PREVIOUS = 5;
        NEXT = 6;
        DONE = 7;
    }

    public ImeAction(int i) {
        this.value = i;
    }

    /**
     * Maps a code to its name by comparing against each constant in turn. Code 0 maps to "None"
     * although no constant holds it, and any other unlisted code, for example 8 or -2, gives
     * "Invalid". For instance, new ImeAction(3).toString() returns "Search".
     */
    public static String toActionName(int i) {
        if (i == UNSPECIFIED) {
            return "Unspecified";
        }
        if (i == 0) {
            return "None";
        }
        if (i == DEFAULT) {
            return "Default";
        }
        if (i == GO) {
            return "Go";
        }
        if (i == SEARCH) {
            return "Search";
        }
        if (i == SEND) {
            return "Send";
        }
        if (i == PREVIOUS) {
            return "Previous";
        }
        if (i == NEXT) {
            return "Next";
        }
        if (i == DONE) {
            return "Done";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ImeAction && this.value == ((ImeAction) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toActionName(this.value);
    }

}
