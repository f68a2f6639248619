/*
 * Declares a handle that can report whether it is active and can be shut down; DEFAULT refers to
 * NoOp.INSTANCE.
 */
package unnamed;

public interface ShutdownHandle {
   NoOp DEFAULT = NoOp.INSTANCE;

   boolean isActive();

   void shutdown();
}
