/*
 * Immutable fetch outcome pairing an ImageSource with an optional MIME type and the coil
 * DataSource it came from. equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import coil3.decode.DataSource;

public final class SourceFetchResult implements FetchResult {
   public final ImageSource source;
   /**
    * May be null, and both equals and hashCode handle that case.
    */
   public final String mimeType;
   public final DataSource dataSource;

   public SourceFetchResult(ImageSource source, String mimeType, DataSource dataSource) {
      this.source = source;
      this.mimeType = mimeType;
      this.dataSource = dataSource;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(!(other instanceof SourceFetchResult)) {
            return result;
         }

         SourceFetchResult fetchResult = (SourceFetchResult)other;
         // source and mimeType use a null-tolerant comparison, while dataSource is compared by
         // identity, which matches equality because coil's DataSource is an enum.
         boolean same = Intrinsics.areEqual(this.source, fetchResult.source);
         if(same) {
            same = Intrinsics.areEqual(this.mimeType, fetchResult.mimeType);
            if(same) {
               if(this.dataSource == fetchResult.dataSource) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int mimeHash;
      // Example: with a null mimeType the result is (source hash * 31 + 0) * 31 + dataSource hash.
      // source and dataSource are dereferenced directly, so a null in either makes hashCode throw.
      int sourceHash = this.source.hashCode() * 31;
      String mime = this.mimeType;
      if(mime == null) {
         mimeHash = 0;
      } else {
         mimeHash = mime.hashCode();
      }

      return (sourceHash + mimeHash) * 31 + this.dataSource.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SourceFetchResult(source=");
      builder.append(this.source);
      builder.append(", mimeType=");
      builder.append(this.mimeType);
      builder.append(", dataSource=");
      builder.append(this.dataSource);
      builder.append(')');
      return builder.toString();
   }
}
