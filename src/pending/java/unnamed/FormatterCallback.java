/*
 * Packs many one-argument callbacks into one Function1, with the index fixed at construction
 * picking the branch that invoke runs. Indices 0–13 add pieces of a date-time layout to a
 * FormatBuilder, creating fresh instances of this class for nested pieces, and case 5 ties them
 * into the full layout. The later indices rebuild a pager controller, forward to dialog and card
 * helpers, narrow a node, or return Unit. Each branch casts its argument to its own type, so a
 * mismatched argument throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.valnedor.sg.channel8news.content.model.HeroVideoModel;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardComposeKt;
import com.valnedor.sg.channel8news.utils.DialogUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

public final class FormatterCallback implements Function1 {
    public final int index;
    public FormatterCallback(int i) {
        this.index = i;
    }
    @Override
    public final Object invoke(Object object) {
        FormatBuilder formatBuilder;
        // Indices 0–28 each have a branch; default catches every other value, negative ones
        // included, and sends them to the expand tooltip helper.
        switch(index) {
            // Colon then seconds, given as the main seconds branch in case 5.
            case 0: {
                formatBuilder = (FormatBuilder) object;
                FormatOps.appendChar(formatBuilder, ':');
                OffsetFormat.appendSecond(formatBuilder);
                return Unit.INSTANCE;
            }
            // Cases 1 and 2 are the two alternatives given for the zone in case 5: the literal UT
            // or Z.
            case 1: {
                ParseBuilder parseBuilder = (FormatBuilder) object;
                parseBuilder.appendLiteral("UT");
                return Unit.INSTANCE;
            }
            case 2: {
                ParseBuilder parseBuilder = (FormatBuilder) object;
                parseBuilder.appendLiteral("Z");
                return Unit.INSTANCE;
            }
            // Hands "GMT" and a case 4 callback to FormatOps.optional; case 4 appends the GMT
            // offset format.
            case 3:
                formatBuilder = (FormatBuilder) object;
                FormatOps.optional(formatBuilder, "GMT", new FormatterCallback(4));
                return Unit.INSTANCE;
            case 4: {
                formatBuilder = (FormatBuilder) object;
                OffsetValue offsetValue = (OffsetValue) OffsetFormats.gmtOffsetFormat.getValue();
                formatBuilder.appendOffset(offsetValue.format);
                return Unit.INSTANCE;
            }
            case 5: {
                formatBuilder = (FormatBuilder) object;
                // Assembles the full layout: a name prefix (case 12, with empty case 11 as its
                // alternative), a PaddedDateField without padding, a name field, year,
                // hour:minute, seconds (case 0, alternative empty case 13), a space, then the zone
                // (UT, Z or case 3).
                FormatOps.alternativeParsing(formatBuilder, new Function1[]{new FormatterCallback(11)}, new FormatterCallback(12));
                PaddedDateField paddedDateField = new PaddedDateField(Padding.NONE);
                formatBuilder.appendField(new PrinterAdapter(paddedDateField));
                FormatOps.appendChar(formatBuilder, ' ');
                kotlinx.datetime.format.d names = kotlinx.datetime.format.d.c;
                DayOfWeekField dayOfWeekField = new DayOfWeekField(names);
                formatBuilder.appendField(new PrinterAdapter(dayOfWeekField));
                FormatOps.appendChar(formatBuilder, ' ');
                DayOfWeekFormat.appendYear(formatBuilder);
                FormatOps.appendChar(formatBuilder, ' ');
                OffsetFormat.appendHour(formatBuilder);
                FormatOps.appendChar(formatBuilder, ':');
                OffsetFormat.appendMinute(formatBuilder);
                FormatOps.alternativeParsing(formatBuilder, new Function1[]{new FormatterCallback(13)}, new FormatterCallback(0));
                formatBuilder.appendLiteral(" ");
                FormatOps.alternativeParsing(formatBuilder, new Function1[]{new FormatterCallback(1), new FormatterCallback(2)}, new FormatterCallback(3));
                return Unit.INSTANCE;
            }
            case 6: {
                formatBuilder = (FormatBuilder) object;
                FormatOps.appendChar(formatBuilder, 't');
                return Unit.INSTANCE;
            }
            case 7: {
                formatBuilder = (FormatBuilder)object;
                FormatOps.appendChar(formatBuilder, 'T');
                return Unit.INSTANCE;
            }
            // Dot followed by a fraction field built from a new FractionState.
            case 8: {
                TimeFormatBuilder timeBuilder = (FormatBuilder)object;
                FormatOps.appendChar(timeBuilder, '.');
                FractionState fractionState = new FractionState();
                timeBuilder.appendTimeField(new PrinterAdapter(fractionState));
                return Unit.INSTANCE;
            }
            case 9: {
                formatBuilder = (FormatBuilder) object;
                FractionFormat.appendFraction(formatBuilder);
                return Unit.INSTANCE;
            }
            // Case 10 uses the general offset format and case 4 the GMT one; both unwrap it from a
            // holder through getValue.
            case 10: {
                formatBuilder = (FormatBuilder) object;
                OffsetValue offsetValue = (OffsetValue) OffsetFormats.offsetFormat.getValue();
                formatBuilder.appendOffset(offsetValue.format);
                return Unit.INSTANCE;
            }
            // Cases 11 and 13 add nothing; they serve as the empty alternatives in case 5.
            case 11: {
                formatBuilder = (FormatBuilder)object;
                return Unit.INSTANCE;
            }
            // Name field from the c name set followed by ", ", the prefix branch of case 5.
            case 12: {
                formatBuilder = (FormatBuilder) object;
                kotlinx.datetime.format.c names = kotlinx.datetime.format.c.c;
                MonthNameField monthNameField = new MonthNameField(names);
                formatBuilder.appendPrinterField(new PrinterAdapter(monthNameField));
                formatBuilder.appendLiteral(", ");
                return Unit.INSTANCE;
            }
            case 13: {
                FormatBuilder formatBuilder2 = (FormatBuilder)object;
                return Unit.INSTANCE;
            }
            // Rebuilds a PagerController from a list whose element 0 is the page (Integer) and
            // element 1 the offset (Float); a shorter list or a null element throws.
            case 14: {
                List list = (List)object;
                Object companion = PagerController.DEFAULT;

                Object object2 = list.get(0);
                int currentPage = (Integer) object2;

                Object object3 = list.get(1);
                float currentPageOffset = (Float) object3;
                PagerItemProvider pagerItemProvider = new PagerItemProvider(list, 0);
                return new PagerController(currentPage, currentPageOffset, pagerItemProvider);
            }
            case 15: {
                SemanticsPropertyReceiver clearAndSetSemantics = (SemanticsPropertyReceiver) object;
                SemanticsSetter setter = SemanticsSetter.INSTANCE;
                androidx.compose.ui.semantics.c.g(clearAndSetSemantics);
                return Unit.INSTANCE;
            }
            // Cases 16–20 forward the dialog to the matching DialogUtilsKt helper and return its
            // result.
            case 16:
                return DialogUtilsKt.errorDialogCancelResult((DialogInterface)object);
            case 17:
                return DialogUtilsKt.alertDialogDismissResult((Dialog)object);
            case 18:
                return DialogUtilsKt.neutralDialogDismissResult((DialogInterface)object);
            case 19:
                return DialogUtilsKt.neutralDialogCancelResult((DialogInterface)object);
            // Cases 21 and 22 return Unit without using their argument beyond the cast.
            case 20:
                return DialogUtilsKt.confirmDialogDismissResult((DialogInterface)object);
            case 21: {
                OffsetCompanion offsetCompanion = (OffsetCompanion)object;
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.ui.layout.q.a placementScope = (androidx.compose.ui.layout.q.a) object;
                FixedMeasurePolicy fixedMeasurePolicy = FixedMeasurePolicy.INSTANCE;
                return Unit.INSTANCE;
            }
            // Narrows the node to NodeWrapper, or returns null otherwise.
            case 23:
                NodeLike nodeLike = (NodeLike)object;
                return (nodeLike instanceof NodeWrapper)?((NodeWrapper)nodeLike):null;
            // Cases 24–28 and default forward to FastCardComposeKt helpers chosen by index.
            case 24:
                return FastCardComposeKt.checkModel((HeroVideoModel) object);
            case 25:
                return FastCardComposeKt.ignoreBoolean((Boolean) object);
            case 26:
                return FastCardComposeKt.noOpBooleanParam((Boolean) object);
            case 27:
                return FastCardComposeKt.registerNavigationTooltip((TooltipAnchor) object);
            case 28:
                return FastCardComposeKt.registerViewMoreTooltip((TooltipAnchor) object);
            default:
                return FastCardComposeKt.registerExpandTooltip((TooltipAnchor) object);
        }
    }
}
