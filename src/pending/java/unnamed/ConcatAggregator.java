/*
 * Singleton function named "cat" that joins its provided arguments into one string with no
 * separator, after passing each one through two indexed mapping steps.
 */
package unnamed;

import java.util.List;
import java.util.stream.Collectors;

public class ConcatAggregator implements NamedFunction {

    public static final ConcatAggregator INSTANCE = new ConcatAggregator();

    private ConcatAggregator() {
    }

    @Override
    public final String getName() {
        return "cat";
    }

    @Override
    public final Object evaluate(List provided, Object context) {
        return provided.stream().map(new IndexedFunction(14)).map(new IndexedFunction(15)).collect(Collectors.joining());
    }
}
