/*
 * Reporting data that wraps one form field, compares and hashes by that field, and serializes it
 * as a nested JSON map.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;

public final class FormResultData implements ButtonReportingData {
   public final CompositeFormField form;

   static {
      // Creates a companion object when the class loads and keeps no reference to it.
      new FormResultDataCompanion(0);
   }

   public FormResultData(CompositeFormField form) {
      this.form = form;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FormResultData) {
            FormResultData that = (FormResultData) other;
            if (this.form.equals(that.form)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.form.hashCode();
   }

   @Override
   public final JsonValue toJson() {
      Pair[] outer = new Pair[1];
      Pair[] inner = new Pair[1];
      CompositeFormField form = this.form;
      // The field's data is nested under its identifier inside a forms key; an identifier survey
      // gives {"forms": {"survey": data}}.
      String identifier = form.getIdentifier();
      FormFieldData data = form.toFieldData(false);
      inner[0] = new Pair<>(identifier, data);
      JsonValue forms = JsonValue.F(CoroutinesRoomHelper.mapOf(inner));
      // getClass() acts as a null check on each built JsonValue.
      forms.getClass();
      outer[0] = new Pair<>("forms", forms);
      JsonValue result = JsonValue.F(CoroutinesRoomHelper.mapOf(outer));
      result.getClass();
      return result;
   }

   @Override
   public final String toString() {
      return "FormResultData(forms=" + this.form + ')';
   }
}
