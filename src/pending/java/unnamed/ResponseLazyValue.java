/*
 * Derives a value from a response's headers when invoked, chosen by type. Type 0 parses the
 * cache-control directives, and any other value parses the Content-Type header into a media type.
 */
package unnamed;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseLazyValue implements Supplier2 {
   public final int type;
   public final ResponseSource source;

   public ResponseLazyValue(ResponseSource source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return CacheControl.Companion.parse(this.source.headers);
      default:
         String contentType = this.source.headers.get("Content-Type");
         // With no Content-Type header the result is null rather than an exception.
         if(contentType != null) {
            return MediaType.Companion.parse(contentType);
         } else {
            return null;
         }
      }
   }
}
