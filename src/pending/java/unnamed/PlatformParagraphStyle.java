/*
 * Immutable value pairing a font-padding flag with an emoji support mode stored as an int.
 * Equality and hashing use both fields, and toString prints the mode by name through
 * EmojiSupportMode.
 */
package unnamed;

public final class PlatformParagraphStyle {

    public static final int STABILITY;
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * Ignores its argument and gives the no-argument state: no padding, mode 0.
     */
    public PlatformParagraphStyle(int i) {
        this.includeFontPadding = false;
        EmojiSupportMode.companion.getClass();
        this.emojiSupportMatch = 0;
    }

    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(int i) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    static {
        STABILITY = 0;
        new ConstructorMarker(0);
        // A default instance is built during class initialization.
        new PlatformParagraphStyle();
    }

    public PlatformParagraphStyle() {
        this(0, false);
        EmojiSupportMode.companion.getClass();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj;
        if (this.includeFontPadding != platformParagraphStyle.includeFontPadding) {
            return false;
        }
        EmojiSupportModeCompanion companion = EmojiSupportMode.companion;
        return this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1237 for false, so the default style hashes to 1237 * 31 + 0 =
        // 38347.
        int hash = Boolean.hashCode(this.includeFontPadding) * 31;
        EmojiSupportModeCompanion companion = EmojiSupportMode.companion;
        return Integer.hashCode(this.emojiSupportMatch) + hash;
    }

    @Override
    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiSupportMode.toName(this.emojiSupportMatch) + ')';
    }
}
