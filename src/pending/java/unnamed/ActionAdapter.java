/*
 * Adapts a one-argument action to the three-argument TextAction form: apply runs the action on the
 * copyable and returns the index unchanged, boxed as an Integer.
 */
package unnamed;

public final class ActionAdapter implements TextAction {
    public final DispatchFunction2 action;

    public ActionAdapter(DispatchFunction2 ActionFunction) {
        this.action = ActionFunction;
    }

    @Override // unnamed.TextAction
    public final Object apply(Copyable copyable, CharSequence charSequence, int index) {
        Copyable copyable2 = copyable;
        // Throws NullPointerException on null text; the text is otherwise unused.
        charSequence.getClass();
        this.action.invoke(copyable2);
        ActionResult.INSTANCE.getClass();
        return index;
    }
}
