/*
 * Routes surface lifecycle callbacks from both a SurfaceHolder and a TextureView, plus player
 * events, to one owning controller. Play-when-ready and playback-state changes both trigger the
 * owner's onStateChanged; loading changes are ignored. Texture callbacks attach or detach a video
 * surface, while holder callbacks report size only.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerSurfaceListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, PlayerEventListener {
    public final PlayerSurfaceController owner;

    public PlayerSurfaceListener(PlayerSurfaceController owner) {
        this.owner = owner;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerSurfaceController owner = this.owner;
        PlayerSurfaceController.onStateChanged(owner);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerSurfaceController owner = this.owner;
        PlayerSurfaceController.onStateChanged(owner);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        PlayerSurfaceController playerSurfaceController = this.owner;
        // A new Surface wraps the texture. It is handed to the player, stored on the owner and
        // followed by the initial size report.
        Surface surface = new Surface(surfaceTexture);
        playerSurfaceController.setVideoSurface(surface);
        playerSurfaceController.surface = surface;
        playerSurfaceController.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlayerSurfaceController playerSurfaceController = this.owner;
        // The video surface is detached and the size is reported as 0x0. Returning true tells
        // TextureView to release the SurfaceTexture itself.
        playerSurfaceController.setVideoSurface(null);
        playerSurfaceController.onSurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.owner.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // Only width and height are forwarded; the pixel format argument is dropped.
        this.owner.onSurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // On the holder path only the 0x0 size is reported; the video surface is not detached
        // here.
        this.owner.onSurfaceSizeChanged(0, 0);
    }
}
