/*
 * Value object describing a version mismatch for a file, with field-by-field equals, a matching
 * hashCode and a readable toString. The five fields are set once in the constructor.
 * compilerVersion and languageVersion are the two fields that equals and hashCode treat as
 * nullable.
 */
package unnamed;

public final class IncompatibleVersionErrorData {
   public final Object actualVersion;
   public final Object compilerVersion;
   public final Object languageVersion;
   public final BinaryVersion expectedVersion;
   public final String filePath;

   /**
    * languageVersion arrives as a BinaryVersion but is stored in an Object field, so equals and
    * hashCode handle it the same way as compilerVersion.
    */
   public IncompatibleVersionErrorData(Object actualVersion, Object compilerVersion, BinaryVersion languageVersion,
         BinaryVersion expectedVersion, String filePath) {
      this.actualVersion = actualVersion;
      this.compilerVersion = compilerVersion;
      this.languageVersion = languageVersion;
      this.expectedVersion = expectedVersion;
      this.filePath = filePath;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(!(other instanceof IncompatibleVersionErrorData)) {
            return result;
         }

         IncompatibleVersionErrorData data = (IncompatibleVersionErrorData)other;
         // Each later field is compared only while every earlier one matched. actualVersion,
         // expectedVersion and filePath are called directly, so a null in this object's copy of
         // any of them makes equals throw NullPointerException.
         boolean same = this.actualVersion.equals(data.actualVersion);
         if(same) {
            // Intrinsics.areEqual accepts nulls on either side, so two null compiler or language
            // versions count as equal.
            same = Intrinsics.areEqual(this.compilerVersion, data.compilerVersion);
            if(same) {
               same = Intrinsics.areEqual(this.languageVersion, data.languageVersion);
               if(same) {
                  same = this.expectedVersion.equals(data.expectedVersion);
                  if(same) {
                     same = this.filePath.equals(data.filePath);
                     if(same) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Uses the same five fields as equals, so equal objects get equal hashes; a null
      // compilerVersion or languageVersion contributes 0.
      int actualHash = this.actualVersion.hashCode();
      Object value = this.compilerVersion;
      int languageHash = 0;
      int compilerHash;
      if(value == null) {
         compilerHash = 0;
      } else {
         compilerHash = value.hashCode();
      }

      value = this.languageVersion;
      if(value != null) {
         languageHash = value.hashCode();
      }

      // Each step multiplies the running hash by 31 before adding the next field hash, and int
      // overflow wraps silently. If all five field hashes were 1, the steps give 31+1=32,
      // 32*31+1=993, 993*31+1=30784 and 30784*31+1=954305.
      return ((((31 * actualHash) + compilerHash) * 31 + languageHash) * 31 + this.expectedVersion.hashCode()) * 31 + this.filePath.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IncompatibleVersionErrorData(actualVersion=");
      builder.append(this.actualVersion);
      builder.append(", compilerVersion=");
      builder.append(this.compilerVersion);
      builder.append(", languageVersion=");
      builder.append(this.languageVersion);
      builder.append(", expectedVersion=");
      builder.append(this.expectedVersion);
      builder.append(", filePath=");
      // The helper receives the builder, the last field and the closing parenthesis, and finishes
      // the text from them.
      return ArgsStringHelper.closeWithString(builder, this.filePath, ')');
   }
}
