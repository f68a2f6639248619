/*
 * Receives start, fractional progress and end events, each tagged with the index of the part it
 * concerns.
 */
package unnamed;

public interface ProgressCallback {
    void onStart(int partIndex);
    void onProgress(int partIndex, float fraction);
    void onEnd(int partIndex);
}
