/*
 * Collects tag changes as a list of TagGroupMutation entries. Each accepted call appends one entry
 * keyed by the trimmed group id. Added tags go in the first constructor slot and removed tags in
 * the second. Blank ids are logged and skipped, subclasses can reject a group by overriding
 * isValidGroup, and a call whose normalized tag set is empty adds nothing.
 */
package unnamed;

import com.urbanairship.UALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagGroupRegistry {
    public final ArrayList mutations = new ArrayList();

    public final void addTags(String str, Set set) {
        String groupId = str.trim();
        if (StringUtils2.isEmpty(groupId)) {
            UALog.e("The tag group ID string cannot be null.");
        } else if (isValidGroup(groupId)) {
            HashSet tags = TagUtils.normalize(set);
            if (tags.isEmpty()) {
                return;
            }
            HashMap hashMap = new HashMap();
            // The normalized set is copied into a new HashSet, so the mutation does not share it
            // with the caller.
            hashMap.put(groupId, new HashSet(tags));
            this.mutations.add(new TagGroupMutation(hashMap, null, null));
        }
    }

    /**
     * Accepts every group here; it is the override point for subclasses that limit groups.
     */
    public boolean isValidGroup(String str) {
        return true;
    }

    public void onTagsChanged(List list) {
    }

    public final void removeTags(String str, Set set) {
        String groupId = str.trim();
        if (StringUtils2.isEmpty(groupId)) {
            UALog.e("The tag group ID string cannot be null.");
        } else if (isValidGroup(groupId)) {
            HashSet tags = TagUtils.normalize(set);
            if (tags.isEmpty()) {
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put(groupId, new HashSet(tags));
            // Same steps as addTags, but the map goes in the second slot, so the entry records a
            // removal.
            this.mutations.add(new TagGroupMutation(null, hashMap, null));
        }
    }
}
