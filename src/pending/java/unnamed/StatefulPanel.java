/*
 * Panel configured with a state, an enabled flag, a threshold and a callback, whose kind picks the
 * task it schedules. Attaching and invalidation do the same thing: each passes this panel and a
 * new task to PanelScheduler. That task is a PrimaryPanelTask for kind 0 and a SecondaryPanelTask
 * for every other kind, both constructed with 0.
 */
package unnamed;

public final class StatefulPanel extends PanelBase implements ServiceContract, tn7 {
  public final PanelCallback callback;
  public PanelContainer container;
  public final float threshold;
  public final boolean enabled;
  public final PanelState state;
  public final int kind;

  public StatefulPanel(PanelState state, boolean enabled, float threshold, PanelCallback callback, int kind) {
    this.kind = kind;
    this.state = state;
    this.enabled = enabled;
    this.threshold = threshold;
    this.callback = callback;
  }

  @Override
  public final void onAttached() {
    switch (this.kind) {
      case 0:
        PanelScheduler.schedule(this, new PrimaryPanelTask(this, 0));
        return;
      default:
        PanelScheduler.schedule(this, new SecondaryPanelTask(this, 0));
        return;
    }
  }

  @Override
  public final void onInvalidated() {
    switch (this.kind) {
      case 0:
        PanelScheduler.schedule(this, new PrimaryPanelTask(this, 0));
        return;
      default:
        PanelScheduler.schedule(this, new SecondaryPanelTask(this, 0));
        return;
    }
  }

}
