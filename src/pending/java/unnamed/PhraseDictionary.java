/*
 * Loads a phrase dictionary from a text resource once, during class initialization, and returns
 * that single shared store from getDictionary.
 */
package unnamed;

public class PhraseDictionary extends DictionaryBase {
    public static final DictionaryStore dictionary;

    static {
        synchronized (PhraseDictionary.class) {
            dictionary = new DictionaryStore();
            dictionary.entries = AssetLoader.load("/data/dictionary/TSPhrases.txt");
        }
    }

    @Override
    public final DictionaryStore getDictionary() {
        return dictionary;
    }
}
