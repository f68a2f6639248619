/*
 * Authentication-method base whose public constructor ignores its argument and passes 0.
 */
package unnamed;

import com.auth0.android.result.AuthenticationMethod;

public abstract class AuthMethodBase extends AuthenticationMethod {
    private AuthMethodBase() {
        super(0);
    }

    public AuthMethodBase(int unused) {
        this();
    }
}
