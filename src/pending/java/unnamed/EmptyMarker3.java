/*
 * Its private constructor ensures INSTANCE is the only instance.
 */
package unnamed;

/**
 * Stateless singleton Marker.
 */
public final class EmptyMarker3 implements Marker {
    public static final EmptyMarker3 INSTANCE = new EmptyMarker3();

    private EmptyMarker3() {}
}
