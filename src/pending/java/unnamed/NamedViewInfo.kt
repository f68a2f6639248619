/*
 * Reads one view description from a JSON field map. The shared view fields go to CommonViewInfo,
 * then the required name and the optional properties map are read. The getters for type,
 * visibility, children, border, event handlers, background, actions and accessibility all forward
 * to those shared fields.
 */
package unnamed

import com.urbanairship.android.layout.property.ViewType
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

import kotlin.reflect.KClass

/**
 * View info read from JSON, with a required `name` and an optional `properties` map.
 */
class NamedViewInfo(json: JsonFieldMap) : com.urbanairship.android.layout.info.g0(0) {

    val commonProperties: CommonViewInfo

    val name: String?

    val properties: JsonFieldMap

    init {
        commonProperties = CommonViewInfo(json)

        // A missing name stops construction through JsonFieldErrors.fail, with a message naming
        // the field.
        val nameValue: JsonValue = json.get("name") ?: JsonFieldErrors.fail("Missing required field: 'name'")
        val nameType: KClass<*> = String::class
        // The when picks the reader for the field's declared type; because nameType is
        // String::class, the name is read with q().
        name = when (nameType) {
            String::class -> nameValue.q()
            CharSequence::class -> nameValue.q()
            Boolean::class -> nameValue.d(false) as String
            Long::class -> nameValue.k(0L) as String
            UnsignedLongValue::class -> UnsignedLongValue(nameValue.k(0L)) as String
            Double::class -> nameValue.e(0.0) as String
            Float::class -> nameValue.f(0f) as String
            java.lang.Integer::class -> nameValue.g(0) as String
            UnsignedIntValue::class -> UnsignedIntValue(nameValue.g(0)) as String
            JsonValueList::class -> nameValue.o() as String
            JsonFieldMap::class -> nameValue.p() as String
            JsonValue::class -> nameValue as String
            else -> JsonFieldErrors.fail("Invalid type 'String' for field 'name'")
        }

        val propertiesValue = json.get("properties")
        // An absent properties key gives null here, which later becomes the empty map.
        val parsedProperties: JsonFieldMap? = if (propertiesValue == null) {
            null
        } else {
            // With propertiesType set to JsonFieldMap::class, the value is read with p(); a type
            // with no branch would throw a JsonException naming the field.
            val propertiesType: KClass<*> = JsonFieldMap::class
            when (propertiesType) {
                String::class -> propertiesValue.q() as JsonFieldMap?
                CharSequence::class -> propertiesValue.q() as JsonFieldMap?
                Boolean::class -> propertiesValue.d(false) as JsonFieldMap?
                Long::class -> propertiesValue.k(0L) as JsonFieldMap?
                UnsignedLongValue::class -> UnsignedLongValue(propertiesValue.k(0L)) as JsonFieldMap?
                Double::class -> propertiesValue.e(0.0) as JsonFieldMap?
                Float::class -> propertiesValue.f(0f) as JsonFieldMap?
                java.lang.Integer::class -> propertiesValue.g(0) as JsonFieldMap?
                Int::class -> propertiesValue.g(0) as JsonFieldMap?
                UnsignedIntValue::class -> UnsignedIntValue(propertiesValue.g(0)) as JsonFieldMap?
                JsonValueList::class -> propertiesValue.o() as JsonFieldMap?
                JsonFieldMap::class -> propertiesValue.p()
                JsonValue::class -> propertiesValue as JsonFieldMap?
                else -> throw JsonException(
                    ClassNames.appendSimpleName(JsonFieldMap::class.java, StringBuilder("Invalid type '"), "' for field 'properties'"),
                    0
                )
            }
        }
        // The properties value is never null: a missing key or a null from p() falls back to
        // JsonMaps.empty().
        properties = parsedProperties ?: JsonMaps.empty()
    }

    /**
     * Children come from the shared CommonViewInfo, as do all the getters below.
     */
    override fun c(): List<*> = commonProperties.children

    override fun g(): com.urbanairship.android.layout.info.g = commonProperties.border

    override val type: ViewType
        get() = commonProperties.viewType

    override val visibility: VisibilitySpec
        get() = commonProperties.visibility

    override fun i(): List<*> = commonProperties.eventHandlers

    override fun k(): BackgroundSpec = commonProperties.background

    override fun l(): List<*> = commonProperties.actions

    override fun m(): AccessibilitySpec = commonProperties.accessibility
}
