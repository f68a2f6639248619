/*
 * Walks a trie of emoji nodes, starting at root; reset returns to root and restores state to 1 and
 * index to 0, leaving previous and codePoint as they are. isEmojiSequence answers from the current
 * node's metadata, or otherwise from whether codePoint equals U+FE0F.
 */
package unnamed;

public final class EmojiSequenceTracker {
    public final EmojiTrieNode root;
    public EmojiTrieNode current;
    public EmojiTrieNode previous;
    public int codePoint;
    public int index;
    public int state = 1;

    public EmojiSequenceTracker(EmojiTrieNode root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.index = 0;
    }

    public final boolean isEmojiSequence() {
        boolean flag = false;
        FlatTable node = this.current.metadata.readTable();
        int offset = node.offset(6);
        // The metadata counts only when field slot 6 has a non-zero offset and its byte is
        // non-zero.
        if (offset != 0 && node.bb.get(offset + node.bbPos) != 0) {
            flag = true;
        }
        if (flag) {
            return true;
        }
        return this.codePoint == 0xFE0F;
    }
}
