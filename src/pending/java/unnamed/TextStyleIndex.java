package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.format.TextStyle;

/**
 * Sorted (text, key) entries per {@link TextStyle}, plus a combined list under the {@code null} key.
 */
public final class TextStyleIndex {

    public final Map<TextStyle, Map<String, String>> sourceMap;
    public final HashMap<TextStyle, List<Map.Entry<String, String>>> indexMap;

    public TextStyleIndex(Map<TextStyle, Map<String, String>> sourceMap) {
        this.sourceMap = sourceMap;
        HashMap<TextStyle, List<Map.Entry<String, String>>> indexMap = new HashMap<TextStyle, List<Map.Entry<String, String>>>();

        ArrayList<Map.Entry<String, String>> allTypesList = new ArrayList<Map.Entry<String, String>>();
        uniqueLoop:
        for (TextStyle ts : sourceMap.keySet()) {
            //a style whose texts are not unique is skipped
            HashMap<String, Map.Entry<String, String>> hashMap = new HashMap<String, Map.Entry<String, String>>();
            for (Map.Entry<String, String> entry : sourceMap.get(ts).entrySet()) {
                // Entries are inverted to (text, key). A repeated text drops the whole style,
                // including entries already seen, from both indexes.
                if (hashMap.put(entry.getValue(), new AbstractMap.SimpleImmutableEntry<String, String>(entry.getValue(), entry.getKey())) != null) {
                    continue uniqueLoop;
                }
            }
            //sort entries
            ArrayList<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(hashMap.values());
            // Each style's own list is sorted here. The combined list needs its own sort later,
            // because concatenated sorted lists are not sorted overall.
            Collections.sort(list, TextStyleComparator.INSTANCE);

            //save by style
            indexMap.put(ts, list);

            //save in all-type possibilities array
            allTypesList.addAll(list);
            // The same shared list is stored on every pass. If no style survives, or sourceMap is
            // empty, the null key stays absent.
            indexMap.put(null, allTypesList);
        }
        // Sorted once, after every surviving style has been merged in.
        Collections.sort(allTypesList, TextStyleComparator.INSTANCE);
        this.indexMap = indexMap;
    }
}
