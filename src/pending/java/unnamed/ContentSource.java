/*
 * Interface with one accessor returning a SourceData.Entry.
 */
package unnamed;

public interface ContentSource {
    SourceData.Entry getSource();
}
