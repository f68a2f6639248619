/*
 * Runs a script on a bridge by casting the bridge to JsEvaluator and calling evaluate with null
 * and false.
 */
package tv.melsadex.sdk.internal;

public interface ScriptBridge {

    public static abstract class EvaluationHelper {
        public static void evaluateScript(ScriptBridge scriptBridge, String script) {
            ((JsEvaluator) scriptBridge).evaluate(script, null, false);
        }
    }
}
