/*
 * Wraps a Drawable as a resource handle whose reported class, size, preparation and recycling
 * depend on kind. Kind 0 casts the drawable to AnimatedDrawable and reaches through its state to
 * the animation's frame buffers, first frame and frame targets. Every other kind treats the
 * drawable generically. get hands out a new drawable per call whenever the drawable offers a
 * constant state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements ResourceHandle, Preparable {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void noOp() {
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return AnimatedDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Drawable source = this.drawable;
        switch (i) {
            case 0:
                AnimationState animationState = (AnimationState) ((AnimatedDrawable) source).state.animation;
                FrameBuffers frameBuffers = animationState.frames;
                // The kind 0 size is a sum of buffer sizes: the pixel int array at four bytes per
                // int, the buffer limit, the byte block length and the frame size. For example,
                // 100 pixels, limit 50, block 20 and frame size 400 give 400 + 50 + 20 + 400 =
                // 870.
                return frameBuffers.pixels.length * 4 + frameBuffers.buffer.limit() + frameBuffers.byteBlock.length + animationState.frameSize;
            default:
                int intrinsicWidth = source.getIntrinsicWidth();
                int intrinsicHeight = source.getIntrinsicHeight();
                // Other kinds estimate four bytes per pixel from the intrinsic size, floored at 1.
                // 10 by 20 gives 800, and a drawable reporting -1 by 20 gives -80, which is raised
                // to 1.
                return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
        }
    }

    @Override
    public final void initialize() {
        int i = this.kind;
        Drawable source = this.drawable;
        switch (i) {
            case 0:
                ((AnimationState) ((AnimatedDrawable) source).state.animation).firstFrame.prepareToDraw();
                return;
            default:
                // Other kinds handle both bitmap drawables and animated ones; any other drawable
                // type is left untouched.
                if (source instanceof BitmapDrawable) {
                    ((BitmapDrawable) source).getBitmap().prepareToDraw();
                } else if (source instanceof AnimatedDrawable) {
                    ((AnimationState) ((AnimatedDrawable) source).state.animation).firstFrame.prepareToDraw();
                }
                return;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                // The drawable is stopped and flagged recycled before its shared animation state
                // is torn down.
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                AnimationState animationState = (AnimationState) animatedDrawable.state.animation;
                LoadManager loadManager = animationState.loadManager;
                animationState.callbacks.clear();
                Bitmap bitmap = animationState.firstFrame;
                // The first frame and each of the three frame targets are set to null after
                // release, so a later recycle call finds nothing left to release for them.
                if (bitmap != null) {
                    animationState.bitmapSink.put(bitmap);
                    animationState.firstFrame = null;
                }
                animationState.running = false;
                FrameTarget current = animationState.current;
                if (current != null) {
                    loadManager.clear(current);
                    animationState.current = null;
                }
                FrameTarget next = animationState.next;
                if (next != null) {
                    loadManager.clear(next);
                    animationState.next = null;
                }
                FrameTarget pending = animationState.pending;
                if (pending != null) {
                    loadManager.clear(pending);
                    animationState.pending = null;
                }
                FrameBuffers frameBuffers = animationState.frames;
                BitmapPoolHolder bitmapPoolHolder = frameBuffers.pools;
                frameBuffers.decodeState = null;
                byte[] block = frameBuffers.byteBlock;
                // Each array goes back to the array recycler only when the pool holder has one;
                // otherwise it is not handed anywhere.
                if (block != null) {
                    ArrayRecycler recycler = (ArrayRecycler) bitmapPoolHolder.arrayRecycler;
                    if (recycler != null) {
                        ((LruArrayRecycler) recycler).put(block);
                    }
                }
                int[] pixels = frameBuffers.pixels;
                if (pixels != null) {
                    ArrayRecycler recycler = (ArrayRecycler) bitmapPoolHolder.arrayRecycler;
                    if (recycler != null) {
                        ((LruArrayRecycler) recycler).put(pixels);
                    }
                }
                Bitmap previous = frameBuffers.previousBitmap;
                // The previous bitmap is returned to the bitmap recycler, then it and the buffer
                // and scratch references are cleared.
                if (previous != null) {
                    ((BitmapRecycler) bitmapPoolHolder.bitmapRecycler).put(previous);
                }
                frameBuffers.previousBitmap = null;
                frameBuffers.buffer = null;
                frameBuffers.scratch = null;
                byte[] work = frameBuffers.workBytes;
                if (work != null) {
                    ArrayRecycler recycler = (ArrayRecycler) bitmapPoolHolder.arrayRecycler;
                    if (recycler != null) {
                        ((LruArrayRecycler) recycler).put(work);
                    }
                }
                // cleared is set last, after every release step above has run.
                animationState.cleared = true;
                return;
            default:
                // recycle does nothing for kinds other than 0.
                return;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // newDrawable gives each caller its own Drawable sharing the constant state; a drawable
        // without constant state is returned as the same instance every time.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
