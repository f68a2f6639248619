/*
 * Mutable pair of a key and a main-axis size, with a shared EMPTY companion; toString yields text
 * such as CachedItem(key=a, mainAxisSize=12).
 */
package unnamed;

public final class CachedItem {
    public static final CachedItemCompanion EMPTY = new CachedItemCompanion(0);
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedItem(key=");
        sb.append(this.key);
        sb.append(", mainAxisSize=");
        return StringBuilderUtils.appendAndBuild(sb, this.mainAxisSize, ')');
    }
}
