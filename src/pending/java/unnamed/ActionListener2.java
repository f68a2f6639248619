/*
 * Callback contract that takes a media source together with a timeline.
 */
package unnamed;

public interface ActionListener2 {

    void onAction(BaseMediaSource baseMediaSource, Timeline2 timeline2);
}
