package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.github.jamsesso.jsonlogic.ast.JsonLogicParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns JsonLogic JSON into an expression tree, recursing into arrays and operator arguments.
 */
public final class JsonLogicParser {
    /**
     * Shared Gson parser.
     */
    public static final JsonParser JSON_PARSER = new JsonParser();

    private JsonLogicParser() {
    }

    /**
     * Parses a JSON element into an expression tree.
     *
     * @param expression The expression path.
     * @param node       The root node of the expression.
     * @return The parsed expression.
     */
    public static ExpressionNode parse(String expression, JsonElement node) throws JsonLogicParseException {

        // Simple types
        if (node.isJsonNull()) {
            // Null
            return NullNode.INSTANCE;
        } else if (node.isJsonPrimitive()) {
            JsonPrimitive primitive = node.getAsJsonPrimitive();
            // Any primitive that is neither string, number nor true becomes FALSE.
            if (primitive.isString()) {
                // String
                return new StringNode(primitive.getAsString());
            } else if (primitive.isNumber()) {
                // Numbers (as is)
                return new NumberNode(primitive.getAsNumber());
            } else if (primitive.isBoolean() && primitive.getAsBoolean()) {
                // Boolean: true
                return BooleanNode.TRUE;
            } else {
                // Boolean: false
                return BooleanNode.FALSE;
            }
        }

        // Parse arguments (array)
        if (node.isJsonArray()) {
            JsonArray nodeArray = node.getAsJsonArray();
            List<ExpressionNode> expressions = new ArrayList<>(nodeArray.size());

            // The index extends the path for error context, for example "$.and[1]".
            int i = 0;
            for (JsonElement arg : nodeArray) {
                // Parse each expression
                expressions.add(parse(String.format("%s[%d]", expression, i++), arg));
            }

            return new ArrayNode(expressions);
        }

        // Parse complex objects
        JsonObject object = node.getAsJsonObject();
        // By this point only an object remains. It must hold exactly one key, the operator, so {}
        // and {"a":1,"b":2} both fail.
        if (object.keySet().size() != 1) {
            throw new JsonLogicParseException("objects must have exactly 1 key defined, found " + object.keySet().size());
        }

        // Parse arguments (single element gets promoted into array)
        String type = object.keySet().stream().findAny().get();
        JsonElement argument = object.get(type);
        // The argument's path gets ".type" appended. A non-array argument is wrapped in a
        // one-element array, so {"var":"x"} parses like {"var":["x"]}.
        ExpressionNode argumentExpression = parse(expression + "." + type, argument);
        ArrayNode args = (argumentExpression instanceof ArrayNode) ? (ArrayNode) argumentExpression :
                new ArrayNode(Collections.singletonList(argumentExpression));


        List<ExpressionNode> arguments = args.elements;

        if ("var".equals(type)) {
            // The second element of var is an optional default. A missing name or default becomes
            // NullNode, and elements past the second are ignored.
            ExpressionNode defaultRValue = arguments.size() > 1 ? args.get(1) : NullNode.INSTANCE;
            ExpressionNode lValue = arguments.size() < 1 ? NullNode.INSTANCE : args.get(0);

            // Special handling for var expression
            return new VariableNode(lValue, defaultRValue);
        }

        return new OperationNode(type, args);
    }
}
