/*
 * Static helpers that each wrap one Android platform constructor, so a caller gets a
 * BlendModeColorFilter, MediaSession, RenderNode or WindowInsets.Builder from a single call. The
 * two session helpers differ only in tag and extras: one fixes the tag "ExampleAudio" with null
 * extras, and the other passes both through. Each wrapped constructor was added in API level 29,
 * so these helpers must only be reached on such devices.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.WindowInsets;

public abstract class PlatformFactory {
    /**
     * n is the packed ARGB color that the filter blends using the given mode.
     */
    public static final BlendModeColorFilter createBlendModeFilter(final int n, final BlendMode blendMode) {
        return new BlendModeColorFilter(n, blendMode);
    }

    public static MediaSession createMediaSession(final Context context) {
        return new MediaSession(context, "ExampleAudio", null);
    }

    public static MediaSession createNamedMediaSession(final Context context, final String s, final Bundle bundle) {
        return new MediaSession(context, s, bundle);
    }

    public static final RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(final WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void noOp() {
    }
}
