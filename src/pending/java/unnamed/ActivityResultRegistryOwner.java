/*
 * Contract for an object that hands out a ResultRegistry through one getter.
 */
package unnamed;

public interface ActivityResultRegistryOwner {
   ResultRegistry getActivityResultRegistry();
}
