/*
 * Shared function object whose invoke answers Boolean.FALSE for any argument, reached through the
 * static instance field.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public class AlwaysFalseFunction implements Function1 {
  public static final AlwaysFalseFunction instance = new AlwaysFalseFunction();

  @Override
  public final Object invoke(Object obj) {
    LinkedHashMap map = kotlin.reflect.jvm.internal.impl.load.java.a.c;
    return Boolean.FALSE;
  }
}
