/*
 * Holds one shared ww3 built with 0 and two int constants, 1 and 2.
 */
package unnamed;

public abstract class IntConstants2 {

    public static final ww3 DEFAULT = new ww3(0);

    public static final int FIRST = 1;

    public static final int SECOND = 2;
}
