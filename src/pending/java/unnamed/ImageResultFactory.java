/*
 * Turns in-memory data into a fetch result, chosen by kind. Kind 0 wraps a Bitmap in a
 * BitmapDrawable, and kind 1 copies a ByteBuffer into a buffer source for decoding. Any other kind
 * returns a Drawable, rasterizing vector drawables first. Every branch reports DataSource.MEMORY.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;
import coil.size.Scale;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageResultFactory implements ValueProvider2 {
   public final int kind;
   public final Object data;
   public final ImageOptions params;

   public ImageResultFactory(Object data, ImageOptions params, int kind) {
      this.kind = kind;
      this.data = data;
      this.params = params;
   }

   @Override
   public final Object provide(Continuation2 continuation) {
      switch(this.kind) {
      case 0: {
         Bitmap bitmap = (Bitmap)this.data;
         Resources resources = this.params.context.getResources();
         BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
         return new DrawableFetchResult(drawable, false, DataSource.MEMORY);
      }
      case 1: {
         ByteBuffer buffer = (ByteBuffer)this.data;
         Buffer3 source;
         // The finally block sets the buffer's position back to 0 whether or not the copy
         // succeeds, so the same buffer can be read again.
         try {
            source = new Buffer3();
            source.write(buffer);
         } finally {
            ((Buffer) buffer).position(0);
         }

         Context context = this.params.context;
         return new SourceFetchResult(new coil.decode.g(source, null), null, DataSource.MEMORY);
      }
      default: {
         Drawable drawable = (Drawable)this.data;
         Bitmap.Config[] configs = BitmapConfigs.VALID_CONFIGS;
         boolean isVector;
         // Both the platform VectorDrawable and CompatVectorDrawable count as vectors.
         if (drawable instanceof VectorDrawable || drawable instanceof CompatVectorDrawable) {
            isVector = true;
         } else {
            isVector = false;
         }

         if (isVector) {
            DrawableUtils.INSTANCE.getClass();
            Bitmap.Config config = this.params.config;
            TargetSize size = this.params.size;
            Scale scale = this.params.scale;
            boolean allowInexactSize = this.params.allowInexactSize;
            // Rendered with the requested bitmap config, target size, scale and allowInexactSize,
            // then wrapped as a BitmapDrawable.
            Bitmap bitmap = DrawableUtils.convertToBitmap(drawable, config, size, scale, allowInexactSize);
            Resources resources = this.params.context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
         }

         // The flag is true only when the drawable was rasterized here.
         return new DrawableFetchResult(drawable, isVector, DataSource.MEMORY);
      }
      }
   }
}
