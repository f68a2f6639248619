package unnamed;

/**
 * Marker interface adding no members to FunctionBase.
 */
public interface CompositeMarker extends FunctionBase {
}
