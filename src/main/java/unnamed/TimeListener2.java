package unnamed;

/**
 * Paired start and stop callbacks, each receiving one long value.
 */
public interface TimeListener2 {
  void onStart(long elapsedMs) ;

  void onStop(long elapsedMs) ;
}
