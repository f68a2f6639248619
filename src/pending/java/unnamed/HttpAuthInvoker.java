/*
 * Captures a SharedWebViewClient, an HttpAuthHandler and an action code. invoke reports the auth
 * dialog outcome through the client's static notifiers: code 0 counts as confirmed, any other code
 * as cancelled. It returns whatever that notifier returns.
 */
package unnamed;

import android.webkit.HttpAuthHandler;

import com.valnedor.sg.channel8news.utils.SharedWebViewClient;

public final class HttpAuthInvoker implements Producer {
  public final int action;
  public final SharedWebViewClient client;
  public final HttpAuthHandler handler;

  public HttpAuthInvoker(SharedWebViewClient sharedWebViewClient, HttpAuthHandler httpAuthHandler, int i) {
    this.action = i;
    this.client = sharedWebViewClient;
    this.handler = httpAuthHandler;
  }

  @Override
  public final Object invoke() {
    int i = this.action;
    HttpAuthHandler handler = this.handler;
    SharedWebViewClient sharedWebViewClient = this.client;
    switch (i) {
      case 0:
        return SharedWebViewClient.notifyAuthConfirmedFromDialog(sharedWebViewClient, handler);
      // Every nonzero action counts as cancellation, not only 1.
      default:
        return SharedWebViewClient.notifyAuthCancelledFromDialog(sharedWebViewClient, handler);
    }
  }
}
