/*
 * Singleton operation that moves a stack machine's cursor back to the start. It calls
 * CompositionLocals.runtimeError if an insert is in progress, closes the gaps, and then sets the
 * group range to cover every group while leaving the slot range and the node count at zero.
 */
package unnamed;

public final class ResetAction extends UnaryOperation {
    public static final ResetAction INSTANCE = new ResetAction();

    private ResetAction() {
        super(0, 0, 3);
    }

    @Override
    public final void execute(OperationFrame operationFrame, OperationContext operationContext, StackMachine stackMachine, ExecutionState executionState, ItemProvider itemProvider) {
        if (stackMachine.insertCount != 0) {
            CompositionLocals.runtimeError("Cannot reset when inserting");
        }
        // Gaps are closed first so that the group range computed next is contiguous.
        stackMachine.closeGaps();
        stackMachine.currentGroup = 0;
        // The end is the capacity less the gap length; for example, capacity 32 with a gap of 4
        // gives 28.
        stackMachine.currentGroupEnd = stackMachine.capacity() - stackMachine.groupGapLength;
        stackMachine.currentSlot = 0;
        stackMachine.currentSlotEnd = 0;
        stackMachine.nodeCount = 0;
    }
}
