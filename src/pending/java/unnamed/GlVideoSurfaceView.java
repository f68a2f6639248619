package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class GlVideoSurfaceView extends GLSurfaceView implements
        OutputBufferRenderer
{
    public final FrameRenderer renderer;

    public GlVideoSurfaceView(Context context) {
        super(context, null);
        renderer = new FrameRenderer(this);
        setPreserveEGLContextOnPause(true);
        // must come before setRenderer, which GLSurfaceView requires
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // 0 is render-when-dirty, so frames draw only after requestRender
        setRenderMode(0);
    }

	public void setOutputBuffer(final FrameBuffer buffer) {
		final FrameRenderer renderer = this.renderer;
		// only a buffer landing in an empty slot requests a render; replacing a pending one counts
		// as a dropped frame, and the replaced buffer goes back to the decoder as it is never drawn
		final FrameBuffer replaced = (FrameBuffer) renderer.pendingBuffer.getAndSet(buffer);
		if (replaced == null) {
			renderer.surfaceView.requestRender();
			return;
		}
		replaced.release();
		FrameDropHandler.onFrameDropped();
	}

    @Deprecated
    public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }
    
	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
	}
}
