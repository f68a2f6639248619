/*
 * Collects JsonValue entries by key and wraps the HashMap in a ph5 when build is called. Every
 * typed setter goes through put, which deletes the key when the value passed in is null.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonMapBuilder {

   public final HashMap values;

   private JsonMapBuilder() {
      this.values = new HashMap();
   }

   public JsonMapBuilder(int unused) {
      this();
   }

   public final ph5 build() {
      return new ph5(this.values);
   }

   /**
    * Entries are copied one at a time through put, so keys already in the builder are overwritten.
    */
   public final void putAll(ph5 map) {
      Iterator iterator = map.a.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         this.put((String)entry.getKey(), (ji5)entry.getValue());
      }
   }

   public final void putBoolean(String key, boolean value) {
      this.put(key, JsonValue.F(value));
   }

   /**
    * The argument order differs: putInt, putLong and putObject take the value first and the key
    * second, unlike putBoolean and putString.
    */
   public final void putInt(int value, String key) {
      this.put(key, JsonValue.F(value));
   }

   public final void putLong(long value, String key) {
      this.put(key, JsonValue.F(value));
   }

   public final void putObject(Object value, String key) {
      this.put(key, JsonValue.F(value));
   }

   public final void putString(String key, String value) {
      if (value != null) {
         this.put(key, JsonValue.F(value));
      } else {
         // A null string clears any earlier value for the key instead of storing one.
         this.values.remove(key);
      }
   }

   public final void put(String key, ji5 value) {
      if (value == null) {
         this.values.remove(key);
      } else {
         JsonValue jsonValue = value.a();
         // null JSON values are removed instead of stored
         if (jsonValue.n()) {
            this.values.remove(key);
         } else {
            this.values.put(key, jsonValue);
         }
      }
   }
}
