/*
 * Callback contract that receives an integer message code together with an object payload.
 */
package unnamed;

public interface MessageHandler {
   void handleMessage(int what, Object obj);
}
