package unnamed;

import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRadioGroup;

/**
 * Pairs the radio group with its listener. Both are fixed at construction.
 */
public final class TextSizeBinding implements ViewBinding {
    public final TextSizeRadioGroup radioGroup;
    public final EmojiMetadataRepo listener;

    public TextSizeBinding(TextSizeRadioGroup textSizeRadioGroup, EmojiMetadataRepo listener) {
        this.radioGroup = textSizeRadioGroup;
        this.listener = listener;
    }
}
