/*
 * Callback that receives a result Bundle together with a String message.
 */
package unnamed;

import android.os.Bundle;

public interface MessageCallback {

    void onMessage(Bundle result, String msg);
}
