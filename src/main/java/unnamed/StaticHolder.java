/*
 * Empty final holder whose public int constructor discards its argument.
 */
package unnamed;

public final class StaticHolder {
    public StaticHolder(int value) {
        this();
    }

    private StaticHolder() {
    }
}
