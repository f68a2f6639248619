/*
 * Declares ByteBuffer as its data class and wraps each incoming buffer in a new ByteBufferRewinder
 * built with 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferLoaderFactory implements DataFetcherFactory {
   @Override
   public final Class getDataClass() {
      return ByteBuffer.class;
   }

   @Override
   public final DataRewinderHandle build(Object data) {
      ByteBuffer buffer = (ByteBuffer)data;
      return new ByteBufferRewinder(0, buffer);
   }
}
