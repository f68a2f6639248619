package unnamed;

/**
 * No members. Instances carry only their type.
 */
public class EmptyMarker {
}
