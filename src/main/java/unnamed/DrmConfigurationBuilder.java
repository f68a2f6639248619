/*
 * Mutable holder for DRM session settings keyed by a scheme UUID. The private constructor supplies
 * the defaults, and the UUID and single-int constructors chain to it before setting anything else.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.UUID;

public final class DrmConfigurationBuilder {
    public UUID scheme;
    public Uri licenseUri;
    public ImmutableMap licenseRequestHeaders;
    public boolean multiSession;
    public boolean forceDefaultLicenseUri;
    public boolean playClearContentWithoutKey;
    public ImmutableList sessionForClearTypes;
    public byte[] keySetId;

    @Deprecated
    private DrmConfigurationBuilder() {
        // Defaults are no extra headers, no clear-track types, and clear content may play without
        // a key.
        this.licenseRequestHeaders = ImmutableMap.of();
        this.playClearContentWithoutKey = true;
        this.sessionForClearTypes = ImmutableList.of();
    }

    public DrmConfigurationBuilder(UUID uid) {
        this();
        this.scheme = uid;
    }

    public DrmConfigurationBuilder(int i) {
        this();
    }

    /**
     * Does not chain to the defaults, so headers and the type list stay null and
     * playClearContentWithoutKey stays false.
     */
    public DrmConfigurationBuilder(int i, int i2) {
    }
}
