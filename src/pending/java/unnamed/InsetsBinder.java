/*
 * Insets builder that converts an inset type and value to their platform forms and sets them on
 * the underlying platform builder.
 */
package unnamed;

public class InsetsBinder extends PlatformInsetsBuilder {

    @Override
    public void applyInsets(int type, InsetsValue value) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(type), value.toPlatformInsets());
    }

    public InsetsBinder() {
        super();
    }

    public InsetsBinder(TaskParams convertionParams) {
        super(convertionParams);
    }
}
