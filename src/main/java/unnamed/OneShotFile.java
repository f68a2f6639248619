package unnamed;

import java.io.File;

public final class OneShotFile extends FileSource {
    /**
     * Set by the first getFile call and never reset by it, so later calls get null.
     */
    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    // Hands out the file on the first call only.
    @Override
    public final File getFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
