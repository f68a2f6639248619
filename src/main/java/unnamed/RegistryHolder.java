/*
 * Holds one HashMap, created empty in the constructor and exposed as a public final field.
 */
package unnamed;

import java.util.HashMap;

public class RegistryHolder {
   public final HashMap registry;

   public RegistryHolder() {
      this.registry = new HashMap();
   }
}
