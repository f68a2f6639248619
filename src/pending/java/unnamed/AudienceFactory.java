package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AudienceFactory {
    public AudienceFactory(int i) {
        this();
    }

    private AudienceFactory() {}

    /**
     * Collects each item's value, then wraps the built audience in a SizeLimitedAudience only when
     * there is more than one requirement.
     */
    public static Audience create(String audienceType, Collection audiences) {
        // Collect the value of each item
        List items = new ArrayList(CollectionUtils.sizeOrDefault(audiences, 10));
        // Every element must be an AudienceItem, or the cast throws ClassCastException.
        for (AudienceItem item : (Iterable<AudienceItem>) audiences) {
            items.add(item.value());
        }
        ListHolder audienceRequirements = ChangedFlagsUtil.of(items);
        Audience baseAudience = AudienceBuilder.build(audienceType, audienceRequirements);

        // With at most one requirement, use the base audience directly
        if (audienceRequirements.count <= 1) {
            return baseAudience;
        }

        // Wrap in size-limited audience
        return new SizeLimitedAudience(baseAudience);
    }
}
