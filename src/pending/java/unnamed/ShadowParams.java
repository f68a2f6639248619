/*
 * Mutable shadow settings that default to alpha 1, scale 1, blur radius 8 and color kza.CENTER.
 */
package unnamed;

public final class ShadowParams {

    public long color;

    public float alpha;

    public float scale;
    public float blurRadius;

    public ShadowParams() {
        this.alpha = 1.0f;
        this.scale = 1.0f;
        this.blurRadius = 8.0f;
        kza.Companion.getClass();
        this.color = kza.CENTER;
    }
}
