package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * A marker interface combining List and Collection with MappedMarker; it declares no members.
 */
public interface PackedList extends List, Collection, MappedMarker {
}
