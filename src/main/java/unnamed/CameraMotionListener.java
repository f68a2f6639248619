package unnamed;

/** Listener for camera motion data. */
public interface CameraMotionListener {

    /**
     * Called when new camera motion information is available for the current position.
     *
     * @param timeUs The presentation time that {@code cameraMotionInfo} describes, in microseconds.
     * @param cameraMotionInfo The latest data describing the camera motion.
     */
    void onCameraMotion(long timeUs, float[] cameraMotionInfo);

    /**
     * Called when the camera motion is reset.
     */
    void onCameraMotionReset();
}
