/*
 * Mutable holder for an adapter reference, a position and an enabled flag.
 */
package unnamed;

public class AdapterState {
    public androidx.recyclerview.widget.n0 adapter;
    public int position;
    public boolean enabled;
}
