/*
 * Holds the JSR-305 settings and a per-annotation report-level lookup. At construction it works
 * out once whether enhancement is ignored. For example, it is ignored when JSR-305 is disabled, or
 * when the annotations package reports IGNORE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

public final class JavaTypeEnhancementState {
    public static final JavaTypeEnhancementStateCompanion DEFAULT = new JavaTypeEnhancementStateCompanion(0);
    public final Jsr305State jsr305;
    public final ReportLevelProvider reportLevelForAnnotation;
    public final boolean isIgnored;

    public JavaTypeEnhancementState(Jsr305State jsr305, ReportLevelProvider reportLevelForAnnotation) {
        this.jsr305 = jsr305;
        this.reportLevelForAnnotation = reportLevelForAnnotation;
        // Computed once, so later answers from the provider do not change isIgnored.
        this.isIgnored = jsr305.disabled || reportLevelForAnnotation.invoke(JavaAnnotationNames.ANNOTATIONS_PACKAGE) == ReportLevel.IGNORE;
    }

    @Override
    public final String toString() {
        return "JavaTypeEnhancementState(jsr305=" + jsr305 + ", getReportLevelForAnnotation=" + reportLevelForAnnotation + ")";
    }
}
