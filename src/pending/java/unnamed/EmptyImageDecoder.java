/*
 * Decoder that reads the whole source into a discarding sink, closes the source and returns the
 * shared RESULT, which holds a blank ColorDrawable with the flag false. canHandle returns false
 * for every source.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import okio.BufferedSource;

import tv.melsadex.coil.size.Size;

public final class EmptyImageDecoder implements Decoder {
   public static final EmptyImageDecoder INSTANCE = new EmptyImageDecoder();
   public static final DecodeResult RESULT = new DecodeResult(new ColorDrawable(), false);
   public static final DiscardSink SINK = new DiscardSink();

   @Override
   public final Object decode(final ImageLoader loader, final BufferedSource source, final Size size, final DecodeOptions options, final Continuation2 continuation) {
      try {
         try {
            // On failure, closeFinally closes the source together with the original error before
            // that error propagates.
            source.e0(SINK);
         } catch (Throwable error) {
            try {
               throw error;
            } finally {
               ExceptionsH.closeFinally(source, error);
            }
         }

         source.close();
         return RESULT;
      } catch (Throwable thrown) {
         // sneakyThrow lets checked exceptions leave decode unchanged; its return type exists only
         // so the throw statement compiles.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean canHandle(final BufferedSource source) {
      return false;
   }

   private EmptyImageDecoder() {
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}
