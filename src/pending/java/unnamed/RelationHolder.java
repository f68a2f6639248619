/*
 * Exposes one shared default RelationSet, created by RelationUtil.create when the class is
 * initialized.
 */
package unnamed;

public abstract class RelationHolder {

    public static final RelationSet DEFAULT = RelationUtil.create();
}
