/*
 * Marker interface that narrows CallableFunction without adding members.
 */
package unnamed;

public interface FunctionDelegate extends CallableFunction {
}
