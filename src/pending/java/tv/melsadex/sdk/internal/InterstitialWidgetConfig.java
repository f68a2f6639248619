/*
 * An immutable value that holds the inputs an interstitial widget is built from: the article URL,
 * the widget id and index, the installation key, optional user and external ids, the dark-mode
 * flag, an optional floor price and the integration type. Its getters return the stored fields
 * unchanged for the widget config interface. equals, hashCode and toString each cover all eleven
 * fields in constructor order, so two configs built from the same values compare equal and hash
 * alike.
 */
package tv.melsadex.sdk.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DataClassHelper;
import unnamed.EqualityHelper;
import unnamed.HashHelper;

public final class InterstitialWidgetConfig implements BridgeWidget.WidgetConfig {

    @NotNull
    public final String articleUrl;

    /**
     * Nullable ids such as this one add 0 to the hash when absent, so a null value and a string
     * whose hash is 0 mix in the same way.
     */
    @Nullable
    public final String extId;

    @Nullable
    public final String extSecondaryId;

    /**
     * The floor price is boxed so that "not given" (null) can be told apart from 0. It is compared
     * and hashed through Integer.
     */
    @Nullable
    public final Integer floorPrice;

    @NotNull
    public final String installationKey;

    @NotNull
    public final String integrationType;
    /**
     * toString labels this field "darkMode", not "isDarkMode".
     */
    public final boolean isDarkMode;

    @Nullable
    public final String pubImpId;

    @Nullable
    public final String userId;

    @NotNull
    public final String widgetId;
    public final int widgetIndex;

    /**
     * The argument order is also the order that equals, hashCode and toString follow. extId,
     * extSecondaryId and pubImpId are three nullable Strings in a row, so swapping two of them
     * when calling positionally still compiles but stores the values in the wrong fields.
     */
    public InterstitialWidgetConfig(@NotNull String articleUrl, @NotNull String widgetId, int widgetIndex, @NotNull String installationKey, @Nullable String userId, boolean isDarkMode, @Nullable String extId, @Nullable String extSecondaryId, @Nullable String pubImpId, @Nullable Integer floorPrice, @NotNull String integrationType) {
        this.articleUrl = articleUrl;
        this.widgetId = widgetId;
        this.widgetIndex = widgetIndex;
        this.installationKey = installationKey;
        this.userId = userId;
        this.isDarkMode = isDarkMode;
        this.extId = extId;
        this.extSecondaryId = extSecondaryId;
        this.pubImpId = pubImpId;
        this.floorPrice = floorPrice;
        this.integrationType = integrationType;
    }

    /**
     * None of the getters substitute defaults; a null stored in the constructor is returned as
     * null.
     */
    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @NotNull
    public final String getArticleUrl() {
        return this.articleUrl;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @NotNull
    public final String getWidgetId() {
        return this.widgetId;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    public final int getWidgetIndex() {
        return this.widgetIndex;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @NotNull
    public final String getInstallationKey() {
        return this.installationKey;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    public final boolean isDarkMode() {
        return this.isDarkMode;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @Nullable
    public final String getExtId() {
        return this.extId;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @Nullable
    public final String getExtSecondaryId() {
        return this.extSecondaryId;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @Nullable
    public final String getPubImpId() {
        return this.pubImpId;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @Nullable
    public final Integer getFloorPrice() {
        return this.floorPrice;
    }

    @Override // tv.melsadex.sdk.internal.BridgeWidget.WidgetConfig
    @NotNull
    public final String getIntegrationType() {
        return this.integrationType;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterstitialWidgetConfig)) {
            return false;
        }
        InterstitialWidgetConfig interstitialWidgetConfig = (InterstitialWidgetConfig) obj;
        // Fields are checked in constructor order, and the check stops at the first mismatch.
        // integrationType is non-null, so its own equals method is called directly.
        return EqualityHelper.areEqual(this.articleUrl, interstitialWidgetConfig.articleUrl) && EqualityHelper.areEqual(this.widgetId, interstitialWidgetConfig.widgetId) && this.widgetIndex == interstitialWidgetConfig.widgetIndex && EqualityHelper.areEqual(this.installationKey, interstitialWidgetConfig.installationKey) && EqualityHelper.areEqual(this.userId, interstitialWidgetConfig.userId) && this.isDarkMode == interstitialWidgetConfig.isDarkMode && EqualityHelper.areEqual(this.extId, interstitialWidgetConfig.extId) && EqualityHelper.areEqual(this.extSecondaryId, interstitialWidgetConfig.extSecondaryId) && EqualityHelper.areEqual(this.pubImpId, interstitialWidgetConfig.pubImpId) && EqualityHelper.areEqual(this.floorPrice, interstitialWidgetConfig.floorPrice) && this.integrationType.equals(interstitialWidgetConfig.integrationType);
    }

    @Override
    public final int hashCode() {
        // The hash builds up one field at a time: each step multiplies the running total by 31
        // after adding the next field's hash. The first fields go through the shared helpers.
        int hash = HashHelper.hashString(this.articleUrl.hashCode() * 31, 31, this.widgetId);
        int hash1 = HashHelper.hashString(DataClassHelper.hashInt(this.widgetIndex, hash, 31), 31, this.installationKey);
        String userId = this.userId;
        int hash2 = HashHelper.hashBoolean((hash1 + (userId == null ? 0 : userId.hashCode())) * 31, 31, this.isDarkMode);
        String extId = this.extId;
        // Absent strings add 0. For example, if extId is null, hash3 is simply hash2 times 31.
        int hash3 = (hash2 + (extId == null ? 0 : extId.hashCode())) * 31;
        String extSecondaryId = this.extSecondaryId;
        int hash4 = (hash3 + (extSecondaryId == null ? 0 : extSecondaryId.hashCode())) * 31;
        String pubImpId = this.pubImpId;
        int hash5 = (hash4 + (pubImpId == null ? 0 : pubImpId.hashCode())) * 31;
        Integer floorPrice = this.floorPrice;
        // With a floorPrice of 7, Integer.hashCode gives 7, so hash6 = (hash5 + 7) * 31.
        int hash6 = (hash5 + (floorPrice != null ? floorPrice.hashCode() : 0)) * 31;
        // The last field is added without a further multiply. Every field that equals compares is
        // part of this sum, so equal configs always produce equal hashes.
        return this.integrationType.hashCode() + hash6;
    }

    @Override
    public final String toString() {
        // The text lists the fields in constructor order. It ends with integrationType, which is
        // passed to appendAndClose together with the closing parenthesis.
        return DataClassHelper.appendAndClose(new StringBuilder("InterstitialWidgetConfig(articleUrl=").append(this.articleUrl).append(", widgetId=").append(this.widgetId)
                .append(", widgetIndex=").append(this.widgetIndex).append(", installationKey=").append(this.installationKey).append(", userId=").append(this.userId)
                .append(", darkMode=").append(this.isDarkMode).append(", extId=").append(this.extId).append(", extSecondaryId=").append(this.extSecondaryId)
                .append(", pubImpId=").append(this.pubImpId).append(", floorPrice=").append(this.floorPrice).append(", integrationType="), this.integrationType, ')');
    }
}
