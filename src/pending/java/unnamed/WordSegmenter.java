/*
 * Splits text into words by walking a shared character trie built from a dictionary, taking the
 * longest dictionary word at each position and emitting a single character where no word starts.
 * An empty string yields an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class WordSegmenter extends WordSplitter {
    public final WordDictionary dictionary;

    public WordSegmenter(WordDictionary wordDictionary) {
        this.dictionary = wordDictionary;
    }

    // Splits the text greedily into the longest dictionary words, falling back to single characters.
    public final List segmentWords(String str) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < str.length(); i++) {
            HashMap hashMap = WordDictionary.wordTree;
            // map starts at the trie root for each position and then descends as characters match.
            Map map = hashMap;
            // The trie is shared and filled lazily on first use. The check is made under the
            // TrieBuilder lock so only one thread loads the dictionary and none reads it while filled.
            boolean empty;
            synchronized (TrieBuilder.class) {
                empty = map == null || hashMap.size() == 0;
            }
            if (empty) {
                synchronized (TrieBuilder.class) {
                    if (map == null || hashMap.size() == 0) {
                        // Words rejected by WordFilter.isExcluded are dropped, and only the part
                        // before the first space of each entry is kept, so "ab cd" adds "ab".
                        HashSet words = this.dictionary.loadWords();
                        HashSet hashSet = new HashSet();
                        for (String str3 : (HashSet<String>) words) {
                            if (WordFilter.isExcluded(str3)) {
                                continue;
                            }
                            hashSet.add(str3.split(" ")[0]);
                        }
                        TrieBuilder.build(hashSet, map);
                    }
                }
            }
            // i2 is the length of the longest word ending found so far and i3 the number of
            // characters matched; the walk stops at the first character with no child node.
            int i2 = 0;
            int i3 = 0;
            for (int i4 = i; i4 < str.length(); i4++) {
                map = (Map) map.get(str.charAt(i4));
                if (map == null) {
                    break;
                }
                i3++;
                Object obj;
                boolean isWordEnd;
                // A node marks a word end with a Boolean under the key "ED"; a missing key counts
                // as not an end.
                if (map != null && (obj = map.get("ED")) != null) {
                    isWordEnd = (Boolean) obj;
                } else {
                    isWordEnd = false;
                }
                if (isWordEnd) {
                    i2 = i3;
                }
            }
            // With words ab and abc on "abcd": at 0 the walk matches a, then b (end, i2 2), then c
            // (end, i2 3), then d fails, so "abc" is added and i moves by 2; the loop's own
            // increment then lands on 3, where d has no node and is added alone.
            if (i2 > 0) {
                arrayList.add(str.substring(i, i + i2));
                i += i2 - 1;
            } else {
                arrayList.add(String.valueOf(str.charAt(i)));
            }
        }
        return arrayList;
    }
}
