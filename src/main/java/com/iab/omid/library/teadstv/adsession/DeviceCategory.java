/*
 * Fixed set of three device categories, each holding a lowercase string that toString returns
 * instead of the constant name.
 */
package com.iab.omid.library.teadstv.adsession;

/**
 * Values that represent the Device Category
 */
public enum DeviceCategory {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");

    public final String value;

     DeviceCategory(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
