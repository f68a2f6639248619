/*
 * Model loader for File inputs that accepts every file and builds its load result from the file
 * alone.
 */
package unnamed;

import java.io.File;

public class FileModelLoader implements b47 {

    public static class Factory implements HandleFactory {

        @Override
        public final b47 create(q77 registry) {
            return new FileModelLoader();
        }
    }

    @Override
    public final LoadResult b(Object o, int width, int height, LoadOptions options) {
        File file = (File) o;
        // Width, height and options are ignored; both the key and the second result part come from
        // the file only.
        return new LoadResult(new ModelKey(file), new dw0(file, 0));
    }

    @Override
    public final boolean a(Object o) {
        File file = (File) o;
        return true;
    }
}
