package tv.melsadex.sdk.internal;

import unnamed.EqualityHelper;

/**
 * Immutable configuration for a banner widget.
 *
 * <p>Holds the parameters required to resolve, build, and track the widget.</p>
 *
 * @see BridgeWidget.WidgetConfig
 */
public final class BannerWidgetConfig implements BridgeWidget.WidgetConfig
{
    public final String articleUrl;
    public final String widgetId;
    public final int widgetIndex;
    public final String installationKey;
    public final String userId;
    public final boolean darkMode;
    public final String extId;
    public final String extSecondaryId;
    public final String pubImpId;
    public final Integer floorPrice;
    public final String integrationType;

    /**
     * Holds the parameters used to resolve, build and track a widget. Fields are final and
     * assigned only here.
     */
    public BannerWidgetConfig(
            String articleUrl,
            String widgetId,
            int widgetIndex,
            String installationKey,
            String userId,
            boolean darkMode,
            String extId,
            String extSecondaryId,
            String pubImpId,
            Integer floorPrice,
            String integrationType
    )
    {
        // widgetId and installationKey throw NullPointerException here when null. The other
        // reference fields are stored as given.
        widgetId.getClass();
        installationKey.getClass();
        this.articleUrl = articleUrl;
        this.widgetId = widgetId;
        this.widgetIndex = widgetIndex;
        this.installationKey = installationKey;
        this.userId = userId;
        this.darkMode = darkMode;
        this.extId = extId;
        this.extSecondaryId = extSecondaryId;
        this.pubImpId = pubImpId;
        this.floorPrice = floorPrice;
        this.integrationType = integrationType;
    }

    /**
     * Returns whether the widget should use dark mode styling.
     *
     * @return {@code true} for dark mode, {@code false} otherwise
     */
    @Override
    public final boolean isDarkMode()
    {
        return darkMode;
    }

    /**
     * Returns the optional floor price.
     *
     * @return floor price, or {@code null} if not set
     */
    @Override
    public final Integer getFloorPrice()
    {
        return floorPrice;
    }

    /**
     * Returns the index of this widget.
     *
     * @return the widget index
     */
    @Override
    public final int getWidgetIndex()
    {
        return widgetIndex;
    }

    /**
     * Returns the widget identifier.
     *
     * @return the widget ID
     */
    @Override
    public final String getWidgetId()
    {
        return widgetId;
    }

    /**
     * Returns the installation key.
     *
     * @return the installation key
     */
    @Override
    public final String getInstallationKey()
    {
        return installationKey;
    }

    /**
     * Returns the integration type.
     *
     * @return the integration type
     */
    @Override
    public final String getIntegrationType()
    {
        return integrationType;
    }

    /**
     * Returns the URL of the article hosting this widget.
     *
     * @return the article URL
     */
    @Override
    public final String getArticleUrl()
    {
        return articleUrl;
    }

    /**
     * Returns the optional external ID.
     *
     * @return external ID, or {@code null} if not set
     */
    @Override
    public final String getExtId()
    {
        return extId;
    }

    /**
     * Returns the optional user identifier.
     *
     * @return user ID, or {@code null} if not set
     */
    @Override
    public final String getUserId()
    {
        return userId;
    }

    /**
     * Returns the optional secondary external ID.
     *
     * @return secondary external ID, or {@code null} if not set
     */
    @Override
    public final String getExtSecondaryId()
    {
        return extSecondaryId;
    }

    /**
     * Returns the optional publisher impression ID.
     *
     * @return publisher impression ID, or {@code null} if not set
     */
    @Override
    public final String getPubImpId()
    {
        return pubImpId;
    }

    /**
     * Checks equality based on all configuration fields.
     *
     * @param obj the object to compare
     * @return {@code true} if equal, {@code false} otherwise
     */
    @Override
    public final boolean equals(Object obj)
    {
        // Compares all eleven fields. The reference fields are compared with
        // EqualityHelper.areEqual.
        if (this == obj) return true;
        if (!(obj instanceof BannerWidgetConfig)) return false;

        BannerWidgetConfig other = (BannerWidgetConfig) obj;

        return EqualityHelper.areEqual(articleUrl, other.articleUrl) &&
               EqualityHelper.areEqual(widgetId, other.widgetId) &&
               widgetIndex == other.widgetIndex &&
               EqualityHelper.areEqual(installationKey, other.installationKey) &&
               EqualityHelper.areEqual(userId, other.userId) &&
               darkMode == other.darkMode &&
               EqualityHelper.areEqual(extId, other.extId) &&
               EqualityHelper.areEqual(extSecondaryId, other.extSecondaryId) &&
               EqualityHelper.areEqual(pubImpId, other.pubImpId) &&
               EqualityHelper.areEqual(floorPrice, other.floorPrice) &&
               EqualityHelper.areEqual(integrationType, other.integrationType);
    }

    /**
     * Returns a hash code computed from all fields.
     *
     * @return the hash code
     */
    @Override
    public final int hashCode()
    {
        // Uses the same eleven fields as equals in a fixed order, folding each into the result as
        // 31 * result + field hash, so equal configs hash equal. Null optional fields contribute
        // 0. Adding a field means changing equals, hashCode and toString together.
        int result = (articleUrl == null ? 0 : articleUrl.hashCode());
        result = 31 * result + widgetId.hashCode();
        result = 31 * result + widgetIndex;
        result = 31 * result + installationKey.hashCode();
        result = 31 * result + (userId == null ? 0 : userId.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(darkMode);
        result = 31 * result + (extId == null ? 0 : extId.hashCode());
        result = 31 * result + (extSecondaryId == null ? 0 : extSecondaryId.hashCode());
        result = 31 * result + (pubImpId == null ? 0 : pubImpId.hashCode());
        result = 31 * result + (floorPrice == null ? 0 : floorPrice.hashCode());
        return 31 * result + (integrationType == null ? 0 : integrationType.hashCode());
    }

    /**
     * Returns a debug-friendly string representation containing all configuration fields.
     *
     * @return a string describing the configuration
     */
    @Override
    public final String toString()
    {
        // Optional fields that are null print as "null".
        return "BannerWidgetConfig(articleUrl=" + articleUrl +
               ", widgetId=" + widgetId +
               ", widgetIndex=" + widgetIndex +
               ", installationKey=" + installationKey +
               ", userId=" + userId +
               ", darkMode=" + darkMode +
               ", extId=" + extId +
               ", extSecondaryId=" + extSecondaryId +
               ", pubImpId=" + pubImpId +
               ", floorPrice=" + floorPrice +
               ", integrationType=" + integrationType +
               ')';
    }
}
