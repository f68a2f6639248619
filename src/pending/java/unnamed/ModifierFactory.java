/*
 * Singleton helper that appends one element to a pipeline and returns the extended pipeline,
 * adding either a shape element or a weight element.
 */
package unnamed;

public final class ModifierFactory implements ModifierBuilderScope {
    public static final ModifierFactory instance = new ModifierFactory();

    private ModifierFactory() {
    }

    public final Pipeline withShape(Pipeline pipeline, ShapeSpec shape) {
        return pipeline.then(new ShapeElement(shape));
    }

    public final Pipeline withWeightFill(Pipeline pipeline, boolean fillInRemaningSpace) {
        // The weight is fixed at 1.0, and the flag decides whether the element fills the remaining
        // space.
        return pipeline.then(new FloatBooleanElement(1.0f, fillInRemaningSpace));
    }
}
