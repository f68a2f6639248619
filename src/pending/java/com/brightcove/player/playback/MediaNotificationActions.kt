package com.brightcove.player.playback

import android.os.Bundle

import unnamed.al9
import unnamed.jr6
import unnamed.kr6
import unnamed.mr6
import unnamed.vr6

/**
 * Holds the optional custom action provider and custom command handler for Brightcove's
 * media notification.
 */
public class MediaNotificationActions(
    private val customActionsProvider: CustomActionsProvider? = null,
    private val customCommandHandler: CustomCommandHandler? = null,
) {
    public fun hasCustomActionsProvider(): Boolean = customActionsProvider != null

    public fun hasCustomCommandHandler(): Boolean = customCommandHandler != null

    /**
     * Passes the command to the handler. Returns 0 when the handler consumed it, -6 otherwise.
     */
    public fun onHandleCustomCommand(
        mediaSession: vr6?,
        controllerInfo: mr6?,
        customCommand: al9?,
        args: Bundle? = null,
    ): Int {
        // A handler that returns false and an absent handler give the same -6; only an explicit
        // true returns 0.
        if (customCommandHandler?.onHandleCustomCommand(mediaSession, controllerInfo, customCommand, args) == true) {
            return 0
        }
        return -6
    }

    /**
     * Lets the provider set up its custom actions; always returns `null`.
     */
    public fun setupCustomActions(mediaSession: vr6): kr6? {
        // Whatever the provider returns is discarded.
        customActionsProvider?.onSetupCustomActions(mediaSession)
        return null
    }

    public interface CustomActionsProvider {
        public fun onSetupCustomActions(mediaSession: vr6): jr6?
    }

    public interface CustomCommandHandler {
        /**
         * Return `true` to consume the command.
         */
        public fun onHandleCustomCommand(
            mediaSession: vr6?,
            controllerInfo: mr6?,
            customCommand: al9?,
            args: Bundle?,
        ): Boolean
    }
}
