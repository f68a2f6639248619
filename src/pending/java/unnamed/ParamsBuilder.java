/*
 * Collects string-keyed values into an insertion-ordered map and wraps them in a j32. putAll
 * accepts null, the scalar types boolean, byte, int, long, float, double and String, and arrays of
 * those types. Primitive arrays are copied into boxed arrays, so every stored array is an object
 * array. build hands the current map to j32, passes the result to i32.c, and returns it; putAll
 * may be called several times before build.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ParamsBuilder {
   /**
    * LinkedHashMap keeps first-insertion order; putting a key again replaces its value but keeps
    * its original position.
    */
   public final LinkedHashMap values = new LinkedHashMap();

   public final j32 build() {
      j32 data = new j32(this.values);
      i32.c(data);
      return data;
   }

   public final void putAll(HashMap data) {
      for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         // Null values are stored as null without any type check.
         if (value == null) {
            value = null;
         } else {
            // Accepted types are found by comparing the fv8.a.b token of the value's runtime class
            // with the token of each supported class.
            wl5 type = fv8.a.b(value.getClass());
            if (!type.equals(fv8.a.b(boolean.class)) && !type.equals(fv8.a.b(byte.class)) && !type.equals(fv8.a.b(int.class)) && !type.equals(fv8.a.b(long.class)) && !type.equals(fv8.a.b(float.class)) && !type.equals(fv8.a.b(double.class)) && !type.equals(fv8.a.b(String.class))) {
               // boxed arrays are stored as they are, primitive arrays get boxed
               if (!type.equals(fv8.a.b(Boolean[].class)) && !type.equals(fv8.a.b(Byte[].class)) && !type.equals(fv8.a.b(Integer[].class)) && !type.equals(fv8.a.b(Long[].class)) && !type.equals(fv8.a.b(Float[].class)) && !type.equals(fv8.a.b(Double[].class)) && !type.equals(fv8.a.b(String[].class))) {
                  Object[] boxed;
                  // Each branch copies element by element into a new boxed array of the same
                  // length; for example, int[]{3, 7} becomes Integer[]{3, 7}, and an empty array
                  // becomes an empty boxed array.
                  if (type.equals(fv8.a.b(boolean[].class))) {
                     boolean[] source = (boolean[])value;
                     String tag = a52.a;
                     Boolean[] result = new Boolean[source.length];
                     for (int i = 0; i < source.length; i++) {
                        result[i] = source[i];
                     }
                     boxed = result;
                  } else if (type.equals(fv8.a.b(byte[].class))) {
                     byte[] source = (byte[])value;
                     String tag = a52.a;
                     Byte[] result = new Byte[source.length];
                     for (int i = 0; i < source.length; i++) {
                        result[i] = source[i];
                     }
                     boxed = result;
                  } else if (type.equals(fv8.a.b(int[].class))) {
                     int[] source = (int[])value;
                     String tag = a52.a;
                     Integer[] result = new Integer[source.length];
                     for (int i = 0; i < source.length; i++) {
                        result[i] = source[i];
                     }
                     boxed = result;
                  } else if (type.equals(fv8.a.b(long[].class))) {
                     long[] source = (long[])value;
                     String tag = a52.a;
                     Long[] result = new Long[source.length];
                     for (int i = 0; i < source.length; i++) {
                        result[i] = source[i];
                     }
                     boxed = result;
                  } else if (type.equals(fv8.a.b(float[].class))) {
                     float[] source = (float[])value;
                     String tag = a52.a;
                     Float[] result = new Float[source.length];
                     for (int i = 0; i < source.length; i++) {
                        result[i] = source[i];
                     }
                     boxed = result;
                  } else {
                     if (!type.equals(fv8.a.b(double[].class))) {
                        // Any other type is reported with its key and type. The return then ends
                        // putAll, so entries already copied stay in the map, while the remaining
                        // ones, in the HashMap's unspecified order, are not copied.
                        DispatchingCreator.throwIllegalArgumentWithMessage("Key ", key, " has invalid type ", type);
                        return;
                     }

                     double[] source = (double[])value;
                     String tag = a52.a;
                     Double[] result = new Double[source.length];
                     for (int i = 0; i < source.length; i++) {
                        result[i] = source[i];
                     }
                     boxed = result;
                  }

                  value = boxed;
               }
            }
         }

         this.values.put(key, value);
      }

   }
}
