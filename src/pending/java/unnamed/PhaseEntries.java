/*
 * Defines a phase sequence of three shared phases, Before, State and After, in that order, and
 * always reports itself enabled.
 */
package unnamed;

public final class PhaseEntries extends PhaseSequence {
    public final static Token token = new Token(0);
    public final static Phase before = new Phase("Before", 7, false);
    public final static Phase state = new Phase("State", 7, false);
    public final static Phase after = new Phase("After", 7, false);
    public final boolean enabled;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The int argument is unused. Every instance passes the same three static phases to the
     * superclass and sets enabled to true.
     */
    public PhaseEntries(int ignored) {
        super((new Phase[]{before, state, after}));
        this.enabled = true;
    }

    public PhaseEntries() {
        this(0);
    }

    public static final class Token {
        public Token(int ignored) {
            this();
        }

        private Token() {
        }
    }
}
