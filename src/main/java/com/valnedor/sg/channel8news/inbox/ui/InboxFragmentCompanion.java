/*
 * Holds one static Companion instance, whose public int constructor ignores its argument and calls
 * the private one.
 */
package com.valnedor.sg.channel8news.inbox.ui;

public final class InboxFragmentCompanion {
    public static final Companion Companion = new Companion(0);

    private InboxFragmentCompanion() {
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
