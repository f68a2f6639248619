/*
 * Defines two navigation actions, each holding a fixed action ID from the R resources and the
 * values that travel with it. A caller reads getActionId for the destination and getArguments for
 * a new Bundle filled from the fields. Equality and hashing use only the argument fields, so two
 * actions with the same arguments compare equal.
 */
package unnamed;

import android.os.Bundle;

import com.valnedor.sg.channel8news.R;

public final class ActionDirections {
    /**
     * Holds no state; it is built through the int constructor, which ignores its argument and
     * calls the private one.
     */
    public static final Companion Companion = new Companion(0);

    private ActionDirections() {
    }

    public static final class NavigateWebViewAction implements NavDirections2 {
        public final String url;

        /**
         * Every instance gets the same resource ID, so equals and hashCode leave it out.
         */
        public final int actionId = R.id.navigateWebView;

        public NavigateWebViewAction() {
            // With no url given, getArguments stores null under the "url" key.
            this((String) null);
        }

        public NavigateWebViewAction(String str) {
            this.url = str;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The string "url" is the Bundle key, so anything reading these arguments must ask for
            // exactly this key.
            bundle.putString("url", this.url);
            return bundle;
        }

        public final int hashCode() {
            String str = this.url;
            // A null url hashes to 0, which agrees with equals, where two null urls count as
            // equal.
            return str == null ? 0 : str.hashCode();
        }

        public final String toString() {
            return ArgsStringHelper.format("NavigateWebView(url=", this.url, ")");
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateWebViewAction)) {
                return false;
            }
            NavigateWebViewAction navigateWebViewAction = (NavigateWebViewAction) obj;
            if (!Intrinsics.areEqual(this.url, navigateWebViewAction.url)) {
                return false;
            }
            return true;
        }
    }

    public static final class OpenShortsComposeVideoAction implements NavDirections2 {
        public final String category;
        public final boolean statusBarManualHandle;
        public final int actionId = R.id.openShortsComposeVideo;
        public final String videoId;
        public final String videoUrl;

        public OpenShortsComposeVideoAction() {
            // Defaults are null strings and false, so every Bundle key is still written, with null
            // or false values.
            this(null, null, false, (String) null);
        }

        public OpenShortsComposeVideoAction(String str, String str2, boolean z, String str3) {
            this.videoId = str;
            this.category = str2;
            this.statusBarManualHandle = z;
            this.videoUrl = str3;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("videoId", videoId);
            // The Bundle keys are these literal strings; toString prints the labels without
            // underscores, so the printed names differ from the keys.
            bundle.putString("KEY_VID_CATEGORY", category);
            bundle.putBoolean("KEY_STATUS_BAR_MANUAL_HANDLE", statusBarManualHandle);
            bundle.putString("videoUrl", videoUrl);
            return bundle;
        }

        public final int hashCode() {
            String str = videoId;
            // videoId and category are folded in with a factor of 31 each, and each null
            // contributes 0. For example, with both null, iHashCode2 is 0. HashCombiner.combine
            // then mixes in the boolean, and the hash of videoUrl is added last.
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = category;
            int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            return HashCombiner.combine(iHashCode2, 31, statusBarManualHandle) + (videoUrl != null ? videoUrl.hashCode() : 0);
        }

        public final String toString() {
            return ActionFactory.describe("OpenShortsComposeVideo(videoId=", videoId, ", KEYVIDCATEGORY=", category, ", KEYSTATUSBARMANUALHANDLE=")
                    .append(statusBarManualHandle).append(", videoUrl=").append(videoUrl).append(")").toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenShortsComposeVideoAction)) {
                return false;
            }
            OpenShortsComposeVideoAction openShortsComposeVideoAction = (OpenShortsComposeVideoAction) obj;
            if (!Intrinsics.areEqual(videoId, openShortsComposeVideoAction.videoId)) {
                return false;
            }
            if (!Intrinsics.areEqual(category, openShortsComposeVideoAction.category)) {
                return false;
            }
            // The flag is a primitive and is compared directly. The three strings go through
            // Intrinsics.areEqual, so matching nulls count as equal.
            if (statusBarManualHandle != openShortsComposeVideoAction.statusBarManualHandle) {
                return false;
            }
            if (!Intrinsics.areEqual(videoUrl, openShortsComposeVideoAction.videoUrl)) {
                return false;
            }
            return true;
        }
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
