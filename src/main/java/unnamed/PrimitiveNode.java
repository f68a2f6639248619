/*
 * Contract for leaf logic nodes: the node type is fixed to PRIMITIVE, and implementers supply the
 * primitive kind and raw value.
 */
package unnamed;

import io.github.jamsesso.jsonlogic.ast.JsonLogicNodeType;
import io.github.jamsesso.jsonlogic.ast.JsonLogicPrimitiveType;

public interface PrimitiveNode extends LogicNode {
    @Override
    default JsonLogicNodeType getType() {
        return JsonLogicNodeType.PRIMITIVE;
    }

    JsonLogicPrimitiveType getPrimitiveType();

    Object getValue();
}
