/*
 * Describes one navigation to the generic web view destination, carrying a URL, screen mode, title
 * and article id as nullable strings. The navigation layer reads the destination from getActionId
 * and the arguments from getArguments, which puts each field under its fixed bundle key. equals,
 * hashCode and toString all cover the same four fields, so actions with equal strings behave as
 * equal values in sets and maps.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class NavigateGenericWebViewAction implements NavigationDirections {
    public final String keyUrl;
    public final String keyScreenMode;
    public final String keyTitle;
    public final String keyArticleId;

    public NavigateGenericWebViewAction(String keyUrl, String keyScreenMode, String keyTitle, String keyArticleId) {
        this.keyUrl = keyUrl;
        this.keyScreenMode = keyScreenMode;
        this.keyTitle = keyTitle;
        this.keyArticleId = keyArticleId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateGenericWebViewAction)) {
            return false;
        }
        NavigateGenericWebViewAction other = (NavigateGenericWebViewAction) obj;
        // Fields are compared one by one through EqualityChecks.areEqual, stopping at the first
        // mismatch.
        if (!EqualityChecks.areEqual(this.keyUrl, other.keyUrl)) {
            return false;
        }
        if (!EqualityChecks.areEqual(this.keyScreenMode, other.keyScreenMode)) {
            return false;
        }
        if (!EqualityChecks.areEqual(this.keyTitle, other.keyTitle)) {
            return false;
        }
        return EqualityChecks.areEqual(this.keyArticleId, other.keyArticleId);
    }

    @Override
    public final int getActionId() {
        return R.id.navigateGenericWebViewFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, and a null field is stored as a null value under
        // its key.
        Bundle bundle = new Bundle();
        bundle.putString("key_url", this.keyUrl);
        bundle.putString("key_screen_mode", this.keyScreenMode);
        bundle.putString("key_title", this.keyTitle);
        bundle.putString("key_article_id", this.keyArticleId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        String url = this.keyUrl;
        // Combines the fields with the usual multiplier of 31 and counts null as 0. For example,
        // with all four fields null the result is 0. With only keyArticleId set to "a", each
        // earlier step stays 0, so the result is "a".hashCode(), which is 97.
        int hashCode = (url == null ? 0 : url.hashCode()) * 31;
        String screenMode = this.keyScreenMode;
        int hashCode2 = (hashCode + (screenMode == null ? 0 : screenMode.hashCode())) * 31;
        String title = this.keyTitle;
        int hashCode3 = (hashCode2 + (title == null ? 0 : title.hashCode())) * 31;
        String articleId = this.keyArticleId;
        return hashCode3 + (articleId != null ? articleId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label names the destination fragment rather than this class.
        StringBuilder sb = new StringBuilder("NavigateGenericWebViewFragment(keyUrl=");
        sb.append(this.keyUrl);
        sb.append(", keyScreenMode=");
        sb.append(this.keyScreenMode);
        sb.append(", keyTitle=");
        sb.append(this.keyTitle);
        sb.append(", keyArticleId=");
        sb.append(this.keyArticleId);
        sb.append(")");
        return sb.toString();
    }
}
