/*
 * Visitor whose every visit method returns null. The generic reference, intersection and record
 * visits go through visitDefault instead of returning null directly, so a subclass that overrides
 * visitDefault changes only those three results. visitRecord, visitTypeAlias and visitDefault are
 * the only methods not marked final, so subclasses can customize just these.
 */
package unnamed;

public class NullResultVisitor implements ResultVisitor {
    @Override
    public final Object visitAnnotation(AnnotationNode ty, Object payload) {
        return null;
    }

    @Override
    public final Object visitClassLike(ClassLikeNode ty, Object payload) {
        return null;
    }

    @Override
    public final Object visitFunction(FunctionNode lambda, Object payload) {
        return null;
    }

    @Override
    public final Object visitGenericRef(GenericRefNode ty, Object payload) {
        // Delegates so that a subclass's visitDefault decides the result here, even though this
        // method itself is final.
        return this.visitDefault(ty, payload);
    }

    @Override
    public final Object visitIntersection(IntersectionNode intersection, Object payload) {
        return this.visitDefault(intersection, payload);
    }

    @Override
    public final Object visitLambda(ViewElement lambda, Object payload) {
        return null;
    }

    @Override
    public final Object visitArrayType(ComposedDescriptor arrayType, Object payload) {
        return null;
    }

    /**
     * Overridable, unlike most visits; unless overridden, it still defers to visitDefault.
     */
    @Override
    public Object visitRecord(RecordNode record, Object payload) {
        return this.visitDefault(record, payload);
    }

    @Override
    public final Object visitSpread(SpreadNode spread, Object payload) {
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasNode ty, Object payload) {
        return null;
    }

    @Override
    public final Object visitTypeParam(LazyPackageDescriptor ty, Object payload) {
        return null;
    }

    @Override
    public final Object visitWildcard(WildcardNode ty, Object payload) {
        return null;
    }

    @Override
    public Object visitDefault(VisitableNode ty, Object payload) {
        return null;
    }
}
