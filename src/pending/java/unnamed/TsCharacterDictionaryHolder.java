/*
 * Creates one shared CharacterDictionary at class initialization, filled by DictionaryLoader.load
 * from the TSCharacters.txt path, and getDictionary returns that same instance.
 */
package unnamed;

public class TsCharacterDictionaryHolder extends BaseDictionaryHolder {
   public static final CharacterDictionary dictionary;

   static {
      synchronized (TsCharacterDictionaryHolder.class) {
         dictionary = new CharacterDictionary();
         dictionary.entries = DictionaryLoader.load("/data/dictionary/TSCharacters.txt");
      }
   }

   @Override
   public final CharacterDictionary getDictionary() {
      return dictionary;
   }
}
