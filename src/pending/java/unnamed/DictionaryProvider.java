/*
 * Loads one shared phrase dictionary when the class initializes and returns that same instance
 * from every getDictionary call.
 */
package unnamed;

public class DictionaryProvider extends DictionaryBase {
   public static final PhraseDictionary dictionary;

   static {
      synchronized (DictionaryProvider.class) {
         dictionary = new PhraseDictionary();
         // Entries are read from the classpath resource path shown, within the class's static
         // initializer.
         DictionaryProvider.dictionary.entries = DictionaryData.fromResource("/data/dictionary/STPhrases.txt");
      }
   }

   @Override
   public final PhraseDictionary getDictionary() {
      return dictionary;
   }
}
