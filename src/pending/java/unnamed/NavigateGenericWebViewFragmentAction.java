/*
 * Navigation action that carries a URL, a screen mode, a title and an article id to the generic
 * web view destination. getArguments packs the four strings into a Bundle under fixed keys.
 * equals, hashCode and toString treat the four fields, any of which may be null, as the action's
 * value.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class NavigateGenericWebViewFragmentAction implements NavDirections {
    public final String keyArticleId;
    public final String keyScreenMode;
    public final String keyTitle;
    public final String keyUrl;

    public NavigateGenericWebViewFragmentAction(String keyUrl, String keyScreenMode, String keyTitle, String keyArticleId) {
        this.keyUrl = keyUrl;
        this.keyScreenMode = keyScreenMode;
        this.keyTitle = keyTitle;
        this.keyArticleId = keyArticleId;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateGenericWebViewFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving destination must read these exact key names; a null field is stored as a
        // null string entry.
        bundle.putString("key_url", this.keyUrl);
        bundle.putString("key_screen_mode", this.keyScreenMode);
        bundle.putString("key_title", this.keyTitle);
        bundle.putString("key_article_id", this.keyArticleId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateGenericWebViewFragmentAction)) {
            return false;
        }
        NavigateGenericWebViewFragmentAction navigateGenericWebViewFragmentAction = (NavigateGenericWebViewFragmentAction) obj;
        // Intrinsics.areEqual compares null-safely, so two actions whose matching fields are both
        // null count as equal.
        if (!Intrinsics.areEqual(this.keyUrl, navigateGenericWebViewFragmentAction.keyUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyScreenMode, navigateGenericWebViewFragmentAction.keyScreenMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyTitle, navigateGenericWebViewFragmentAction.keyTitle)) {
            return false;
        }
        if (Intrinsics.areEqual(this.keyArticleId, navigateGenericWebViewFragmentAction.keyArticleId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.keyUrl;
        // Standard 31-based combination with null counting as 0; with only keyUrl = "a" (hash 97)
        // the result is 97 × 31³ = 2,889,727.
        int hashCode = ((str == null ? 0 : str.hashCode()) * 31) + (this.keyScreenMode == null ? 0 : this.keyScreenMode.hashCode());
        String str2 = this.keyTitle;
        int hashCode2 = (hashCode * 31) + (this.keyTitle == null ? 0 : str2.hashCode());
        String str3 = this.keyArticleId;
        return (hashCode2 * 31) + (this.keyArticleId == null ? 0 : str3.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name leaves out the Action suffix of the class name.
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
