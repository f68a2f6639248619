/*
 * Walks a single directory level. The first nextFile call returns the root itself, later calls
 * return its entries in listFiles order, and null once they run out.
 */
package unnamed;

import java.io.File;

public final class DirectoryChildrenState extends DirectoryWalkState {
    public File[] children;
    public int index;
    public boolean visited;

    public DirectoryChildrenState(File rootDir) {
        super(rootDir);
    }

    // Returns the directory itself first, then each of its children in turn.
    @Override // unnamed.DirectoryWalkState
    public final File nextFile() {
        File file = this.root;
        if (!this.visited) {
            this.visited = true;
            return file;
        }
        File[] files = this.children;
        // Once every listed entry has been returned, each further call returns null.
        if (files != null && this.index >= files.length) {
            return null;
        }
        if (files == null) {
            // Listing waits until the root has been returned. If listFiles gives null, children
            // stays null and the next call lists again; an empty array is kept and ends the walk.
            File[] listFiles = file.listFiles();
            this.children = listFiles;
            if (listFiles == null || listFiles.length == 0) {
                return null;
            }
        }
        File[] current = this.children;
        current.getClass();
        // For a root with entries a and b, successive calls yield root, a, b, then null.
        int i = this.index;
        this.index = i + 1;
        return current[i];
    }
}
