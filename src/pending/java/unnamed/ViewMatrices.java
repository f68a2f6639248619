/*
 * Builds rotation matrices for OpenGL from a view matrix, with scratch arrays and a
 * RotationTracker kept per instance.
 */
package unnamed;

import android.opengl.Matrix;

public final class ViewMatrices {
	public boolean dirty;
	public final float[] rotationMatrix = new float[16];
	public final float[] tempMatrix = new float[16];
	public final RotationTracker tracker = new RotationTracker();

	/**
	 * Resets to identity, then fills the four x-z entries from view elements 10 and 8 divided by
	 * their length: values 3 and 4 give 0.6, 0.8, -0.8 and 0.6, and two zeros give NaN.
	 */
	public static void setupRotation(float[] rotationMatrix, float[] viewMatrix) {
		Matrix.setIdentityM(rotationMatrix, 0 /* offset */);
		float vX = viewMatrix[10];
		float vY = viewMatrix[8];
		float norm = (float) Math.sqrt(vX * vX + vY * vY);
		rotationMatrix[0] = viewMatrix[10] / norm;
		rotationMatrix[2] = viewMatrix[8] / norm;
		rotationMatrix[8] = -viewMatrix[8] / norm;
		rotationMatrix[10] = rotationMatrix[0];
	}
}
