/*
 * Wraps one DeleteCompositionRuleAction as a RulesBatchAction variant, giving it value-based
 * equals, hashCode and toString. A static companion is created when the class loads.
 */
package unnamed;

import com.algolia.client.model.composition.DeleteCompositionRuleAction;
import com.algolia.client.model.composition.RulesBatchCompositionAction$DeleteCompositionRuleActionValue$Companion;

@SerializableMarker
public final class DeleteCompositionRuleActionValue implements RulesBatchAction {
   public static final RulesBatchCompositionAction$DeleteCompositionRuleActionValue$Companion Companion = new RulesBatchCompositionAction$DeleteCompositionRuleActionValue$Companion(0);
   public final DeleteCompositionRuleAction value;

   public DeleteCompositionRuleActionValue(DeleteCompositionRuleAction value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      // The instanceof test rejects null and other variants; two wrappers are equal only when
      // Equality.areEqual accepts their wrapped values.
      if (other instanceof DeleteCompositionRuleActionValue) {
         DeleteCompositionRuleAction otherValue = ((DeleteCompositionRuleActionValue) other).value;
         if (Equality.areEqual(this.value, otherValue)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Hashes one field of the wrapped value, so value and that field must be non-null or a
      // NullPointerException follows.
      return this.value.a.hashCode();
   }

   @Override
   public String toString() {
      // The output is the prefix, then the wrapped value's own toString, then a closing
      // parenthesis.
      return "DeleteCompositionRuleActionValue(value=" + this.value + ')';
   }
}
