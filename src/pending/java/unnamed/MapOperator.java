/*
 * Implements a "map" JsonLogic operation as a singleton. It evaluates the first argument to get a
 * collection, then evaluates the second argument once for each element, with that element as the
 * data. Results are returned in element order.
 */
package unnamed;

import com.google.gson.JsonArray;

import io.github.jamsesso.jsonlogic.evaluator.JsonLogicEvaluationException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MapOperator implements JsonLogicOperation {
   public static final MapOperator INSTANCE = new MapOperator();

   private MapOperator() {}

   @Override
   public final String getOperatorName() {
      return "map";
   }

   @Override
   public final Object evaluate(LogicEvaluator evaluator, OperationArguments expression, Object data, String path)
      throws JsonLogicEvaluationException {
      // Any argument count other than two is rejected with JsonLogicEvaluationException before
      // anything is evaluated.
      if (expression.arguments.size() != 2) {
         throw new JsonLogicEvaluationException("map expects exactly 2 arguments");
      } else {
         // The collection argument is evaluated against the outer data, and its path gets the
         // "[0]" suffix so that errors point at it.
         Object array = evaluator.evaluate(expression.get(0), data, path.concat("[0]"));
         if (!ArrayLikeCheck.isArrayLike(array)) {
            // A value that is not array-like, such as a number or a map, yields an empty list
            // rather than an error.
            return Collections.EMPTY_LIST;
         } else {
            List result = new ArrayList();
            List elements;
            // The List, array and Iterable branches pass each element through
            // LogicEvaluator.normalize; the JsonArray branch uses GsonArrays.toList instead.
            if (array instanceof List) {
               // it's a list
               elements = (List) ((List)array).stream().map(LogicEvaluator::normalize).collect(Collectors.toList());
            } else if (array != null && array.getClass().isArray()) {
               // it's an array
               ArrayList temp = new ArrayList();
               // Reflective Array access also handles primitive arrays, boxing each element.
               for (int ix = 0; ix < Array.getLength(array); ++ix) {
                  temp.add(ix, LogicEvaluator.normalize(Array.get(array, ix)));
               }
               elements = temp;
            } else if (array instanceof JsonArray) {
               // it's a JsonArray
               elements = (List) GsonArrays.toList((JsonArray) array);
            } else if (array instanceof Iterable) {
               // it's some other iterable
               ArrayList temp = new ArrayList();
               for (Object item : (Iterable<?>) array) {
                  temp.add(LogicEvaluator.normalize(item));
               }
               elements = temp;
            } else {
               // fallback
               ThrowHelpers.throwIllegalArgumentMessage("ArrayLike only works with lists, iterables, arrays, or JsonArray");

               return null;
            }

            for (Object element : elements) {
               // Each element becomes the data for the second argument, so elements [a, b] yield
               // [f(a), f(b)], and the path gets the "[1]" suffix.
               Object mapped = evaluator.evaluate(expression.get(1), element, path.concat("[1]"));
               result.add(mapped);
            }
            return result;
         }
      }
   }
}
