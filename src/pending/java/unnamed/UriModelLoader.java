/*
 * Loads MediaStore URIs, and type picks the variant. Type 0 accepts any MediaStore URI and fetches
 * it in full. Type 1 accepts non-video URIs. Type 2, and any other value, accepts video URIs.
 * Types 1 and 2 return thumbnail fetchers only for explicit sizes within 512 by 384, and null
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements ModelLoaderContract {
   public final int type;
   public final Context context;

   public UriModelLoader(Context context, int type) {
      this.type = type;
      // Types 1 and 2 keep the application context instead of the context passed in. Other types
      // keep the passed context.
      switch (type) {
         case 1:
            this.context = context.getApplicationContext();
            return;
         case 2:
            this.context = context.getApplicationContext();
            return;
         default:
            this.context = context;
      }
   }

   @Override
   public final boolean handles(Object model) {
      switch (this.type) {
         case 0:
            return MediaUris.isMediaStoreUri((Uri)model);
         case 1: {
            Uri uri = (Uri)model;
            return MediaUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
         }
         default: {
            Uri uri = (Uri)model;
            return MediaUris.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
         }
      }
   }

   @Override
   public final LoadDataResult buildLoadData(Object model, int width, int height, LoadOptions options) {
      LoadDataResult result = null;
      Context context = this.context;
      switch (this.type) {
         case 0: {
            Uri uri = (Uri)model;
            // Type 0 ignores width, height and options.
            return new LoadDataResult(new UriKey(uri), new UriFetcher(0, context, uri));
         }
         case 1: {
            Uri uri = (Uri)model;
            // Thumbnails only for explicit sizes within 512x384
            return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384
               ? new LoadDataResult(new UriKey(uri), ThumbFetchers.create(context, uri, new ThumbnailQuery(context.getContentResolver(), 0)))
               : result;
         }
         default: {
            Uri uri = (Uri)model;
            // Integer.MIN_VALUE for either dimension means no explicit size and yields null. For
            // example, 512 by 384 passes, while 513 by 100 returns null.
            if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
               Long frame = (Long)options.get(com.bumptech.glide.load.resource.bitmap.c.d);
               // The option under c.d must be present and equal to -1. A missing value or any
               // other value returns null.
               if (frame != null && frame.longValue() == -1L) {
                  result = new LoadDataResult(new UriKey(uri), ThumbFetchers.create(context, uri, new ThumbnailQuery(context.getContentResolver(), 1)));
               }
            }

            return result;
         }
      }
   }
}
