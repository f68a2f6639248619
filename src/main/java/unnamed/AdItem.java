/*
 * Wraps an ad's content as a list item whose key is "ad_" followed by the ad unit id. Equality and
 * hashing use only the content and the screen mode, so the key takes no part in them.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.AdContent;

public final class AdItem extends ContentItem {
    public final AdContent adContent;
    public final String key;
    public final String screenMode;

    /**
     * The base class receives 0. The key is read from adContent2 right away, so a null content
     * throws a NullPointerException here.
     */
    public AdItem(AdContent adContent2, String str) {
        super(0);
        this.adContent = adContent2;
        this.screenMode = str;
        this.key = "ad_" + adContent2.getAdUnitId();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdItem)) {
            return false;
        }
        AdItem adItem = (AdItem) obj;
        if (!java.util.Objects.equals(this.adContent, adItem.adContent) || !java.util.Objects.equals(this.screenMode, adItem.screenMode)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * Both fields must be non-null here. The hash is the screen mode's hash plus 31 times the
     * content's hash.
     */
    @Override
    public int hashCode() {
        return this.screenMode.hashCode() + (this.adContent.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AdItem(adContent=" + this.adContent + ", screenMode=" + this.screenMode + ')';
    }
}
