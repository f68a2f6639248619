/*
 * Observer that also receives time values as plain longs.
 */
package unnamed;

public interface TimeListener extends BaseObserver {
    void onTime(long time);
}
