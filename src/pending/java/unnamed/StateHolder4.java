/*
 * Holds one AndroidCanvasAdapter, created together with the holder.
 */
package unnamed;

public final class StateHolder4 {

    public final AndroidCanvasAdapter store = new AndroidCanvasAdapter();

}
