/*
 * Contract for pulling media metadata either from a MediaExtractor, where reading may throw
 * IOException, or from a MediaMetadataRetriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaMetadataSource {

  void extractFrom(MediaExtractor mediaExtractor, Object context) throws IOException;

  void retrieveFrom(MediaMetadataRetriever mediaMetadataRetriever, Object context);
}
