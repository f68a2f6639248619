/*
 * Stateless singleton operation that resolves its first frame argument through the stack machine
 * and pushes the result.
 */
package unnamed;

public final class UnaryPushOperation extends UnaryOperation {
    public static final UnaryPushOperation INSTANCE = new UnaryPushOperation();

    private UnaryPushOperation() {
        super(0, 1, 1);
    }

    @Override
    public final void execute(OperationFrame frame, OperationContext context, StackMachine stack, ExecutionState state, ItemProvider itemProvider) {
        ValueArgument argument = (ValueArgument) frame.get(0);
        // A missing argument fails with NullPointerException.
        argument.getClass();

        stack.push(stack.resolve(argument));
    }
}
