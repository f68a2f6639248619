/*
 * Wraps a reflected Constructor as a constructor element. It exposes the constructor as its member
 * and wraps each of its declared type variables.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

public final class ReflectJavaConstructor extends ReflectMemberBase implements ConstructorElement {
    public final Constructor constructor;

    public ReflectJavaConstructor(Constructor constructor) {
        super();

        // Rejects a null constructor at construction time instead of on first use.
        constructor.getClass();
        this.constructor = constructor;
    }

    @Override
    public final Member getMember() {
        return this.constructor;
    }

    @Override
    public final ArrayList getTypeParameters() {
        TypeVariable<Constructor<?>>[] tvs = constructor.getTypeParameters();
        tvs.getClass();

        // The list is sized to the number of type variables and filled in declaration order; a
        // constructor with none gives an empty list.
        ArrayList typeVariables = new ArrayList(tvs.length);
        for (TypeVariable<Constructor<?>> tv : tvs) {
            typeVariables.add(new TypeVariableAnnotations(tv));
        }

        return typeVariables;
    }
}
