/*
 * Callback contract that receives one event value of any type.
 */
package unnamed;

public interface ListenerSetEvent {
    public void invoke(Object value);
}
