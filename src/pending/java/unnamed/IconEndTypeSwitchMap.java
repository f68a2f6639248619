/*
 * Builds at class load an int table with one slot per TextInputInfo$IconEnd$Type constant and sets
 * slot 0 to 1. A NoSuchFieldError while reading the constant is swallowed, leaving that slot 0.
 */
package unnamed;

import com.urbanairship.android.layout.info.TextInputInfo$IconEnd$Type;

public abstract class IconEndTypeSwitchMap {
    public static final int[] $SwitchMap$com$urbanairship$android$layout$info$TextInputInfo$IconEnd$Type;

    static {
        int[] mapping = new int[TextInputInfo$IconEnd$Type.values().length];
        try {
            TextInputInfo$IconEnd$Type.a type = TextInputInfo$IconEnd$Type.a_3;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}

        $SwitchMap$com$urbanairship$android$layout$info$TextInputInfo$IconEnd$Type = mapping;
    }
}
