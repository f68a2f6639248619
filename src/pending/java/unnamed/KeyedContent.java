/*
 * Declares two callbacks; the second takes a key, composable content, composer state and an int.
 */
package unnamed;

public interface KeyedContent {
    void createInteractionSourceFrom(Object obj);

    void invokeSelectionFlashControllerPreview(Object obj, androidx.compose.runtime.internal.a content, ComposerState composerState, int i);
}
