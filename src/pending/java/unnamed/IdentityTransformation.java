/*
 * Stateless singleton transformer, so every caller shares one instance; the requested width and
 * height have no effect on the result.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/** 原样返回输入图像的变换，不向缓存键写入任何内容。 */
public final class IdentityTransformation implements BitmapTransformer {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {
    }

    @Override
    public final ImageResource transform(Context context, ImageResource image, int width, int height) {
        return image;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}
