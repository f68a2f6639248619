/*
 * Stateless function, shared through one instance, that maps a type abbreviation to its expanded
 * type through the abbreviation helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ProjectionFunction implements Function1 {
    public static final ProjectionFunction instance = new ProjectionFunction();

    @Override
    public final Object invoke(Object obj) {
        TypeAbbreviation typeAbbreviation = (TypeAbbreviation) obj;
        return AbbreviationUtils.getExpandedType(typeAbbreviation);
    }
}
