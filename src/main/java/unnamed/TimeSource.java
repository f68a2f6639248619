/*
 * Declares a single method that supplies the current moment as a kotlin.time Instant.
 */
package unnamed;

import kotlin.time.Instant;

public interface TimeSource {
    Instant instant();
}
