/*
 * Decoder contract: canHandle checks a source, and decode turns it into a result for the given
 * size.
 */
package unnamed;

import okio.BufferedSource;

import tv.melsadex.coil.size.Size;

public interface Decoder2 {
   boolean canHandle(BufferedSource source);

   /**
    * Returns Object and takes a continuation, so the signature does not fix the result type.
    */
   Object decode(ImageLoader imageLoader, BufferedSource source, Size size, DecodeOptions options, Continuation2 continuation);
}
