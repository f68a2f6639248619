/*
 * Pairs an optional state predicate with a page id and serializes the pair to JSON under the keys
 * when_state_matches and page_id. Value semantics come from equals, hashCode and toString over
 * both fields.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;

public final class PageSelector implements ButtonReportingData {
   public static final PageSelectorCompanion EMPTY_FACTORY = new PageSelectorCompanion(0);
   public final StatePredicate predicate;
   public final String pageId;

   public PageSelector(StatePredicate predicate, String pageId) {
      this.predicate = predicate;
      this.pageId = pageId;
   }

   @Override
   public final JsonValue toJsonValue() {
      // The two pairs go into one map in this key order, and JsonValue.F turns that map into the
      // returned value.
      JsonValue value = JsonValue.F(CoroutinesRoomHelper.mapOfPairs(
         new Pair<>("when_state_matches", this.predicate), new Pair<>("page_id", this.pageId)));
      return value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof PageSelector) {
         PageSelector selector = (PageSelector)other;
         // The predicate may be null and is compared null-safely. pageId is dereferenced directly,
         // so it must be non-null.
         if (EqualityChecks.areEqual(this.predicate, selector.predicate) && this.pageId.equals(selector.pageId)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      StatePredicate predicate = this.predicate;
      // A null predicate contributes 0. For example, a predicate hash of 2 gives 62 plus the
      // pageId hash.
      int result = (predicate == null ? 0 : predicate.hashCode()) * 31;
      return this.pageId.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The helper receives pageId and ')' to finish the "PageSelector(predicate=..., pageId="
      // text.
      return StringFormatting.appendWithSuffix(
         new StringBuilder("PageSelector(predicate=").append(this.predicate).append(", pageId="), this.pageId, ')');
   }
}
