package unnamed;

/**
 * The fragment component's side of InboxFragment's injection: Hilt_InboxFragment casts the component to it, then
 * sets the fields from the singleton component itself.
 */
public interface InboxFragmentInjector {
}
