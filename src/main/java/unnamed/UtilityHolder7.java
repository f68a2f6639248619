/*
 * Has no state, and the public int constructor ignores its argument.
 */
package unnamed;

public final class UtilityHolder7 {



    private UtilityHolder7() {
        super();
    }

    public UtilityHolder7(int n) {
        this();
    }


}
