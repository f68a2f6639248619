/*
 * A destination of kind QUICK_CONNECT that wraps one quickConnect value. Equality compares the
 * wrapped values with EqualityChecks.areEqual, the hash is taken from the wrapped value's a field,
 * and toString prints the wrapped value inside QuickConnectDestination(...).
 */
package unnamed;

public final class QuickConnectDestination extends AssuranceDestination {
    public final com.adobe.marketing.mobile.assurance.internal.b.a.a_2 quickConnect;

    public QuickConnectDestination(com.adobe.marketing.mobile.assurance.internal.b.a.a_2 quickConnect) {
        super(DestinationKind.QUICK_CONNECT);
        this.quickConnect = quickConnect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickConnectDestination)) {
            return false;
        }
        return EqualityChecks.areEqual(this.quickConnect, ((QuickConnectDestination) other).quickConnect);
    }

    @Override
    public final int hashCode() {
        return this.quickConnect.a.hashCode();
    }

    @Override
    public final String toString() {
        return "QuickConnectDestination(quickConnect=" + this.quickConnect + ')';
    }
}
