/*
 * Builds a lookup table from a fixed string list: each string is encoded to bytes, and the byte
 * strings feed a ByteStringTrie. The strings array is cloned, so later changes by the caller do
 * not reach it.
 */
package unnamed;

import java.io.IOException;

import okio.ByteString;

public final class StringOptions {
    public final ByteStringTrie trie;
    public final String[] strings;

    public StringOptions(String[] strings, ByteStringTrie trie) {
        this.strings = strings;
        this.trie = trie;
    }

    public static StringOptions of(String... strings) {
        try {
            // keeps the IOException handler valid whatever the calls below declare
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStringArr = new ByteString[strings.length];
            ByteQueue buffer = new ByteQueue();
            for (int i = 0; i < strings.length; i++) {
                // Each round writes one string into the buffer, reads and drops its first byte,
                // then reads all remaining bytes as that string's entry. This empties the buffer
                // for the next string.
                StringEncoder.write(buffer, strings[i]);
                buffer.readByte();
                byteStringArr[i] = buffer.readByteString(buffer.size);
            }
            return new StringOptions((String[]) strings.clone(), ByteStringTries.of(byteStringArr));
        } catch (IOException e) {
            // Any IOException goes to the handler, and the method then returns null.
            ExceptionHandler.handle(e);
            return null;
        }
    }
}
