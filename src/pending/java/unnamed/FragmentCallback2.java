/*
 * Single-method callback that receives an androidx.fragment.app.s fragment instance.
 */
package unnamed;

public interface FragmentCallback2 {
   void onFragment(androidx.fragment.app.s fragment);
}
