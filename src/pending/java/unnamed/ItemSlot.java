/*
 * Mutable pair of a flag and a Listener, with no behaviour of its own.
 */
package unnamed;

public final class ItemSlot {
   public boolean flag;
   public Listener item;
}
