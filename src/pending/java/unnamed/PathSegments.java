/*
 * Pairs a PathBuilder with a growable segment list that starts with the single segment passed in.
 */
package unnamed;

import java.util.ArrayList;

public final class PathSegments {
    public final PathBuilder builder;
    public final ArrayList segments = new ArrayList<>();

    public PathSegments(PathBuilder pathBuilder, String segment) {
        this.builder = pathBuilder;
        this.segments.add(segment);
    }
}
