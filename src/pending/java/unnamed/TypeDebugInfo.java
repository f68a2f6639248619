/*
 * Builds a multi-line debug text for a reflected type, giving its string form, hash code and
 * runtime class. It then adds the rendered qualified name and runtime class of each declaration.
 */
package unnamed;

public abstract class TypeDebugInfo {
    public static final String describe(ReflectType type) {
        StringBuilder builder = new StringBuilder();
        builder.append("type: " + type + '\n');
        builder.append("hashCode: " + type.hashCode() + '\n');
        builder.append("javaClass: " + type.getClass().getCanonicalName() + '\n');

        // Walks outward through getContainer until null, starting at the type's own declaration,
        // so the outermost container comes last.
        for(DeclarationNode declaration = type.getDeclaration(); declaration != null; declaration = declaration.getContainer()) {
            builder.append("fqName: ".concat(kotlin.reflect.jvm.internal.impl.renderer.a.b_4.y(declaration)));
            builder.append('\n');
            builder.append("javaClass: " + declaration.getClass().getCanonicalName() + '\n');
        }

        String description = builder.toString();
        return description;
    }
}
