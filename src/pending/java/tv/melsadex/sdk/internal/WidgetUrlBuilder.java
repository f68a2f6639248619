/*
 * Builds the https URL that a widget web view loads, from a BridgeUrl and from app and device
 * state. Query parameters are added in a fixed order: content link and widget identity, event
 * mode, optional per-request values, wrapper framework, app and device details, privacy consent
 * strings, publisher extras, and finally free-form extra pairs. App and device data come from the
 * DeviceMetrics in environment and its DeviceBridge, while consent strings are read through
 * MelsadexPrivacy with the hostContext context. Every key and value passes through Uri.Builder,
 * which percent-encodes them.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import tv.melsadex.sdk.MelsadexSDK;
import tv.melsadex.sdk.combinedsdk.privacy.MelsadexPrivacy;
import tv.melsadex.sdk.engine.bridges.DeviceBridge;
import tv.melsadex.sdk.framework.FrameworkType;
import tv.melsadex.sdk.framework.WrapperFrameworkInfo;

import unnamed.ErrorHelpers;
import unnamed.StringIsBlankUtils;
import unnamed.ThrowHelpers;

public final class WidgetUrlBuilder implements UrlBuilder {
    /**
     * Supplies appContext for the app label, package and screen size class, context for the
     * viewport height, the width in dp, and the DeviceBridge that is read for device parameters.
     */
    public final DeviceMetrics environment;
    /**
     * Its context is used only to read the privacy consent strings.
     */
    public final ContextHolder hostContext;

    static {
        new Companion(0);
    }

    @Override
    public String buildWidgetUrl(BridgeUrl params) {
        String url;
        String widgetIdentifier;
        Context appContext = this.hostContext.context;
        Context appContext2 = this.environment.appContext;
        DeviceBridge deviceBridge = this.environment.deviceBridge;
        String contentUrl = params.pageUrl;
        Uri.Builder urlBuilder = new Uri.Builder().scheme("https");
        String host = params.host;
        Uri.Builder appendPath = urlBuilder.authority((host == null || host.length() <= 0) ? "widgets.adnetwork.example" : host).appendPath("reactNativeBridge").appendPath(params.pathSegment);
        // The link type picks the key for pageUrl: CONTENT_URL sends it as contentUrl and
        // PERMALINK as permalink. PORTAL_URL and BUNDLE_URL go to ErrorHelpers.fail with a message
        // about lang, and they give null if that call returns.
        switch (params.contentLinkType) {
            case PORTAL_URL:
                ErrorHelpers.fail("lang is required for PORTAL_URL. Set WidgetUrlParams.lang when building the widget URL.");
                return null;
            case BUNDLE_URL:
                ErrorHelpers.fail("lang is required for BUNDLE_URL. Set WidgetUrlParams.lang when building the widget URL.");
                return null;
            case CONTENT_URL:
                appendPath.appendQueryParameter("contentUrl", contentUrl);
                break;
            case PERMALINK:
                appendPath.appendQueryParameter("permalink", contentUrl);
                break;
            default:
                ThrowHelpers.noWhenBranchMatched();
                return null;
        }
        appendPath.appendQueryParameter("widgetId", params.widgetId);
        appendPath.appendQueryParameter("sdkVersion", RecommendationsHelper.SDK_VERSION);
        // NONE adds no widgetEvents parameter at all, while ALL and TEST add it with their
        // lowercase name.
        switch (params.eventsMode) {
            case NONE:
                break;
            case ALL:
                appendPath.appendQueryParameter("widgetEvents", "all");
                break;
            case TEST:
                appendPath.appendQueryParameter("widgetEvents", "test");
                break;
            default:
                ThrowHelpers.noWhenBranchMatched();
                return null;
        }
        String installationKey = params.installationKey;
        if (installationKey != null) {
            appendPath.appendQueryParameter("installationKey", installationKey);
        }
        // Index 0 leaves idx out, so only other indexes carry it. For example, index 2 adds idx=2.
        if (params.widgetIndex != 0) {
            appendPath.appendQueryParameter("idx", String.valueOf(params.widgetIndex));
        }
        String bridgeParams = params.bridgeParams;
        if (bridgeParams != null) {
            appendPath.appendQueryParameter("bridgeParams", bridgeParams);
        }
        // When both bridgeParams and extraBridgeParams are set, Uri.Builder appends both under the
        // same bridgeParams key rather than replacing the first.
        String appendBridgeParams = params.extraBridgeParams;
        if (appendBridgeParams != null) {
            appendPath.appendQueryParameter("bridgeParams", appendBridgeParams);
        }
        String userId = params.userId;
        if (userId != null) {
            appendPath.appendQueryParameter("userId", userId);
        }
        if (params.darkMode) {
            appendPath.appendQueryParameter("darkMode", "true");
        }
        // Type and version come from two separate getWrapperFrameworkInfo calls. The framework
        // flags are added only when the type matches and a version is present.
        WrapperFrameworkInfo frameworkInfo = MelsadexSDK.INSTANCE.getWrapperFrameworkInfo();
        FrameworkType frameworkType2 = frameworkInfo != null ? frameworkInfo.getType() : null;
        WrapperFrameworkInfo frameworkPackage = MelsadexSDK.INSTANCE.getWrapperFrameworkInfo();
        String frameworkPackageVersion = frameworkPackage != null ? frameworkPackage.getVersion() : null;
        if (frameworkType2 == FrameworkType.FLUTTER && frameworkPackageVersion != null) {
            appendPath.appendQueryParameter("flutter", "true");
            appendPath.appendQueryParameter("flutterPackageVersion", frameworkPackageVersion);
        }
        if (frameworkType2 == FrameworkType.REACT_NATIVE && frameworkPackageVersion != null) {
            appendPath.appendQueryParameter("reactNative", "true");
            appendPath.appendQueryParameter("reactNativePackageVersion", frameworkPackageVersion);
        }
        if (params.overrideOrganicRef) {
            appendPath.appendQueryParameter("overrideOrganicRef", "true");
        }
        // platform and inApp are fixed values on every URL built past the link type check.
        appendPath.appendQueryParameter("platform", "android");
        appendPath.appendQueryParameter("inApp", "true");
        ApplicationInfo appInfo = appContext2.getApplicationInfo();
        // The app name prefers the string resource label, then the non-localized label, then
        // ApplicationInfo.name. It ends as an empty string when all of these are missing.
        if (appInfo.labelRes == 0 && appInfo.nonLocalizedLabel == null) {
            url = appInfo.name;
        } else if (appInfo.labelRes == 0) {
            url = appInfo.nonLocalizedLabel.toString();
        } else {
            url = appContext2.getString(appInfo.labelRes);
        }
        String appName = url;
        if (appName == null) {
            appName = "";
        }
        appendPath.appendQueryParameter("appName", appName);
        String packageName = appContext2.getPackageName();
        appendPath.appendQueryParameter("appBundle", packageName != null ? packageName : "");
        // Masking with 15 keeps the screen size bits of screenLayout. Undefined (0), small (1) and
        // normal (2) count as mobile, while large (3) and xlarge (4) count as tablet.
        int screenLayout = appContext2.getResources().getConfiguration().screenLayout & 15;
        String obj = "tablet";
        if (screenLayout < 3) {
            obj = "mobile";
        }
        appendPath.appendQueryParameter("deviceType", obj);
        try {
            // The API level is plain digits, so encoding leaves it unchanged; for example, 33
            // stays "33". If the charset name is rejected, dosv falls back to an empty value.
            String encode = URLEncoder.encode(String.valueOf(Build.VERSION.SDK_INT), "utf-8");
            widgetIdentifier = encode;
        } catch (UnsupportedEncodingException e) {
            widgetIdentifier = "";
        }
        appendPath.appendQueryParameter("dosv", widgetIdentifier);
        if (!params.viewDataDisabled) {
            appendPath.appendQueryParameter("viewData", "enabled");
        }
        DeviceMetrics.Companion companion = DeviceMetrics.COMPANION;
        // vh is the screen height in dp, truncated to an int. For example, 2400 px at density 2.75
        // gives 872.7 and is sent as 872.
        appendPath.appendQueryParameter("vh", String.valueOf((int) (companion.getScreenHeightPx(this.environment.context) / this.environment.context.getResources().getDisplayMetrics().density)));
        appendPath.appendQueryParameter("vw", String.valueOf(this.environment.getScreenWidthDp()));
        appendPath.appendQueryParameter("screenWidth", String.valueOf(deviceBridge.screenWidth()));
        appendPath.appendQueryParameter("screenHeight", String.valueOf(deviceBridge.screenHeight()));
        appendPath.appendQueryParameter("screenWidthDP", String.valueOf(deviceBridge.screenWidthDP()));
        appendPath.appendQueryParameter("screenHeightDP", String.valueOf(deviceBridge.screenHeightDP()));
        appendPath.appendQueryParameter("density", String.valueOf(deviceBridge.screenDensity()));
        appendPath.appendQueryParameter("brand", deviceBridge.brand());
        appendPath.appendQueryParameter("device", deviceBridge.device());
        appendPath.appendQueryParameter("modelId", deviceBridge.modelIdentifier());
        appendPath.appendQueryParameter("country", deviceBridge.country());
        appendPath.appendQueryParameter("deviceLang", deviceBridge.language());
        appendPath.appendQueryParameter("batteryLevel", deviceBridge.batteryLevel());
        appendPath.appendQueryParameter("batteryPowerSaving", String.valueOf(deviceBridge.batteryPowerSaving()));
        appendPath.appendQueryParameter("env", deviceBridge.env());
        appendPath.appendQueryParameter("network", deviceBridge.network());
        appendPath.appendQueryParameter("carrier", deviceBridge.carrier());
        appendPath.appendQueryParameter("ua", deviceBridge.userAgent());
        MelsadexPrivacy melsadexPrivacy = MelsadexPrivacy.INSTANCE;
        // Both GDPR strings are added whenever they are non-null, even when empty, whereas the US
        // privacy and GPP values below also need a non-empty string.
        String gdpr = melsadexPrivacy.gdprConsentStringV1(appContext);
        if (gdpr != null) {
            appendPath.appendQueryParameter("cnsnt", gdpr);
        }
        String gdpr2 = melsadexPrivacy.gdprConsentStringV2(appContext);
        if (gdpr2 != null) {
            appendPath.appendQueryParameter("cnsntv2", gdpr2);
        }
        String usPrivacy = melsadexPrivacy.usPrivacyString(appContext);
        if (usPrivacy != null && (usPrivacy.length() > 0)) {
            appendPath.appendQueryParameter("ccpa", usPrivacy);
        }
        String sids = melsadexPrivacy.gppSections(appContext);
        if (sids != null && (sids.length() > 0)) {
            appendPath.appendQueryParameter("gpp_sid", sids);
        }
        String gppString = melsadexPrivacy.gppString(appContext);
        if (gppString != null && (gppString.length() > 0)) {
            appendPath.appendQueryParameter("gpp", gppString);
        }
        String extId = params.extId;
        if (extId != null) {
            appendPath.appendQueryParameter("extid", extId);
        }
        String extId2 = params.extSecondaryId;
        if (extId2 != null) {
            appendPath.appendQueryParameter("extid2", extId2);
        }
        String pubImpId = params.pubImpId;
        if (pubImpId != null) {
            appendPath.appendQueryParameter("pubImpId", pubImpId);
        }
        Number floorPrice = params.floorPrice;
        if (floorPrice != null) {
            // The floor price is sent as a truncated integer, so 1.9 becomes pbf=1.
            appendPath.appendQueryParameter("pbf", String.valueOf(floorPrice.intValue()));
        }
        String unitFormat = params.unitFormat;
        if (unitFormat != null) {
            appendPath.appendQueryParameter("unitFormat", unitFormat);
        }
        String integrationType = params.integrationType;
        if (integrationType != null) {
            appendPath.appendQueryParameter("integrationType", integrationType);
        }
        // Extra query is "key=value" pairs joined by '&'; malformed pairs are skipped.
        String extraQueryParams = params.extraQuery;
        if (extraQueryParams != null) {
            // Extra query text is used only when isBlank reports it as not blank. Its pairs come
            // last, so a key already set above is appended a second time rather than replaced.
            String query = (!StringIsBlankUtils.isBlank(extraQueryParams) ? extraQueryParams : null);
            if (query != null) {
                Iterator it = StringIsBlankUtils.split(query, new String[]{"&"}, 6).iterator();
                while (it.hasNext()) {
                    String pair = (String) it.next();
                    List kv = StringIsBlankUtils.split(pair, new String[]{"="}, 6);
                    if (kv.size() == 2) {
                        appendPath.appendQueryParameter((String) kv.get(0), (String) kv.get(1));
                    }
                }
            }
        }
        String uri = appendPath.build().toString();
        return uri;
    }

    public WidgetUrlBuilder(DeviceMetrics environment, ContextHolder hostContext, Placeholder placeholder) {
        this.environment = environment;
        this.hostContext = hostContext;
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
