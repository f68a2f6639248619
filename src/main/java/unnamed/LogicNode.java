/*
 * Interface for nodes that report their json-logic node type through getType.
 */
package unnamed;

import io.github.jamsesso.jsonlogic.ast.JsonLogicNodeType;

public interface LogicNode {
    JsonLogicNodeType getType();
}
