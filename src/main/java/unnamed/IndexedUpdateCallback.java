/*
 * Callback that receives a value with its index, or a cancellation.
 */
package unnamed;

public interface IndexedUpdateCallback
{
  void onUpdate(int index, Object value);

  void onCancel();
}
