/*
 * Function that formats a LabeledValue as the label name, a colon and a space, then the value
 * text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class LabelFormatter implements Function1 {
    public static final LabelFormatter INSTANCE = new LabelFormatter();

    @Override
    public final Object invoke(Object label) {
        LabeledValue dataLabel = (LabeledValue) label;
        LabelRenderer renderer = LabelRenderer.INSTANCE;
        StringBuilder sb = new StringBuilder();
        String labelName = dataLabel.getName();
        // A missing name prints as an underscore: a null name with value text "5" gives "_: 5".
        if (labelName == null) {
            labelName = "_";
        }
        sb.append(labelName);
        sb.append(": ");
        sb.append(dataLabel.valueText());
        return sb.toString();
    }
}
