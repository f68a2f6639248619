/*
 * Audio device callback that rebuilds the owner's audio state from its context, device list and
 * selected device whenever devices are added or removed, and passes that state to owner.update.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** Audio device listener that changes route state based on updates. */
public final class AudioDeviceListener extends AudioDeviceCallback {

  public final AudioRouteOwner owner;

  public AudioDeviceListener(AudioRouteOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
    // The added devices are not inspected; the state is rebuilt with the current selection
    // unchanged.
    owner.update(
        AudioStateFactory.create(owner.context, owner.devices, owner.selectedDevice));
  }

  @Override
  public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
    // If the selected device is among those removed, the selection is cleared first so the rebuilt
    // state does not refer to a device that is gone.
    if (AudioSessionUtil.containsDevice(removedDevices, owner.selectedDevice)) {
      owner.selectedDevice = null;
    }
    owner.update(
        AudioStateFactory.create(owner.context, owner.devices, owner.selectedDevice));
  }
}
