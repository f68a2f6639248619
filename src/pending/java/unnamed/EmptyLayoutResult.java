/*
 * Layout result that reports zero width and height, places nothing, and always returns the same
 * alignment-line map created in its constructor.
 */
package unnamed;

import java.util.Map;

public final class EmptyLayoutResult implements LayoutResult
{
    public final Map alignmentLines;
    
    public EmptyLayoutResult() {
        this.alignmentLines = kotlin.collections.b.c();
    }
    
    @Override
    public final void placeChildren() {
    }
    
    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }
    
    @Override
    public final int getHeight() {
        return 0;
    }
    
    @Override
    public final int getWidth() {
        return 0;
    }
}
