/*
 * A single stateless operator named "in" that reports whether the first argument occurs in the
 * second. A string haystack is searched for the needle's toString. A haystack that vy.a accepts as
 * array-like is first converted element by element into a List, then tested with contains.
 */
package unnamed;

import com.google.gson.JsonArray;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class InOperator implements wd8 {
  public static final InOperator INSTANCE = new InOperator();

  private InOperator() {}

  @Override
  public String getName() {
    return "in";
  }

  @Override
  public Object evaluate(List list, Object o) {
    // Fewer than two arguments gives false rather than an error.
    if (list.size() < 2) {
      return Boolean.FALSE;
    }
    if (list.get(1) instanceof String) {
      // A null needle never matches inside a string.
      if (list.get(0) == null) {
        return Boolean.FALSE;
      } else {
        // For example, ["ell", "hello"] gives true, and [5, "a5b"] also gives true because 5
        // becomes "5".
        return ((String) list.get(1)).contains(list.get(0).toString());
      }
    }
    if (vy.a(list.get(1))) {
      Object arrayLike = list.get(1);
      List listOfArrayLike;
      if (arrayLike instanceof List) {
        // Each list element is mapped through fd1(20) before the comparison, while the needle
        // itself is left unconverted.
        listOfArrayLike = (List) ((List) arrayLike).stream().map(new fd1(20)).collect(Collectors.toList());
      } else if (arrayLike != null && arrayLike.getClass().isArray()) {
        ArrayList converted = new ArrayList<>();
        for (int i = 0; i < Array.getLength(arrayLike); i++) {
          converted.add(i, nb4.c(Array.get(arrayLike, i)));
        }
        listOfArrayLike = converted;
      } else if (arrayLike instanceof JsonArray) {
        listOfArrayLike = (List) vi5.a((JsonArray) arrayLike);
      } else {
        if (!(arrayLike instanceof Iterable)) {
          // Reached when vy.a accepted the value but none of these shapes matched; the result is
          // then null, not false.
          lz.s("ArrayLike only works with lists, iterables, arrays, or JsonArray");
          return null;
        }
        ArrayList converted = new ArrayList<>();
        for (Object element : (Iterable) arrayLike) {
          converted.add(nb4.c(element));
        }
        listOfArrayLike = converted;
      }

      // The raw needle is compared with equals against the converted elements.
      return listOfArrayLike.contains(list.get(0));
    }
    // Any second argument that vy.a rejects gives false.
    return Boolean.FALSE;
  }
}
