package unnamed;

public final class StickyHashes {

    /**
     * The marker argument is ignored; this constructor just delegates to the private one.
     */
    public StickyHashes(int marker) {
        this();
    }

    private StickyHashes() {}

    public static String stickyHashKey(String tail, String first, String second) {
        // Calling getClass throws NullPointerException at once if either required part is null;
        // tail is not checked this way.
        first.getClass();
        second.getClass();
        // The parts are passed in a fixed order, prefix first and tail last, together with the ":"
        // separator.
        String[] parts = {"StickyHash", first, second, tail};
        return kotlin.collections.a.T(CollectionsHelper.listOf(parts), ":", null, null, null, 62);
    }
}
