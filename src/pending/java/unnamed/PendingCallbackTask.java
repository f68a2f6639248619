/*
 * Packs an integer kind, an index and a payload into one task that can serve as a listener event,
 * a controller task or a view command. For listener events, invoke uses kind 0 to report a media
 * item reference, kind 1 a timeline taken from a player state, and any other kind a media item
 * transition, each along with the index. For a connected remote controller, run uses kind 3 to
 * replace the custom layout, kind 4 to replace the media button preferences and any other kind,
 * including the 5 set by the CustomCommand constructor, to forward a custom command, and each
 * branch reports its future under the index. perform passes the payload, as a SideSheetBehavior,
 * and the index to SideSheetBehavior.a.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class PendingCallbackTask
  implements EventCallback, ListenerSetEvent, SessionTask, ViewCommand
{
    public final int kind;
    public final int index;
    public final Object payload;

    /**
     * Kind is fixed at 5, so run falls to its default custom-command branch with index i.
     */
    public PendingCallbackTask(int i, CustomCommand command, Bundle bundle) {
        this.kind = 5;
        this.index = i;
        this.payload = command;
    }

    public PendingCallbackTask(Object c, int i, int kind)
    {
        this.kind = kind;
        this.payload = c;
        this.index = i;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind)
        {
            case 0:
              ((PlayerEventListener) obj).onEvent((MediaItemRef) payload,index);
              break;
            case 1:
              PlayerListener timelineListener = (PlayerListener) obj;
              PlayerState state = (PlayerState) payload;
              timelineListener.onTimelineChanged(state.timeline, index);
              break;
            default:
              PlayerListener transitionListener = (PlayerListener) obj;
              MediaEntry mediaItem = (MediaEntry) payload;
              transitionListener.onMediaItemTransition(mediaItem, index);
              break;
        }
    }

    /**
     * Used for the layout and preference lists that kinds 3 and 4 of run read from the payload.
     */
    public PendingCallbackTask(ImmutableList x, int index, int kind)
    {
        this.kind = kind;
        this.index = index;
        this.payload = x;
    }

    @Override
    public void run(final RemoteControllerImpl session) {
        switch(kind)
        {
            case 3:
              ImmutableList customLayout =
                  (ImmutableList) payload;
              MediaControllerRef bus = session.controller;
              // A disconnected session drops the update without touching any state or reporting a
              // future.
              if (!session.isConnected()) {
                  return;
              }
              // The resolved lists are kept before they are recomputed, so the callbacks below
              // fire only when a result actually changes.
              ImmutableList previousCustomLayout   =
                  session.resolvedCustomLayout;
              ImmutableList previousMediaButtonPreferences =
                  session.resolvedMediaButtonPreferences;

              session.customLayout = ImmutableList.copyOf(customLayout);
              session.resolvedCustomLayout =
                  RemoteControllerImpl.resolveCustomLayout(
                      customLayout, session.mediaButtonPreferences, session.sessionCommands, session.playerCommands, session.intersectedPlayerCommands);
              // Must follow the custom layout resolution, because it takes the newly resolved
              // layout as input.
              session.resolvedMediaButtonPreferences =
                  RemoteControllerImpl.resolveMediaButtonPreferences(
                      session.resolvedCustomLayout, session.mediaButtonPreferences, session.intersectedPlayerCommands, session.sessionCommands, session.playerCommands);
              boolean changed = !session.resolvedCustomLayout.equals(previousCustomLayout);
              boolean mediaButtonPreferencesChanged = !session.resolvedMediaButtonPreferences.equals(previousMediaButtonPreferences);

              bus.getClass();
              // The controller's listener may be called only on the application handler's looper
              // thread; any other thread fails this check.
              Assertions.checkState(Looper.myLooper() == bus.applicationHandler.getLooper());

              ControllerListener controllerCallback =  bus.listener;
              controllerCallback.getClass();
              // The future is obtained and checked for null before either change callback fires.
              ListenableFuture future = ControllerListener.onSetCustomLayout();
              Assertions.checkNotNull(future, "MediaController.Listener#onSetCustomLayout() must not return null");
              if (changed) {
                  controllerCallback.onCustomLayoutChanged();
              }
              if (mediaButtonPreferencesChanged) {
                  controllerCallback.onMediaButtonPreferencesChanged();
              }
              // Completes the pending result registered under this task's index with the
              // listener's future.
              session.setFutureResult(index, future);
              break;
            case 4:
              List mediaButtonPreferences =
                  (List) payload;
              bus = session.controller;
              if (!session.isConnected()) {
                  return;
              }
              previousCustomLayout   =
                  session.resolvedCustomLayout;
              previousMediaButtonPreferences =
                  session.resolvedMediaButtonPreferences;

              // Mirrors kind 3 with the roles swapped: the preferences are replaced, and the
              // stored custom layout is resolved again against them.
              session.mediaButtonPreferences = ImmutableList.copyOf(mediaButtonPreferences);
              session.resolvedCustomLayout =
                  RemoteControllerImpl.resolveCustomLayout(
                      session.customLayout, mediaButtonPreferences, session.sessionCommands, session.playerCommands, session.intersectedPlayerCommands);
              session.resolvedMediaButtonPreferences =
                  RemoteControllerImpl.resolveMediaButtonPreferences(
                      session.resolvedCustomLayout, mediaButtonPreferences, session.intersectedPlayerCommands, session.sessionCommands, session.playerCommands
                     );
              changed = !session.resolvedCustomLayout.equals(previousCustomLayout);
              mediaButtonPreferencesChanged = !session.resolvedMediaButtonPreferences.equals(previousMediaButtonPreferences);

              bus.getClass();
              Assertions.checkState(Looper.myLooper() == bus.applicationHandler.getLooper());

              controllerCallback =  bus.listener;
              controllerCallback.getClass();
              future = ControllerListener.onSetCustomLayout();
              Assertions.checkNotNull(future, "MediaController.Listener#onSetCustomLayout() must not return null");
              if (changed) {
                  controllerCallback.onCustomLayoutChanged();
              }
              if (mediaButtonPreferencesChanged) {
                  controllerCallback.onMediaButtonPreferencesChanged();
              }
              session.setFutureResult(index, future);
              break;
            default:
              CustomCommand command = (CustomCommand) payload;
              MediaControllerRef controller = session.controller;
              if (!session.isConnected()) {
                  return;
              }
              controller.getClass();
              Assertions.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
              // Forwards the command to the controller's listener after the same looper check and
              // reports the returned future under the index.
              ListenableFuture commandFuture =
                  controller.listener.onCustomCommand(command);
              Assertions.checkNotNull(
                  commandFuture,
                  "ControllerCallback#onCustomCommand() must not return null");
                session.setFutureResult(
                  index, commandFuture);
        }
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        // The boolean from SideSheetBehavior.a is returned unchanged.
        return SideSheetBehavior.a(
            (SideSheetBehavior) payload, index, view, arguments);
    }
}
