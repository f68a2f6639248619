/*
 * Groups a version string, an int field, a path and a tag set in final fields assigned once by the
 * constructor.
 */
package unnamed;

import java.util.Set;

public final class TaggedPathEntry {

    public final String path;

    public final Set tags;

    public final String version;

    public final int name;

    public TaggedPathEntry(String version, int name, String path, Set tags) {
        this.name = name;
        this.version = version;
        this.path = path;
        this.tags = tags;
    }
}
