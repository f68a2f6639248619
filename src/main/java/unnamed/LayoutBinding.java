package unnamed;

/** Marks a hand-written layout binding; its implementers add no member to it. */
public interface LayoutBinding {
}
