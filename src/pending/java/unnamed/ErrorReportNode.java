/*
 * Stateless singleton operation; when run, it takes object slot 0 of the frame as a Supplier2 and
 * passes it to the execution state's reporter.
 */
package unnamed;

public final class ErrorReportNode extends UnaryOperation {

    public static final ErrorReportNode INSTANCE = new ErrorReportNode();

    private ErrorReportNode() {
        super(0, 1, 1);
    }

    @Override
    public final void execute(OperationFrame operationFrame, OperationContext operationContext, StackMachine stackMachine, ExecutionState executionState, ItemProvider itemProvider) {
        executionState.reporter.report((Supplier2) operationFrame.getObject(0));
    }
}
