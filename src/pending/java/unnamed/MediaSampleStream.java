package unnamed;

/**
 * Sample source that is polled for readiness, read into buffers with flags, or skipped forward.
 */
public interface MediaSampleStream {

    boolean isReady();


    void maybeThrowError();


    int readData(
            ResettableHolder holder,
            SampleBuffer buffer,
            int readFlags);


    int skipData(long positionUs);
}
