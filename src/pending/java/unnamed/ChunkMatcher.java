/*
 * Tests whether a given media type is accepted, returning true on a match.
 */
package unnamed;

public interface ChunkMatcher {
    boolean matches(MediaType2 mediaType2);
}
