/*
 * Value object pairing a user name and password, compared field by field with Intrinsics.areEqual
 * and printed as BasicAuth(user=…, password=…).
 */
package unnamed;

public final class BasicAuth extends AbstractSingletons {
    public final String user;
    public final String password;

    public BasicAuth(String str, String str2) {
        super(0);
        this.user = str;
        this.password = str2;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof BasicAuth)) {
            return false;
        }
        BasicAuth basicAuth = (BasicAuth) obj;
        if (!Intrinsics.areEqual(this.user, basicAuth.user)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, basicAuth.password);
    }

    /**
     * The hash is 31 times the user hash plus the password hash; for user "a" and password "b"
     * that is 97 * 31 + 98 = 3105.
     */
    public final int hashCode() {
        return this.password.hashCode() + (this.user.hashCode() * 31);
    }

    public final String toString() {
        return ArgsStringHelper.appendClosing(new StringBuilder("BasicAuth(user=").append(this.user).append(", password="), this.password, ')');
    }
}
