/*
 * Packet holding a duration in microseconds, header and content sizes and a key flag, all passed
 * to the base class.
 */
package unnamed;

public final class TrackPacket extends TrackPacketBase {
    public TrackPacket(long durationUs, int headerSize, long contentSize, boolean isKey) {
        super(durationUs, headerSize, contentSize, isKey);
    }
}
