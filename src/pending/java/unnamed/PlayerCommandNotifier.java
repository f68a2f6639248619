/*
 * Carries a command set to a session controller in two ways. notifyCommandListener sends it with a
 * sequence number through the session binder. updatePlayerState records it as the commands from
 * the session and recomputes what depends on it, but only while connected and only when the set
 * differs from the one already stored.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class PlayerCommandNotifier implements ControllerTask, RemoteSessionTask {
    public final CommandSet listener;

    public PlayerCommandNotifier(CommandSet commands) {
        this.listener = commands;
    }

    @Override
    public void notifyCommandListener(SessionBinder binder, int sequence) throws RemoteException {
        binder.dispatchCommands(sequence, this.listener);
    }

    @Override
    public void updatePlayerState(SessionControllerImpl impl) {
        boolean buttonsChanged;
        boolean layoutChanged;
        SessionController controller = impl.controller;
        if (impl.isConnected() && !Objects.equals(impl.commandsFromSession, this.listener)) {
            impl.commandsFromSession = this.listener;
            CommandSet previousCommands = impl.intersectedCommands;
            // The usable commands are the intersection with the player's commands; buttons and
            // layout are rebuilt only when that intersection changes.
            impl.intersectedCommands = SessionControllerImpl.intersectCommands(impl.commandsFromPlayer, this.listener);
            if (!impl.intersectedCommands.equals(previousCommands)) {
                ImmutableList previousButtons = impl.resolvedButtons;
                ImmutableList previousLayout = impl.resolvedLayout;
                impl.resolvedButtons = SessionControllerImpl.resolveButtons(impl.buttonPreferences, impl.sessionCommands, impl.customButtons, impl.intersectedCommands, impl.slotOptions);
                // Layout is resolved after the buttons because it takes the freshly resolved
                // buttons as input.
                impl.resolvedLayout = SessionControllerImpl.resolveLayout(impl.resolvedButtons, impl.sessionCommands, impl.slotOptions, impl.customButtons, impl.intersectedCommands);
                buttonsChanged = !impl.resolvedButtons.equals(previousButtons);
                layoutChanged = !impl.resolvedLayout.equals(previousLayout);
                // Listeners get event 13 before any button notification below.
                impl.listeners.sendEvent(13, new ControllerEvent(impl, 1));
            } else {
                layoutChanged = false;
                buttonsChanged = false;
            }
            // Each notification first passes StateChecks.checkState whether this thread's looper
            // is the application handler's looper.
            if (layoutChanged) {
                controller.getClass();
                StateChecks.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                controller.listener.getClass();
            }
            if (buttonsChanged) {
                controller.getClass();
                StateChecks.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                controller.listener.notifyButtonsChanged();
            }
        }
    }
}
