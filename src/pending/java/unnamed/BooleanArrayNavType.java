/*
 * Reads, writes, parses and compares boolean-array arguments held in a Bundle. Each string parses
 * to a one-element array, and appendValue grows an existing array by one element. put stores a
 * null array as a null string entry. get returns null for a missing key or for a key that
 * RelationUtil.isNullValue flags.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class BooleanArrayNavType extends ArgumentType {
  public BooleanArrayNavType() {
    super(true);
  }

  @Override
  public final String getName() {
    return "boolean[]";
  }

  @Override
  public final Object parseValue(String str) {
    return parseBooleanArray(str);
  }

  @Override
  public final Object get(Bundle bundle, String str) {
    bundle.getClass();
    // A missing key and a key that RelationUtil.isNullValue flags both read as null instead of
    // failing.
    if (!bundle.containsKey(str) || RelationUtil.isNullValue(bundle, str)) {
      return null;
    }
    boolean[] zArrM = bundle.getBooleanArray(str);
    if (zArrM != null) {
      return zArrM;
    }
    BundleErrors.missingKey(str);
    throw null;
  }

  public static boolean[] parseBooleanArray(String str) {
    str.getClass();
    // Each string yields exactly one element; longer arrays come only from repeated appendValue
    // calls.
    return new boolean[]{(Boolean) ArgumentTypes.boolType.parseValue(str)};
  }

  @Override
  public final Object appendValue(Object obj, String str) {
    boolean[] zArr = (boolean[]) obj;
    boolean[] zArrParseBooleanArray = parseBooleanArray(str);
    if (zArr == null) {
      return zArrParseBooleanArray;
    }
    // Copies the array one slot longer, then places the parsed value last, so {true} with "false"
    // gives {true, false}.
    boolean[] zArrCopyOf = Arrays.copyOf(zArr, zArr.length + 1);
    System.arraycopy(zArrParseBooleanArray, 0, zArrCopyOf, zArr.length, 1);
    return zArrCopyOf;
  }

  @Override
  public final boolean valuesEqual(Object obj, Object obj2) {
    boolean[] zArr = (boolean[]) obj;
    boolean[] zArr2 = (boolean[]) obj2;
    Boolean[] boolArr;
    Boolean[] boolArr1 = null;
    // Boxes each primitive array so ArrayBase.contentEquals can compare element by element; a null
    // input stays null.
    if (zArr != null) {
      boolArr = new Boolean[zArr.length];
      for (int i = 0; i < zArr.length; i++) {
        boolArr[i] = zArr[i];
      }
    } else {
      boolArr = null;
    }
    if (zArr2 != null) {
      boolArr1 = new Boolean[zArr2.length];
      for (int i = 0; i < zArr2.length; i++) {
        boolArr1[i] = zArr2[i];
      }
    }
    return ArrayBase.contentEquals(boolArr, boolArr1);
  }

  @Override
  public final void put(Bundle bundle, String str, Object obj) {
    boolean[] zArr = (boolean[]) obj;
    str.getClass();
    if (zArr != null) {
      bundle.putBooleanArray(str, zArr);
    } else {
      // A null array is written as a null String, so the key still exists in the bundle.
      bundle.putString(str, null);
    }
  }

  @Override
  public final Object emptyValue() {
    return new boolean[0];
  }
}
