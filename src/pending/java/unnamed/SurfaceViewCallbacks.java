/*
 * Feeds surface lifecycle events from either a SurfaceHolder or a TextureView into one video view.
 * Each callback first checks that the event comes from the holder or texture the view currently
 * uses, and ignores any other. It then stores or clears the view's surface and posts a
 * SurfaceRunnable tagged with the event (0 holder created, 1 holder destroyed, 2 texture
 * available, 3 texture destroyed) to the view's message queue. Finally it reports the surface
 * size, which is 0 × 0 after destruction.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceViewCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final VideoSurfaceView view;

    public SurfaceViewCallbacks(VideoSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        VideoSurfaceView view = this.view;
        TextureView textureView = view.textureView;
        if (textureView != null && textureView.getSurfaceTexture() == surfaceTexture) {
            view.surface = new Surface(surfaceTexture);
            view.post(new SurfaceRunnable(this, 2));
            view.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        VideoSurfaceView view = this.view;
        TextureView textureView = view.textureView;
        if (textureView != null && textureView.getSurfaceTexture() == surfaceTexture) {
            view.surface = null;
            view.post(new SurfaceRunnable(this, 3));
            view.onSurfaceSizeChanged(0, 0);
        }
        // Returning true tells the TextureView that the SurfaceTexture may be released once this
        // returns, so no rendering into it should follow.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        VideoSurfaceView videoSurfaceView = this.view;
        TextureView textureView = videoSurfaceView.textureView;
        if (textureView == null || textureView.getSurfaceTexture() != surfaceTexture) {
            return;
        }
        videoSurfaceView.onSurfaceSizeChanged(width, height);
    }

    /**
     * Frame updates need no handling; only availability, size changes and destruction alter the
     * view's state.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        VideoSurfaceView videoSurfaceView = this.view;
        if (videoSurfaceView.surfaceHolder != surfaceHolder) {
            return;
        }
        videoSurfaceView.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        VideoSurfaceView videoSurfaceView = this.view;
        if (videoSurfaceView.surfaceHolder != surfaceHolder) {
            return;
        }
        videoSurfaceView.surface = surfaceHolder.getSurface();
        videoSurfaceView.post(new SurfaceRunnable(this, 0));
        // The size is taken from the holder's current frame, so the view has one as soon as the
        // surface exists.
        Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
        videoSurfaceView.onSurfaceSizeChanged(surfaceFrame.width(), surfaceFrame.height());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        VideoSurfaceView videoSurfaceView = this.view;
        if (videoSurfaceView.surfaceHolder != surfaceHolder) {
            return;
        }
        videoSurfaceView.surface = null;
        videoSurfaceView.post(new SurfaceRunnable(this, 1));
        videoSurfaceView.onSurfaceSizeChanged(0, 0);
    }
}
