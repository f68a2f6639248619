/*
 * Returns every input float unchanged, as a no-op transform.
 */
package unnamed;

public final class IdentityFloatTransform implements FloatTransform {
    @Override
    public final float transform(float value) {
        return value;
    }
}
