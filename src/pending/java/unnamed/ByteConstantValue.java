/*
 * Wraps a byte constant: getType resolves the primitive byte type through the module's built-ins,
 * and toString prints the stored value as an int followed by ".toByte()", so -1 prints as
 * "-1.toByte()".
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class ByteConstantValue extends AbstractSerializerFactory {

   public ByteConstantValue(byte value) {
      super(value);
   }

   @Override
   public final ItemBase getType(ModuleDescriptorRef module) {
      module.getClass();
      TypeRegistry ref = module.getBuiltIns();
      ref.getClass();
      ItemBase descriptor = ref.getPrimitiveKotlinType(PrimitiveType.BYTE);
      return descriptor;
   }

   @Override
   public final String toString() {
      return ((Number) this.value).intValue() + ".toByte()";
   }
}
