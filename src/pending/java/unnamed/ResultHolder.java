/*
 * Mutable holder pairing a source and a value with two status flags.
 */
package unnamed;

public final class ResultHolder {
    public ResultSource source;
    public boolean done;
    public Object value;
    public boolean ready;
}
