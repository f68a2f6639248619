package unnamed;

/**
 * FragmentCallback2 whose onFragment does nothing with each fragment passed to it.
 */
public final class NoOpFragmentCallbacks implements FragmentCallback2 {
    @Override
    public final void onFragment(androidx.fragment.app.s fragment) {
    }
}
