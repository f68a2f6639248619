/*
 * Immutable value bundling an Auth0 account, request parameters and headers, a request code,
 * custom-tab options, a pkce holder and an issuer string, with field-by-field equality, hashing
 * and a string dump. The account and the custom-tab options must be non-null; the other reference
 * fields are stored as given.
 */
package unnamed;

import com.auth0.android.provider.CustomTabsOptions;

import java.util.Map;

public final class OAuthManagerState {
   public static final OAuthManagerStateCompanion Companion = new OAuthManagerStateCompanion(0);
   public final Auth0 auth0;
   public final Map parameters;
   public final Map headers;
   public final int requestCode;
   public final CustomTabsOptions ctOptions;
   public final MultiModeHolder pkce;
   public final String idTokenVerificationIssuer;

   public OAuthManagerState(Auth0 auth0, Map parameters, Map headers, int requestCode, CustomTabsOptions ctOptions, MultiModeHolder pkce, String idTokenVerificationIssuer) {
      // getClass serves as the null check: a null account or null options throws
      // NullPointerException before any field is assigned.
      auth0.getClass();
      ctOptions.getClass();
      this.auth0 = auth0;
      this.parameters = parameters;
      this.headers = headers;
      this.requestCode = requestCode;
      this.ctOptions = ctOptions;
      this.pkce = pkce;
      this.idTokenVerificationIssuer = idTokenVerificationIssuer;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OAuthManagerState)) {
         return false;
      } else {
         OAuthManagerState state = (OAuthManagerState)other;
         if (!Intrinsics.areEqual(this.auth0, state.auth0)) {
            return false;
         } else if (!this.parameters.equals(state.parameters)) {
            return false;
         } else if (!this.headers.equals(state.headers)) {
            return false;
         } else if (this.requestCode != state.requestCode) {
            return false;
         } else if (!Intrinsics.areEqual(this.ctOptions, state.ctOptions)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pkce, state.pkce)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.idTokenVerificationIssuer, state.idTokenVerificationIssuer);
         }
      }
   }

   @Override
   public int hashCode() {
      // Every field that equals compares also feeds the hash, so equal states get equal hashes.
      // The account hash is pre-multiplied by 31, and the two maps and the request code are folded
      // in with 31 passed as the multiplier.
      int result = HashCombiner.combine(HashCombiner.combine(this.auth0.hashCode() * 31, 31, this.parameters), 31, this.headers);
      result = HashUtilsHelper.combine(this.requestCode, result, 31);
      result = (this.ctOptions.hashCode() + result) * 31;
      MultiModeHolder pkce = this.pkce;
      // Fields that are always null add nothing but their multipliers
      result = (result + (pkce == null ? 0 : pkce.hashCode())) * 961;
      String issuer = this.idTokenVerificationIssuer;
      return (result + (issuer != null ? issuer.hashCode() : 0)) * 961;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("OAuthManagerState(auth0=");
      builder.append(this.auth0);
      builder.append(", parameters=");
      builder.append(this.parameters);
      builder.append(", headers=");
      builder.append(this.headers);
      builder.append(", requestCode=");
      builder.append(this.requestCode);
      builder.append(", ctOptions=");
      builder.append(this.ctOptions);
      builder.append(", pkce=");
      builder.append(this.pkce);
      // Three entries are printed as constant nulls because the class holds no fields for them.
      builder.append(", idTokenVerificationLeeway=null, idTokenVerificationIssuer=");
      builder.append(this.idTokenVerificationIssuer);
      builder.append(", customAuthorizeUrl=null, dPoP=null)");
      return builder.toString();
   }
}
