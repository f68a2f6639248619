/*
 * Keeps an empty adapter map for each instance, plus one shared default factory that wraps any
 * data object in a DefaultDataFetcher.
 */
package unnamed;

import java.util.HashMap;

public class TypeAdapterRegistry {
   public static final DataFetcherFactory DEFAULT_FACTORY = new DataFetcherFactory() {
      @Override
      public final Class getDataClass() {
         // The default factory reports no data class; any caller that asks for it gets an
         // UnsupportedOperationException.
         throw new UnsupportedOperationException("Not implemented");
      }

      @Override
      public final DataFetcher build(final Object data) {
         return new DefaultDataFetcher(data);
      }
   };
   public final HashMap adapters;

   public TypeAdapterRegistry() {
      this.adapters = new HashMap();
   }
}
