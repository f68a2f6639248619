/*
 * Constant attribute keys for media advertising metadata, each a dotted string under the media.ad
 * prefix; the private constructor prevents instantiation.
 */
package unnamed;

public final class MediaAdKeys {

    public static final AttributeKey ADVERTISER = new AttributeKey("media.ad.advertiser");

    public static final AttributeKey CAMPAIGN_ID = new AttributeKey("media.ad.campaignId");

    public static final AttributeKey CREATIVE_ID = new AttributeKey("media.ad.creativeId");

    public static final AttributeKey SITE_ID = new AttributeKey("media.ad.siteId");

    public static final AttributeKey CREATIVE_URL = new AttributeKey("media.ad.creativeURL");

    public static final AttributeKey PLACEMENT_ID = new AttributeKey("media.ad.placementId");

    private MediaAdKeys() {
    }
}
