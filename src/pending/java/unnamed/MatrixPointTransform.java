/*
 * Transforms one point, stored as consecutive x and y floats in values, through an Android Matrix
 * and writes the result back in place.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixPointTransform extends FloatArrayHolder {
    public MatrixPointTransform() {
        super(0);
    }

    /**
     * Requires index i+1 to lie within values. The holder's first item is a scratch float array of
     * at least two elements, and its second item is the Matrix. The mapped point is packed into a
     * long and unpacked, with the high half going to index i and the low half to i+1.
     */
    public final void transformPointAt(int i, MultiTypeHolder2 multiTypeHolder2) {
        float[] sourceArray = this.values;
        float x = sourceArray[i];
        float y = sourceArray[i + 1];
        float[] inPoint = ((float[]) multiTypeHolder2.first);
        inPoint[0] = x;
        inPoint[1] = y;
        ((Matrix) multiTypeHolder2.second).mapPoints(inPoint);
        long packedResult = FloatPair.packFloats(inPoint[0], inPoint[1]);
        sourceArray[i] = Float.intBitsToFloat((int) (packedResult >> 32));
        sourceArray[i + 1] = Float.intBitsToFloat((int) (packedResult & 0xFFFFFFFFL));
    }
}
