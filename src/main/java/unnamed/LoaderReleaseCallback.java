/*
 * Declares one void, no-argument callback that implementers receive as a release notification.
 */
package unnamed;

public interface LoaderReleaseCallback {
    void onLoaderReleased();
}
