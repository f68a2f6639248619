/*
 * Returns, boxed as a Boolean, the status-bar overlap flag for kind 0 and the bottom-insets flag
 * for any other kind.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.MainActivity;

/**
 * Supplies one of two flags from {@link MainActivity}, chosen by kind.
 */
public final class MainActivityFlagSupplier implements Supplier2 {
  public final int kind;
  public final MainActivity activity;

  public MainActivityFlagSupplier(MainActivity activity, int i) {
    this.kind = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    boolean flag;
    switch (this.kind) {
      case 0:
        flag = MainActivity.overlapsStatusBar(this.activity);
        break;
      // The default branch covers every kind except 0, not only 1.
      default:
        flag = MainActivity.handlesBottomInsets(this.activity);
    }

    // The boolean is autoboxed to satisfy the Object return type.
    return flag;
  }
}
