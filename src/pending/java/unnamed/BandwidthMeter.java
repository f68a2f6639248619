package unnamed;

import android.os.Handler;

/** Provides estimates of the currently available bandwidth. */
public interface BandwidthMeter {

  /**
   * Adds a {@link BandwidthMeterEventListener} to receive bandwidth meter events.
   *
   * @param eventHandler A handler for events.
   * @param eventListener The listener.
   */
  void addEventListener(Handler eventHandler, BandwidthMeterEventListener eventListener);

  /**
   * Removes a {@link BandwidthMeterEventListener}.
   *
   * @param eventListener The listener to be removed.
   */
  void removeEventListener(BandwidthMeterEventListener eventListener);

  /**
   * Returns an estimate of the currently available bitrate.
   *
   * @return The estimated bitrate.
   */
  long getBitrateEstimate();

  /**
   * Returns an estimate of the stream's time-to-first-byte in microseconds.
   *
   * @return The estimate; the default implementation returns the unset time value.
   */
  default long getTimeToFirstByteEstimateUs() {
    // This is Long.MIN_VALUE + 1, the value this interface uses for an unset time. Callers must
    // check for it before treating the result as microseconds.
    return -9223372036854775807L;
  }

  /**
   * Returns a {@link TransferListener} to notify of data transfers.
   */
  TransferListener getTransferListener();
}
