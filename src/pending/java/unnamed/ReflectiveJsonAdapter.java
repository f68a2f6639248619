/*
 * Moshi adapter that maps a JSON object to the fields of a class by reflection. Its constructor
 * splits a sorted name-to-binding map into a parallel array of bindings and a name options table.
 * fromJson creates an instance first and then fills each recognised field. toJson writes every
 * binding's field in array order.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;

public final class ReflectiveJsonAdapter extends JsonAdapter {
   public static final ClassAdapterFactory FACTORY = new ClassAdapterFactory();
   public final ClassFactory constructor;
   public final FieldBinding[] fieldBindings;
   public final Options options;

   public ReflectiveJsonAdapter(ClassFactory constructor, TreeMap<String, FieldBinding> fieldsMap) {
      this.constructor = constructor;
      // The values and keys come from the same TreeMap, so both iterate in ascending key order.
      // This keeps options index i aligned with fieldBindings[i]; for example, keys "age" and
      // "name" put the binding for "name" at index 1.
      this.fieldBindings = fieldsMap.values().toArray(new FieldBinding[0]);
      this.options = Options.of((String[])fieldsMap.keySet().toArray(new String[0]));
   }

   @Override
   public Object fromJson(JsonReader reader) {
      Object result;
      try {
         // The instance exists before any JSON is read, so fields absent from the input keep
         // whatever the constructor set.
         result = this.constructor.newInstance();
      } catch (InstantiationException e) {
         ThrowingHelpers.throwRuntime(e);
         return null;
      } catch (InvocationTargetException e) {
         ErrorUtils.rethrow(e);
         throw null;
      } catch (IllegalAccessException e) {
         ThrowHelpers.throwAssertionError();
         return null;
      }

      try {
         reader.beginObject();

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unknown name yields -1, and both the name and its value are skipped so the reader
            // stays positioned at the next property.
            if (index == -1) {
               reader.skipName();
               reader.skipValue();
            } else {
               FieldBinding fieldBinding = this.fieldBindings[index];
               Object fieldValue = fieldBinding.adapter.fromJson(reader);
               // If a key appears twice in the input, the later value overwrites the earlier one.
               fieldBinding.field.set(result, fieldValue);
            }
         }

         reader.endObject();
         return result;
      } catch (IllegalAccessException e) {
         ThrowHelpers.throwAssertionError();
         return null;
      }
   }

   @Override
   public void toJson(JsonOutput writer, Object value) {
      try {
         writer.beginObject();

         // Every binding is written, including fields whose value is null, in the same sorted
         // order used when reading.
         for(FieldBinding fieldBinding : this.fieldBindings) {
            writer.name(fieldBinding.name);
            Object fieldValue = fieldBinding.field.get(value);
            fieldBinding.adapter.toJson(writer, fieldValue);
         }

         writer.endObject();
      } catch (IllegalAccessException e) {
         ThrowHelpers.throwAssertionError();
      }
   }

   @Override
   public String toString() {
      return "JsonAdapter(" + this.constructor + ")";
   }
}
