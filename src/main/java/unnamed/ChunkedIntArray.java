package unnamed;

import java.util.ArrayList;

public final class ChunkedIntArray {
    public final ArrayList chunks = new ArrayList();

    // Values are stored in chunks of 768 ints each
    public final int get(int index) {
        // Index 1000 reads chunk 1, slot 232. The chunk must already be in the list.
        return ((int[]) chunks.get(index / 768))[index % 768];
    }

    public final void set(int index, int value) {
        ((int[]) chunks.get(index / 768))[index % 768] = value;
    }
}
