package unnamed;

/**
 * No fields. Instances carry only their type.
 */
public class EmptyMarker {
    public EmptyMarker() {
    }

    // The int argument is ignored.
    public EmptyMarker(int i) {
        this();
    }
}
