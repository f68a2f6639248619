/*
 * Search-client dictionary entry that is serialized by DictionaryEntrySerializer and exposes a
 * companion instance. It is an immutable value whose constructor takes the fields in an order
 * different from their declaration. equals compares every field, using identity for the language,
 * state and type and null-aware comparison for the rest, and hashCode combines the same fields
 * with the usual multiplier of 31, treating a null field as 0.
 */
package unnamed;

import com.algolia.client.model.search.DictionaryEntry$Companion;
import com.algolia.client.model.search.DictionaryEntrySerializer;
import com.algolia.client.model.search.DictionaryEntryState;
import com.algolia.client.model.search.DictionaryEntryType;
import com.algolia.client.model.search.SupportedLanguage;

import java.util.LinkedHashMap;
import java.util.List;

@SerializableMarker(with = DictionaryEntrySerializer.class)
public final class DictionaryEntry {
    public static final DictionaryEntry$Companion Companion = new DictionaryEntry$Companion(0);
    public final List decomposition;
    /**
     * Must be non-null: equals and hashCode call methods on it directly.
     */
    public final LinkedHashMap additionalProperties;
    public final SupportedLanguage language;
    /**
     * Must be non-null as well, because hashCode calls objectID.hashCode without a null check.
     */
    public final String objectID;
    public final DictionaryEntryState state;
    public final DictionaryEntryType type;
    public final String word;
    public final List words;

    /**
     * The lists and map are stored by reference, so later changes to them alter this entry's
     * equality and hash.
     */
    public DictionaryEntry(String objectID, SupportedLanguage supportedLanguage, String str, List list, List list2, DictionaryEntryState dictionaryEntryState, DictionaryEntryType dictionaryEntryType, LinkedHashMap linkedHashMap) {
        this.objectID = objectID;
        this.language = supportedLanguage;
        this.word = str;
        this.words = list;
        this.decomposition = list2;
        this.state = dictionaryEntryState;
        this.type = dictionaryEntryType;
        this.additionalProperties = linkedHashMap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DictionaryEntry) {
            DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
            // Language, state and type use ==, so two distinct instances that are equal by
            // equals() still count as different here.
            return Equality.areEqual(this.objectID, dictionaryEntry.objectID) && this.language == dictionaryEntry.language && Equality.areEqual(this.word, dictionaryEntry.word) && Equality.areEqual(this.words, dictionaryEntry.words) && Equality.areEqual(this.decomposition, dictionaryEntry.decomposition) && this.state == dictionaryEntry.state && this.type == dictionaryEntry.type && this.additionalProperties.equals(dictionaryEntry.additionalProperties);
        }
        return false;
    }

    public int hashCode() {
        // Each step multiplies by 31 with int overflow wrapping; with only objectID set, the
        // result is objectID.hashCode() times 31 to the seventh power plus the map's hash.
        int hashCode = this.objectID.hashCode() * 31;
        SupportedLanguage supportedLanguage = this.language;
        int hashCode2 = (hashCode + (supportedLanguage == null ? 0 : supportedLanguage.hashCode())) * 31;
        String str = this.word;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.words;
        int hashCode4 = (hashCode3 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.decomposition;
        int hashCode5 = (hashCode4 + (list2 == null ? 0 : list2.hashCode())) * 31;
        DictionaryEntryState dictionaryEntryState = this.state;
        int hashCode6 = (hashCode5 + (dictionaryEntryState == null ? 0 : dictionaryEntryState.hashCode())) * 31;
        DictionaryEntryType dictionaryEntryType = this.type;
        return this.additionalProperties.hashCode() + ((hashCode6 + (dictionaryEntryType != null ? dictionaryEntryType.hashCode() : 0)) * 31);
    }

    /**
     * Null fields print as null, for example DictionaryEntry(objectID=x, language=null, ...).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DictionaryEntry(objectID=");
        sb.append(this.objectID);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", word=");
        sb.append(this.word);
        sb.append(", words=");
        sb.append(this.words);
        sb.append(", decomposition=");
        sb.append(this.decomposition);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", additionalProperties=");
        sb.append(this.additionalProperties);
        sb.append(")");
        return sb.toString();
    }
}
