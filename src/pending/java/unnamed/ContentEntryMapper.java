/*
 * Singleton function that maps a ContentEntry's content through EntryMapper, always passing the
 * flag false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public /* synthetic */ class ContentEntryMapper implements Function1 {
    public static final /* synthetic */ ContentEntryMapper INSTANCE = new ContentEntryMapper();

    public final Object invoke(Object obj) {
        ContentEntry contentEntry = (ContentEntry) obj;
        EntryMapper entryMapper = EntryMapper.INSTANCE;
        // Fails fast with a NullPointerException on a null argument, before any mapping happens.
        contentEntry.getClass();
        return entryMapper.map(contentEntry.getContent(), false);
    }
}
