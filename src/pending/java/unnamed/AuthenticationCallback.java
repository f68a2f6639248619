/*
 * Abstract callback with one hook for a successful result and one for an AuthenticationException.
 */
package unnamed;

import com.auth0.android.authentication.AuthenticationException;

public abstract class AuthenticationCallback {
   public abstract boolean onSuccess(final AuthResult result);

   public abstract void onFailure(final AuthenticationException error);
}
