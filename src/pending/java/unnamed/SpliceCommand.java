/*
 * Abstract metadata entry; toString reports the concrete subclass's simple name as its type.
 */
package unnamed;

public abstract class SpliceCommand implements MetadataEntry {
    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
