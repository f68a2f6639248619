/*
 * Layout item model parsed from one JSON payload into four parts: layout info, validation actions,
 * accessibility info and event config. Its getters only read from those parts, and its children
 * list holds one ItemReference built from the info.
 */
package unnamed;

import com.urbanairship.android.layout.property.ViewType;

import java.util.List;

public final class LayoutItemModel extends LayoutModelBase implements CompositeListener2, ValidatableItem, AccessibleItem {
    public final com.urbanairship.android.layout.info.i info;
    public final ValidationActions style;

    public final AccessibilityInfo accessibility;

    public final EventConfig events;

    public final List children;


    /**
     * The info must be built before the children list, which reads from it.
     */
    public LayoutItemModel(JsonPayload json) {
        super(0);

        this.info = new com.urbanairship.android.layout.info.i(json);

        this.style = ValidationParsers.parse(json);

        this.accessibility = new AccessibilityInfo(json);

        this.events = EventConfig.from(json);

        this.children = ListBuilderUtils.listOf(new ItemReference(this.info.d));
    }

    /**
     * The validation getters read the actions parsed by ValidationParsers.
     */
    @Override
    public final ValidationAction getInfo() {
        return this.style.info;
    }

    /**
     * Getters reading info's nested parts return the parsed objects directly, without copying.
     */
    @Override
    public final List getFormFieldRequirements() {
        return this.info.b.f;
    }

    @Override
    public final ValidationAction getOnValid() {
        return this.style.onValid;
    }

    @Override
    public final ValidationAction getOnError() {
        return this.style.onError;
    }

    /**
     * Both accessibility getters read from the AccessibilityInfo parsed in the constructor.
     */
    @Override
    public final LocalizedText getLocalizedContentDescription() {
        return this.accessibility.localizedContentDescription;
    }

    @Override
    public final com.urbanairship.android.layout.info.g getEventHandlers() {
        return this.info.b.g;
    }

    @Override
    public final String getContentDescription() {
        return this.accessibility.contentDescription;
    }

    @Override
    public final String getIdentifier() {
        return this.info.c.a;
    }

    @Override
    public final ViewType getType() {
        return this.info.b.getType();
    }

    @Override
    public final VisibilityInfo getVisibility() {
        return this.info.b.d;
    }

    @Override
    public final List getViewOverrides() {
        return this.info.b.h;
    }

    @Override
    public final CornerRadiusSpec getCornerRadius() {
        return this.info.b.c;
    }

    @Override
    public final List getStateActions() {
        return this.info.b.e;
    }

    @Override
    public final Overlay getOverlay() {
        return this.info.b.b;
    }

    @Override
    public final List getChildren() {
        // The same one-element list on every call.
        return this.children;
    }
}
