/*
 * A single lazily created instance carries a Config and an Engine; callers hand Engine.convert the
 * text, the config, and a phrases and a characters Dictionary as Dictionaries supplies them.
 */
package unnamed

import android.icu.text.Transliterator

/**
 * Simplified/Traditional Chinese conversion through ICU's Hans-Hant transliterators; the phrase
 * and character dictionaries name the direction.
 */
class ChineseConverters private constructor() {

    class Dictionary(val transformId: String)

    class Dictionaries {
        private val toTraditional = Dictionary("Hans-Hant")
        private val toSimplified = Dictionary("Hant-Hans")
        fun traditionalPhrases() = toTraditional
        fun traditionalCharacters() = toTraditional
        fun simplifiedPhrases() = toSimplified
        fun simplifiedCharacters() = toSimplified
    }

    class Config(val dictionaries: Dictionaries = Dictionaries())

    class Engine {
        /**
         * Built transliterators are kept by id, so each id is created once per engine and then
         * reused.
         */
        private val cache = HashMap<String, Transliterator>()

        fun convert(text: String, config: Config, phrases: Dictionary, characters: Dictionary): String {
            if (text.isEmpty()) return text
            // Both accessors of one direction return the same Dictionary, so distinct leaves one
            // id; traditionalPhrases with traditionalCharacters transliterates once with
            // Hans-Hant.
            val ids = listOf(phrases.transformId, characters.transformId).distinct()
            return ids.fold(text) { acc, id ->
                synchronized(cache) { cache.getOrPut(id) { Transliterator.getInstance(id) } }.transliterate(acc)
            }
        }
    }

    val config = Config()
    val engine = Engine()

    companion object {
        @JvmStatic
        val instance: ChineseConverters by lazy { ChineseConverters() }
    }
}
