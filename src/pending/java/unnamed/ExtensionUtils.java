/*
 * Reads protobuf extension values from an extendable message, returning null when no value is
 * present.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public abstract class ExtensionUtils {

  /**
   * Returns the result of f only when g holds for the extension, and null otherwise.
   */
  public static final Object getExtension(
      GeneratedMessageLite.ExtendableMessage message, MessageExtension extension) {
    if (message.g(extension)) {
      return message.f(extension);
    }
    return null;
  }

  /**
   * Returns the converted element at index from a stored list. It returns null when index is at or
   * past the list size, and calls Failures.raise when the descriptor lacks c.
   */
  public static final Object getRepeatedExtension(
      GeneratedMessageLite.ExtendableMessage message, MessageExtension extension, int index) {
    message.j(extension);
    ExtensionFieldSet extensions = message.a;
    kotlin.reflect.jvm.internal.impl.protobuf.e descriptor = extension.descriptor;
    SortedFieldMap fields = extensions.fields;
    // Only repeated fields can be read by index.
    if (descriptor.c) {
      Object value = fields.get(descriptor);
      // A missing list counts as size 0; with three stored elements, index 2 is read and index 3
      // gives null.
      if (index < (value == null ? 0 : ((List) value).size())) {
        message.j(extension);
        if (descriptor.c) {
          Object list = fields.get(descriptor);
          if (list != null) {
            return extension.convertValue(((List) list).get(index));
          }
          Nulls.throwNpe();
          return null;
        }
        Failures.raise("getRepeatedField() can only be called on repeated fields.");
      }
      return null;
    }
    Failures.raise("getRepeatedField() can only be called on repeated fields.");
    return null;
  }
}
