/*
 * Holds identity and privacy state for an analytics session and turns raw ID maps into VisitorID
 * objects. Three getters read their fields while holding lock; the rest of the state is read and
 * written directly through public fields.
 */
package unnamed;

import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.VisitorID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdobeIdentityState {
    public String visitorId;
    public String advertisingIdentifier;
    public final boolean sdkEnabled;
    public MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    public String customerId;
    public String deviceId;

    public String dataProviderId;

    public String lastEcid;
    public String previousEcid = "unknown";
    public String previousAdvertisingId = "unknown";

    public String locale;

    public Integer sessionTimeout;

    public String orgId;

    public String trackingKey;

    public ArrayList visitorIds = new ArrayList<>();

    /**
     * Monitor used by the getters; because the fields are public, writes made outside
     * synchronized(lock) get no visibility guarantee from it.
     */
    public final Object lock = new Object();

    /**
     * Returns false for null, empty and whitespace-only strings, so "  " counts as blank.
     */
    public static boolean isNotBlank(String proposedValue) {
        return proposedValue != null && proposedValue.trim().length() != 0;
    }

    /**
     * Builds one VisitorID for each non-null map, reading the keys ID, ID_ORIGIN, ID_TYPE and
     * STATE; a missing key becomes the text "null", and a missing or non-numeric STATE makes
     * parseInt throw NumberFormatException.
     */
    public static ArrayList parseVisitorIds(List ecidList) {
        ArrayList visitorIdList = new ArrayList<>();

        for (Map ecid : (List<Map>) ecidList) {
            if (ecid != null) {
                String id = String.valueOf(ecid.get("ID"));
                String origin = String.valueOf(ecid.get("ID_ORIGIN"));
                String type = String.valueOf(ecid.get("ID_TYPE"));
                int state = Integer.parseInt(String.valueOf(ecid.get("STATE")));
                visitorIdList.add(
                    new VisitorID(origin, type, id, VisitorID.AuthenticationState.a(state))
                );
            }
        }

        return visitorIdList;
    }

    public final String getVisitorId() {
        synchronized (lock) {
            return visitorId;
        }
    }

    public final String getAdvertisingIdentifier() {
        synchronized (lock) {
            return advertisingIdentifier;
        }
    }

    public final MobilePrivacyStatus getPrivacyStatus() {
        synchronized (lock) {
            return privacyStatus;
        }
    }

    public AdobeIdentityState() {
        this.sdkEnabled = true;
    }
}
