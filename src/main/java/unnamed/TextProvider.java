/*
 * Supplies a piece of text through the single getter getText.
 */
package unnamed;

public interface TextProvider {
    CharSequence getText();
}
