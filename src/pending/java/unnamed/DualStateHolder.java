/*
 * Holds two independent StateCell fields, each constructed with null.
 */
package unnamed;

public final class DualStateHolder {

    public final StateCell first = new StateCell(null);

    public final StateCell second = new StateCell(null);
}
