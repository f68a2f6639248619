/*
 * Track output that discards all sample data. It reads up to 4096 bytes at a time into a reusable
 * scratch buffer and drops them, skips parsed data, and ignores format and sample metadata.
 */
package unnamed;

public final class StreamDataReader implements TrackSink {
   public final byte[] scratch = new byte[4096];

   @Override
   public final int readSampleData(DataSourceReader input, int length, boolean allowEndOfInput) {
      byte[] scratch = this.scratch;
      // At most 4096 bytes are consumed per call, so larger lengths take repeated calls; the
      // return value tells the caller how many bytes were read.
      int read = input.read(scratch, 0, Math.min(scratch.length, length));
      if(read == -1) {
         // At end of input it returns -1 when the caller allows that; otherwise it raises an EOF
         // exception.
         if(allowEndOfInput) {
            return -1;
         }

         ThrowHelpers.throwEOFException();
         return 0;
      }

      return read;
   }

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
   }

   @Override
   public final void format(Format2 format) {
   }

   @Override
   public final void consumeSampleData(int length, ParsableBytes data) {
      data.skipBytes(length);
   }
}
