/*
 * Computes a triangle's area from six interleaved x,y coordinates.
 */
package unnamed;

public final class TriangleUtil {
    public TriangleUtil(int i) {
        this();
    }

    /**
     * Shoelace formula on (a0,a1),(a2,a3),(a4,a5); e.g. [0,0,4,0,0,3] gives 0.5*12 = 6. Fewer than
     * six values yield 0, and extra values are ignored.
     */
    public static float triangleArea(float[] originalVertices) {
        if (originalVertices.length < 6) return 0.0f;
        return Math.abs((0.5f * (((((originalVertices[0] * originalVertices[3]) + (originalVertices[1] * originalVertices[4])) + (originalVertices[2] * originalVertices[5])) - (originalVertices[3] * originalVertices[4])) - (originalVertices[1] * originalVertices[2])) - (originalVertices[0] * originalVertices[5])));
    }

    private TriangleUtil() {}
}
