/*
 * Callback pair called on start and on stop, each given a long elapsedMs value.
 */
package unnamed;

public interface StartStopListener {
  void onStart(long elapsedMs) ;

  void onStop(long elapsedMs) ;
}
