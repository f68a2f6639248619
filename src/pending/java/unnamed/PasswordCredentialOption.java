/*
 * Password credential option that forwards its settings to the base option under a fixed type
 * string. The auto-select flag, allowed user IDs, request and candidate query bundles, and
 * priority all come from the caller. The no-argument form fills in defaults built from an empty ID
 * set.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * 密码凭证选项，类型为 android.credentials.TYPE_PASSWORD_CREDENTIAL。
 */
public final class PasswordCredentialOption extends BaseCredentialOption {
    public static final Companion Companion = new Companion(0);

    /** 无参构造：不允许自动选择，允许的用户 ID 为空集合，priority=1000。 */
    public PasswordCredentialOption() {
        // The request and candidate query bundles are two separate instances, so changing one
        // leaves the other untouched.
        this(false, EmptySet.a,
                passwordBundle(EmptySet.a),
                passwordBundle(EmptySet.a), 1000);
    }

    public PasswordCredentialOption(boolean isAutoSelectAllowed, Set allowedUserIds, Bundle requestData, Bundle candidateQueryData, int priority) {
        // The base constructor takes its arguments in a different order: priority, the two
        // bundles, the type string, the allowed user IDs, a fixed false, then the auto-select
        // flag.
        super(priority, requestData, candidateQueryData, "android.credentials.TYPE_PASSWORD_CREDENTIAL", allowedUserIds, false, isAutoSelectAllowed);
    }

    /** 将 userIds 转为 ArrayList 后放入新 Bundle 的「BUNDLE_KEY_ALLOWED_USER_IDS」。 */
    private static Bundle passwordBundle(Set userIds) {
        Bundle bundle = new Bundle();
        // The set is copied into an ArrayList because the bundle stores a string ArrayList;
        // element order follows the set's iteration order.
        bundle.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS", new ArrayList<>(userIds));
        return bundle;
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
