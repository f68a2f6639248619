/*
 * Masks text for display by replacing each character with a bullet, and treats all instances as
 * equal because the class has no state.
 */
package unnamed;

public final class PasswordMaskTransformation implements TextTransformation {

    // Replaces every character of the text with a bullet.
    @Override
    public TransformResult filter(StyledText text) {
        // The length is kept: "abc" becomes three bullets, so every original offset has a matching
        // masked offset.
        String maskedText = StringCompare.repeat(String.valueOf('\u2022'), text.text.length());
        return new TransformResult(new StyledText(maskedText), OffsetTransforms.DEFAULT);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PasswordMaskTransformation)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // All instances are equal, so a constant hash taken from the bullet character keeps
        // hashCode consistent with equals.
        return Character.hashCode('\u2022');
    }
}
