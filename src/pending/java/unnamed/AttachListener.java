/*
 * Callback pair told when an n36 item is attached and later detached.
 */
package unnamed;

public interface AttachListener {
   void onAttached(n36 item);

   void onDetached(n36 item);
}
