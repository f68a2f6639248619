/*
 * Callback interface, extending Source2, that is handed a ProviderPair3 through onResult.
 */
package unnamed;

public interface Callback2 extends Source2 {
  void onResult(ProviderPair3 data);
}
