/*
 * Holds a single int constant, fixed at zero when the class initializes.
 */
package unnamed;

public final class Constants5 {
    public static final int VALUE;
    
    static {
        VALUE = 0;
        new Constants5();
    }
    
    private Constants5() {
    }
}
