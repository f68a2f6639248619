/*
 * Navigator for dialog destinations: navigate pushes each given entry, in order, onto the shared
 * state, and popBackStack pops and then completes pending transitions.
 */
package unnamed

@NavigatorName("dialog")
public class DialogNavigator() : Navigator(0) {

    public override fun navigate(
        entries: List<NavBackStackEntry>,
        navigatorState: NavigatorState
    ) {
        for (entry in entries) {
            state().push(entry)
        }
    }

    public override fun createDestination(): Destination {
        return DialogScreenState(this, ComposeLocals.content)
    }

    public override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state().pop(popUpTo, savedState)
        // The index is read after the pop, and only transitions listed after popUpTo are
        // completed: with [A, B, C], popping B completes only C, and if popUpTo is absent (-1),
        // all complete.
        val popIndex = (state().transitionsInProgress.state.value as Iterable<*>).indexOf(popUpTo)
        for ((index, item) in (state().transitionsInProgress.state.value as Iterable<*>).withIndex()) {
            val entry = item as NavBackStackEntry
            if (index > popIndex) {
                state().completeTransition(entry)
            }
        }
    }

    public companion object Companion

}
