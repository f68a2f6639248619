/*
 * Contract for a named operator: getOperatorName returns its name, and evaluate computes its
 * result and may throw JsonLogicEvaluationException.
 */
package unnamed;

import io.github.jamsesso.jsonlogic.evaluator.JsonLogicEvaluationException;

public interface JsonLogicOperation {
    Object evaluate(
            LogicEvaluator jsonLogicNode,
            LogicArguments dataObject,
            Object data,
            String path)
            throws JsonLogicEvaluationException;

    String getOperatorName();
}
