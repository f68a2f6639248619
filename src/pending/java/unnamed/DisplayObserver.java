/*
 * Keeps two lazily built observers, kind 0 and kind 1, each returned from its own static getter
 * and reused after the first call. applyEnabled routes by kind: kind 0 starts or stops
 * PrimaryTicker, and any other kind starts or stops SecondaryTicker. Stopping removes the ticker's
 * pending task from its handler and clears the handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class DisplayObserver implements EnabledStateListener, StateObserver {
    public static DisplayObserver instance;
    public static DisplayObserver altInstance;
    public ContentObserver settingsObserver;
    public final int kind;
    public Object listener;
    public float brightness;
    public final Object controller;

    /**
     * Stores kind and the third argument as controller, with brightness starting at zero.
     */
    public DisplayObserver(int kind, Object a, Object c) {
        this.kind = kind;
        this.brightness = 0.0f;
        this.controller = c;
    }

    /**
     * Creates the kind 0 observer on first call, with an EmptyMarker as controller, and returns
     * the same object afterwards.
     */
    public static DisplayObserver getPrimary() {
        if (instance == null) {
            EmptyMarker marker = new EmptyMarker();
            Placeholder3 placeholder = new Placeholder3();
            instance = new DisplayObserver(
                    0,
                    placeholder,
                    marker
            );
        }
        return instance;
    }

    /**
     * Same as getPrimary for kind 1, with a SecondaryMarker as controller.
     */
    public static DisplayObserver getSecondary() {
        if (altInstance == null) {
            SecondaryMarker marker = new SecondaryMarker();
            SecondaryPlaceholder placeholder = new SecondaryPlaceholder();
            altInstance = new DisplayObserver(
                    1,
                    placeholder,
                    marker
            );
        }
        return altInstance;
    }

    @Override
    public void applyEnabled(boolean z) {
        switch (this.kind) {
            case 0:
                if (z) {
                   PrimaryTicker.Companion.getClass();
                   PrimaryTicker.start();
                } else {
                    PrimaryTicker.Companion.getClass();
                    // When the handler is already null the call does nothing; otherwise the queued
                    // tickTask is removed before the handler is dropped.
                    Handler handler = PrimaryTicker.handler;
                    if (handler != null) {
                        handler.removeCallbacks(PrimaryTicker.tickTask);
                        PrimaryTicker.handler = null;
                        return;
                    }
                    return;
                }
                return;
            default:
                if (z) {
                    SecondaryTicker.Companion.getClass();
                    SecondaryTicker.start();
                } else {
                    SecondaryTicker.Companion.getClass();
                    Handler handler = SecondaryTicker.handler;
                    if (handler != null) {
                        handler.removeCallbacks(SecondaryTicker.tickTask);
                        SecondaryTicker.handler = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
