/*
 * Finds the classes in a declaration scope that directly list a given base class among their
 * supertypes, optionally descending into nested class scopes. Results go into the caller's
 * LinkedHashSet, which drops duplicates and keeps discovery order. The helper recurses into
 * itself, so the same set accumulates across all scope levels.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public final class DescriptorCollector extends HierarchyHelper {
    public static final DescriptorCollector INSTANCE = new DescriptorCollector();

    private DescriptorCollector() {
    }

    /** 收集 scope 中直接以 baseClass 为父类型的类；collectInnerDescriptor 为 true 时递归进入内部类作用域。 */
    public static void collectDescriptors(ClassDeclaration baseClass, LinkedHashSet result, DeclarationScope scope, boolean collectInnerDescriptor) {
        // Iterates only the classifier descriptors the scope contributes; anything that is not a
        // ClassDeclaration is ignored.
        for (DeclarationNode descriptor : (Collection<DeclarationNode>) ScopeDefaults.contributedDescriptors(scope, DescriptorKinds.CLASSIFIERS, 2)) {
            if (descriptor instanceof ClassDeclaration) {
                ClassDeclaration foundClass = (ClassDeclaration) descriptor;
                // An expect class is swapped for whatever classifier the scope resolves under the
                // same name. A class is used as is, a type alias is expanded to its class, and
                // anything else drops the entry.
                if (foundClass.isExpect()) {
                    ClassifierDeclaration classifier = scope.findClassifier(foundClass.getName(), NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
                    if (classifier instanceof ClassDeclaration) {
                        foundClass = (ClassDeclaration) classifier;
                    } else if (classifier instanceof TypeAliasDeclaration) {
                        foundClass = ((TypeAliasDeclaration) classifier).getExpandedClass();
                    } else {
                        foundClass = null;
                    }
                }
                if (foundClass != null) {
                    int mode = DescriptorMatcher.MODE;
                    // Compares each direct supertype against the base class's original declaration
                    // and adds the class at the first match; break prevents repeated checks.
                    for (TypeRef supertype : (Collection<TypeRef>) foundClass.getTypeConstructor().getSupertypes()) {
                        if (DescriptorMatcher.isTypeOf(supertype, baseClass.getOriginal())) {
                            result.add(foundClass);
                            break;
                        }
                    }
                    // Recursion happens whether or not this class matched, so nested subclasses
                    // are found even under non-matching outer classes.
                    if (collectInnerDescriptor) {
                        collectDescriptors(baseClass, result, foundClass.getInnerScope(), collectInnerDescriptor);
                    }
                }
            }
        }
    }
}
