/*
 * Collects encoder output into a JSON tree and hands back a JsonObject, JsonArray or single
 * element from getCurrent. Every override branches on the mode fixed in the constructor. The
 * element name for an array slot is its index, which putElement parses back to place the element.
 * In primitive mode, at most one element tagged "primitive" is accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Encodes values into a JSON tree: mode 1 builds an object, mode 2 an array,
 * any other mode records a single primitive.
 */
public class JsonTreeWriter extends JsonTreeEncoderBase {

    /**
     * Fixed at construction; each override uses it to pick its branch.
     */
    public final int mode;
    /**
     * Holds a LinkedHashMap in mode 1 and an ArrayList in mode 2; otherwise it holds the single
     * recorded element and stays null until putElement records one.
     */
    public Object value;

    public JsonTreeWriter(JsonFormat json, Function1 consumer, int mode) {
        super(json, consumer);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.value = new java.util.LinkedHashMap();
                break;
            case 2:
                this.value = new java.util.ArrayList();
                break;
            default:
                // This tag is the same string instance that putElement compares by identity in
                // primitive mode.
                tags.add("primitive");
                break;
        }
    }

    @Override
    public String elementName(SerialDescriptor descriptor, int index) {
        switch (mode) {
            case 2:
                descriptor.getClass();
                // Array elements are named by their decimal index, so index 3 becomes "3".
                return String.valueOf(index);
            default:
                return super.elementName(descriptor, index);
        }
    }

    @Override
    public JsonElement getCurrent() {
        switch (mode) {
            case 0:
                JsonElement result = (JsonElement) value;
                // A null value means no primitive was ever recorded, so the encoding sequence was
                // incomplete.
                if (result == null) {
                    ErrorUtils.fail("Primitive element has not been recorded. Is call to .encodeXxx is missing in serializer?");
                    result = null;
                }
                return result;
            case 1:
                return new JsonObject((java.util.LinkedHashMap) value);
            default:
                return new JsonArray((java.util.ArrayList) value);
        }
    }

    @Override
    public void putElement(String key, JsonElement element) {
        switch (mode) {
            case 0:
                key.getClass();
                element.getClass();
                // Identity comparison against the tag pushed by the constructor
                if (key == "primitive") {
                    // Only the first element is stored and passed to the node consumer; a second
                    // call reaches the failure branch.
                    if (value == null) {
                        value = element;
                        nodeConsumer.invoke(element);
                    } else {
                        ErrorUtils.fail("Primitive element was already recorded. Does call to .encodeXxx happen more than once?");
                    }
                } else {
                    ErrorUtils.fail("This output can only consume primitives with 'primitive' tag");
                }
                return;
            case 1:
                key.getClass();
                element.getClass();
                ((java.util.LinkedHashMap) value).put(key, element);
                return;
            default:
                key.getClass();
                element.getClass();
                // The key is the index string made by elementName, so "2" with two elements
                // already present appends at the end; any index above the list size throws
                // IndexOutOfBoundsException.
                int index = Integer.parseInt(key);
                ((java.util.ArrayList) value).add(index, element);
                return;
        }
    }

    @Override
    public void encodeNullableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        switch (mode) {
            case 1:
                descriptor.getClass();
                serializer.getClass();
                // In object mode, a null property is dropped entirely unless explicitNulls is set;
                // other modes always pass nulls on.
                if (value != null || configuration.explicitNulls) {
                    super.encodeNullableElement(descriptor, index, serializer, value);
                }
                return;
            default:
                super.encodeNullableElement(descriptor, index, serializer, value);
                return;
        }
    }
}
