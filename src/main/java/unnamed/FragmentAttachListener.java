package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Interface definition for a callback to be invoked when a {@link Fragment} is attached to a host.
 */
public interface FragmentAttachListener {
  /**
   * Receives both the manager doing the attaching and the fragment being attached.
   */
  void onFragmentAttached(@NonNull FragmentManager fragmentManager,
                          @NonNull Fragment fragment);
}
