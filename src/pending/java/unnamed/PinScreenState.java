/*
 * Immutable screen state that pairs an entered PIN string with a connection state. The no-argument
 * and int constructors both produce an empty PIN with an idle connection state. copy rebuilds a
 * state, taking each field from the original when its mask bit is set. Equality and hashing cover
 * both fields.
 */
package unnamed;

public final class PinScreenState {
    public final String pin;
    public final ConnectionState connectionState;

    public PinScreenState(int i) {
        this("", new IdleConnectionState(null));
    }

    public static PinScreenState copy(PinScreenState pinScreenState, String str, ConnectionState connectionState, int i) {
        // Bit 1 keeps the old pin and bit 2 keeps the old connection state: mask 3 copies both,
        // while mask 1 with a new connection state replaces only the connection state.
        if ((i & 1) != 0) {
            str = pinScreenState.pin;
        }
        if ((i & 2) != 0) {
            connectionState = pinScreenState.connectionState;
        }
        // These getClass calls throw NullPointerException on a null original, or on a null pin or
        // connection state left after the mask is applied.
        pinScreenState.getClass();
        str.getClass();
        connectionState.getClass();
        return new PinScreenState(str, connectionState);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PinScreenState && ObjectEquality.areEqual(pin, ((PinScreenState) o).pin) && ObjectEquality.areEqual(connectionState, ((PinScreenState) o).connectionState));
    }

    @Override
    public final int hashCode() {
        // Connection-state hash plus 31 times the pin hash; both fields must be non-null, or this
        // throws.
        return this.connectionState.hashCode() + pin.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PinScreenState(pin=");
        sb2.append(pin);
        sb2.append(", connectionState=");
        sb2.append(connectionState);
        sb2.append(')');
        return sb2.toString();
    }

    public PinScreenState(final String pin, final ConnectionState connectionState) {
        this.pin = pin;
        this.connectionState = connectionState;
    }

    public PinScreenState() {
        this(0);
    }
}
