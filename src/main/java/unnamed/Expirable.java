/*
 * Contract for objects that report whether they are expired and carry a long timestamp.
 */
package unnamed;

public interface Expirable {
    boolean getIsExpired();

    long getTimestamp();
}
