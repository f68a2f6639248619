/*
 * A single comparator class where mode picks one of five orderings, and target has a different
 * role in each. In mode 0 it is a member name used in error reports, in 1 a key selector, in 2 a
 * two-argument function, in 3 a reference list, and in any other mode a chained comparator. Modes
 * 0, 1 and 3 compare derived keys with Requirements.compareNullable.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiKeyComparator implements Comparator {
    public final int mode;
    public final Object target;

    public MultiKeyComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Mode 0 orders type abbreviations by the Java class name or type name of their
        // classifiers. If either classifier is null, the member is reported and the result is 0.
        switch(mode) {
            case 0: {
                String member = (String) target;
                Classifier x = ((TypeAbbreviation) a).getClassifier();
                int result = 0;
                if (x != null) {
                    Class unsupportedClass;
                    // The labelled block sends both unsupported-classifier cases, for a or for b,
                    // to one report naming the offending class. The method then returns 0.
                    check: {
                        String xString;
                        if (x instanceof ClassifierClass) {
                            xString = JavaClassMapping.toJavaClass((ClassifierClass) x).getName();
                        } else {
                            if (!(x instanceof KTypeProjectionBase)) {
                                unsupportedClass = x.getClass();
                                break check;
                            }
                            xString = ((KTypeProjectionBase) x).getTypeName();
                        }
                        Classifier y = ((TypeAbbreviation) b).getClassifier();
                        if (y == null) {
                            ErrorReporter.reportForMember(member, "Upper bounds are always denotable. Upper bounds appear non-denotable for member: '");
                            return result;
                        }
                        if (y instanceof ClassifierClass) {
                            return Requirements.compareNullable(xString, JavaClassMapping.toJavaClass((ClassifierClass) y).getName());
                        }
                        if (y instanceof KTypeProjectionBase) {
                            return Requirements.compareNullable(xString, ((KTypeProjectionBase) y).getTypeName());
                        }
                        unsupportedClass = y.getClass();
                    }
                    ErrorMessages.reportValue(ReflectionAccess.factory.classFor(unsupportedClass), "Unknown upper bound classifier: ");
                } else {
                    ErrorReporter.reportForMember(member, "Upper bounds are always denotable. Upper bounds appear non-denotable for member: '");
                }
                return result;
            }
            // Mode 1 compares the string forms of the selector's output. Calling getClass() on
            // each item makes a null item throw NullPointerException before the selector sees it.
            case 1: {
                ItemBase first = (ItemBase) a;
                Function1 selector = (Function1) this.target;
                first.getClass();
                String firstKey = selector.invoke(first).toString();
                ItemBase second = (ItemBase) b;
                second.getClass();
                return Requirements.compareNullable(firstKey, selector.invoke(second).toString());
            }
            // Mode 2 hands the comparison entirely to the function, which must return a Number.
            // The local reflectionClass is read but never used afterwards.
            case 2: {
                TwoArgFunction function = (TwoArgFunction) target;
                Class reflectionClass = kotlin.reflect.jvm.internal.d.a_3;
                return ((Number) function.invoke(a, b)).intValue();
            }
            // Mode 3 orders entries by the position of their keys in the list, and indexOf gives
            // -1 for a missing key. Example: with order [x, y], key y maps to 1 and key z maps to
            // -1.
            case 3: {
                IndexedEntry entry = (IndexedEntry) a;
                List order = (List) target;
                return Requirements.compareNullable(order.indexOf(entry.key), order.indexOf(((IndexedEntry) b).key));
            }
            // Any other mode asks the chained comparator first. Only on a tie (0) does it compare
            // the int field f of both elements.
            default: {
                int c = ((ChainedComparator) target).compare(a, b);
                if (c == 0) {
                    c = Requirements.compareNullable(
                            Integer.valueOf(((androidx.compose.ui.semantics.b) a).f),
                            Integer.valueOf(((androidx.compose.ui.semantics.b) b).f)
                    );
                }
                return c;
            }
        }
    }

}
