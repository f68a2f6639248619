/*
 * Single shared stage, constructed with arguments 0, 0 and 3, whose execute only calls step on the
 * given StackMachine and ignores its other arguments.
 */
package unnamed;

public final class SingletonStage extends SingletonStageBase {

   public static final SingletonStage INSTANCE = new SingletonStage();

   private SingletonStage() {
      super(0, 0, 3);
   }

   @Override
   public void execute(OperationFrame frame, OperationContext context,
         StackMachine stack, ExecutionState state,
         ItemProvider provider) {
      stack.step();
   }
}
