/*
 * Maps a ParameterizedType to an Iterable over its actual type arguments. For example, Map<String,
 * Integer> yields String, then Integer.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

public class TypeArgumentsMapper implements Function1 {
   public static final TypeArgumentsMapper INSTANCE = new TypeArgumentsMapper();

   @Override
   public final Object invoke(Object o) {
      // Any other Type, such as a plain Class, makes this cast throw ClassCastException.
      ParameterizedType type = (ParameterizedType)o;
      Type[] actualTypeArguments = type.getActualTypeArguments();
      return (Iterable)ListFactory.asIterable(actualTypeArguments);
   }
}
