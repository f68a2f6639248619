package unnamed;

/**
 * Single-method callback that takes one untyped value and returns nothing.
 */
public interface Consumer2 {
    public void invoke(Object value);
}
