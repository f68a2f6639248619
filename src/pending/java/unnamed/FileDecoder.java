/*
 * Decoder that reports it can handle any File source, whatever the options are. It decodes by
 * wrapping the file in a FileResource and ignores both int arguments and the options.
 */
package unnamed;

import java.io.File;

public class FileDecoder implements SourceDecoder {
    @Override
    public final DecodedResource decode(final Object source, final int n, final int n2, final DecodeOptions options) {
        final File file = (File) source;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(final Object source, final DecodeOptions options) {
        final File file = (File) source;
        return true;
    }
}
