/*
 * Glide transition that never runs, offered both as a shared instance and through a factory that
 * returns it.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class FalseResourceEncoder implements ResourceTransition {
    public static final FalseResourceEncoder INSTANCE = new FalseResourceEncoder();
    public static final EmptyEncoderFactory FACTORY = new EmptyEncoderFactory();

    @Override
    public final boolean transition(Object data, TransitionTarget options) {
        // Always reports false, whatever data and target it gets.
        return false;
    }

    public static class EmptyEncoderFactory implements ResourceTransitionFactory {
        @Override
        public final ResourceTransition build(DataSource dataSource) {
            // Every data source gets the same shared INSTANCE; no new object is created.
            return INSTANCE;
        }
    }
}
