/*
 * Closed set of four singleton HTTP method objects whose toString gives the verb. Each nested
 * class reaches the private no-arg constructor through the int constructor, passing 0, which is
 * ignored.
 */
package unnamed;

public abstract class HttpMethod2 {
    public HttpMethod2(int i) {
        this();
    }

    public static final class Delete extends HttpMethod2 {
        public static final Delete INSTANCE = new Delete();

        private Delete() {
            super(0);
        }
    }

    public static final class Get extends HttpMethod2 {
        public static final Get INSTANCE = new Get();

        private Get() {
            super(0);
        }
    }

    public static final class Patch extends HttpMethod2 {
        public static final Patch INSTANCE = new Patch();

        private Patch() {
            super(0);
        }
    }

    public static final class Post extends HttpMethod2 {
        public static final Post INSTANCE = new Post();

        private Post() {
            super(0);
        }
    }

    private HttpMethod2() {}

    /**
     * Tests the instance against each singleton using the inherited equals, which is not
     * overridden here and so compares identity. Any instance other than the four singletons
     * reaches ModeDispatcher2.throwNoWhenBranch.
     */
    @Override
    public final String toString() {
        if (equals(Get.INSTANCE)) {
            return "GET";
        }
        if (equals(Post.INSTANCE)) {
            return "POST";
        }
        if (equals(Patch.INSTANCE)) {
            return "PATCH";
        }
        if (equals(Delete.INSTANCE)) {
            return "DELETE";
        }
        ModeDispatcher2.throwNoWhenBranch();
        return null;
    }
}
