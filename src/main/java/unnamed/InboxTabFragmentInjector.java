package unnamed;

/**
 * The fragment component's side of InboxTabFragment's injection: Hilt_InboxTabFragment casts the component to it, then
 * sets the fields from the singleton component itself.
 */
public interface InboxTabFragmentInjector {
}
