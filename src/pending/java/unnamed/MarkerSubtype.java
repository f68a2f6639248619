package unnamed;

/**
 * Declares no members and only gives FunctionBase a distinct subtype.
 */
public interface MarkerSubtype extends FunctionBase {
}
