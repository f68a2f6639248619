/*
 * Singleton that builds a web request from a URL, attaches the reporting data and an optional
 * timeout, lets a web view's bridge replace the request, and then executes it with the handler.
 */
package unnamed;

public final class RequestLauncher implements RequestStarter {
    @Override
    public void launch(String urlString, ButtonReportingData reportingData, Integer timeoutSeconds, WebViewWrapper webViewWrapper, ResponseCallback requestHandler) {
        WebRequest request = WebRequest.fromUrl(urlString);

        request.setReportingData(reportingData);

        // A null timeout leaves the request's own timeout in place.
        if (timeoutSeconds != null) {
            request.timeout = timeoutSeconds;
        }

        WebRequest finalRequest;
        if (webViewWrapper != null) {
            finalRequest = webViewWrapper.jsBridge.transform(request, webViewWrapper.webView);
            // If there is no wrapper, or the transform returns null, the original request is
            // executed.
            if (finalRequest != null) {
                request = finalRequest;
            }
        }

        request.execute(requestHandler);
    }

    public static final RequestLauncher INSTANCE;

    private RequestLauncher() {
    }

    static {
        RequestLauncher launcher = new RequestLauncher();
        INSTANCE = launcher;
    }
}
