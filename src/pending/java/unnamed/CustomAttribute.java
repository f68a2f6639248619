/*
 * Reads one custom-attribute declaration from a layout XML element into a typed value holder and
 * stores it in a map keyed by name. parse keeps the last name and the last typed value it sees
 * among the styled attributes. It then builds an instance and assigns its type before calling
 * setValue, because setValue picks the target field from that type. The copying constructor reuses
 * a source's type with a new value and marks the result as not a method.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintAttribute$AttributeType;

import java.util.HashMap;

public final class CustomAttribute {
    public int intValue;
    public float floatValue;
    public String stringValue;
    public boolean booleanValue;
    public int colorValue;
    public boolean isMethod;
    public ConstraintAttribute$AttributeType type;

    /**
     * Only the type is taken from source, so value must be the boxed class that type expects, or
     * setValue throws ClassCastException.
     */
    public CustomAttribute(CustomAttribute source, Object value) {
        isMethod = false;
        type = source.type;
        setValue(value);
    }

    /** Reads one custom attribute from the parser and stores it in the map under its name. */
    public static void parse(Context context, XmlResourceParser parser, HashMap map) {
        // Attributes are resolved for the parser's current element; the array is recycled once
        // parsing ends.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), CustomAttributeStyleable.ATTRS);
        int indexCount = array.getIndexCount();
        String name = null;
        Object value = null;
        ConstraintAttribute$AttributeType type = null;
        boolean isMethod = false;
        // Indices are visited in order, so if several value attributes are present, the last one
        // overwrites both value and type.
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                // Attribute names are turned into setter suffixes
                name = array.getString(index);
                if (name != null && name.length() > 0) {
                    // Capitalizes only the first letter, for example "backgroundColor" becomes
                    // "BackgroundColor"; an empty name is kept as it is.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == 10) {
                // This name is used verbatim, without capitalizing, and the attribute is flagged
                // as a method.
                name = array.getString(index);
                isMethod = true;
            } else if (index == 1) {
                value = array.getBoolean(index, false);
                type = ConstraintAttribute$AttributeType.BOOLEAN_TYPE;
            } else if (index == 3) {
                value = array.getColor(index, 0);
                type = ConstraintAttribute$AttributeType.COLOR_TYPE;
            } else if (index == 2) {
                value = array.getColor(index, 0);
                type = ConstraintAttribute$AttributeType.COLOR_DRAWABLE_TYPE;
            } else if (index == 7) {
                // Unit 1 is dp: the already resolved dimension is scaled by display density, for
                // example 8.0 at density 2.0 becomes 16.0.
                value = TypedValue.applyDimension(1, array.getDimension(index, 0.0F),
                        context.getResources().getDisplayMetrics());
                type = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
            } else if (index == 4) {
                value = array.getDimension(index, 0.0F);
                type = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
            } else if (index == 5) {
                // A missing float reads as NaN and a missing integer as -1, and these are still
                // stored as values.
                value = array.getFloat(index, Float.NaN);
                type = ConstraintAttribute$AttributeType.FLOAT_TYPE;
            } else if (index == 6) {
                value = array.getInteger(index, -1);
                type = ConstraintAttribute$AttributeType.INT_TYPE;
            } else if (index == 9) {
                value = array.getString(index);
                type = ConstraintAttribute$AttributeType.STRING_TYPE;
            } else if (index == 8) {
                int resourceId = array.getResourceId(index, -1);
                if (resourceId == -1) {
                    // Falls back to a plain integer when the attribute is not a resource
                    // reference; if both reads fail, the value is -1.
                    resourceId = array.getInt(index, -1);
                }
                value = resourceId;
                type = ConstraintAttribute$AttributeType.REFERENCE_TYPE;
            }
        }
        // Nothing is stored unless both a name and a value were found, and an existing entry with
        // the same name is replaced.
        if (name != null && value != null) {
            CustomAttribute attribute = new CustomAttribute();
            attribute.type = type;
            attribute.isMethod = isMethod;
            attribute.setValue(value);
            map.put(name, attribute);
        }
        // The array must not be used after recycling.
        array.recycle();
    }

    public final void setValue(Object value) {
        // Dispatches on the enum's declaration position, so reordering the AttributeType constants
        // changes which field receives the value. A null type throws NullPointerException, and
        // unmatched ordinals leave every field unchanged.
        switch (this.type.ordinal()) {
            case 0:
            case 7:
                this.intValue = (Integer) value;
                return;
            case 1:
                this.floatValue = (Float) value;
                return;
            case 2:
            case 3:
                this.colorValue = (Integer) value;
                return;
            case 4:
                this.stringValue = (String) value;
                return;
            case 5:
                this.booleanValue = (Boolean) value;
                return;
            case 6:
                this.floatValue = (Float) value;
                return;
            default:
                return;
        }
    }

    /**
     * Leaves type null, so type must be assigned before setValue is called.
     */
    public CustomAttribute() {
    }
}
