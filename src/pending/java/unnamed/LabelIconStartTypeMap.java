/*
 * Builds a switch lookup table sized to the number of enum values, and stores case number 1 in
 * slot 0.
 */
package unnamed;

import com.urbanairship.android.layout.info.LabelInfo$IconStart$Type;

public abstract class LabelIconStartTypeMap {

    public static final int[] $SwitchMap$com$urbanairship$android$layout$info$LabelInfo$IconStart$Type;

    static {
        int[] map = new int[LabelInfo$IconStart$Type.values().length];
        try {
            LabelInfo$IconStart$Type.a type = LabelInfo$IconStart$Type.a_3;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$urbanairship$android$layout$info$LabelInfo$IconStart$Type = map;
    }

}
