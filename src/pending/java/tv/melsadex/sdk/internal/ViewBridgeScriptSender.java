/*
 * Turns view bridge callbacks into JavaScript call strings on the page's OBBridge object and
 * passes each one to the ScriptEvaluator held in bridge.
 */
package tv.melsadex.sdk.internal;

public final class ViewBridgeScriptSender implements ViewBridgeListener {
    public final ScriptEvaluator bridge;

    @Override
    public void setViewData(int width, int height, int top, int left) {
        // For example, setViewData(320, 250, 10, 0) evaluates
        // OBBridge.viewHandler.setViewData(320, 250, 10, 0).
        this.bridge.evaluate("OBBridge.viewHandler.setViewData(" + width + ", " + height + ", " + top + ", " + left + ')');
    }

    @Override
    public void scheduleHeightCheck(int timeInMillis) {
        // The height read is deferred inside the page by setTimeout for timeInMillis, not on the
        // Java side.
        this.bridge.evaluate("setTimeout(function() {OBBridge.resizeHandler.getCurrentHeight();}," + timeInMillis + ')');
    }

    public ViewBridgeScriptSender(ScriptEvaluator bridge) {
        this.bridge = bridge;
    }
}
