/*
 * Abstract callback with one method for an EmojiMetadataRepo result and one for a Throwable.
 */
package unnamed;

public abstract class ResultCallback2 {

    public abstract void onResult(EmojiMetadataRepo emojiMetadataRepo);

    public abstract void onError(Throwable exception);
}
