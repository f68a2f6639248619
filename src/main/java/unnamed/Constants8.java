/*
 * The int constructor discards its argument and only runs the private no-argument one.
 */
package unnamed;

public final class Constants8 {

    private Constants8() {}

    public Constants8(int i) {
        this();
    }
}
