/*
 * Immutable holder for a single icon value, with equality, hashing and string form all based on
 * that icon alone; before storing the icon, the constructor also reads a constant from the icon
 * type class.
 */
package unnamed;

import com.urbanairship.android.layout.info.TextInputInfo$IconEnd$Type;

public final class FloatingIcon {
   public static final com.urbanairship.android.layout.info.b0 Companion = new com.urbanairship.android.layout.info.b0(0);
   public final com.urbanairship.android.layout.property.f icon;

   public FloatingIcon(com.urbanairship.android.layout.property.f icon) {
      // The value is unused; reading it initializes the icon type class
      TextInputInfo$IconEnd$Type.a typeHolder = TextInputInfo$IconEnd$Type.a_3;
      this.icon = icon;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FloatingIcon)) {
         return false;
      } else {
         FloatingIcon floating = (FloatingIcon)other;
         if (!Intrinsics.areEqual(this.icon, floating.icon)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Calls hashCode on the icon directly, so a null icon makes hashing throw
      // NullPointerException, while equals still handles it through the null-safe comparison.
      return this.icon.hashCode();
   }

   @Override
   public String toString() {
      return "Floating(icon=" + this.icon + ")";
   }
}
