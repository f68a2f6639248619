/*
 * Click listener whose type selects the action on target: types 0 and 1 cast it to m and call e
 * with the stored position; any other type treats it as an OptionsAdapter, applies
 * options[position] through PlayerControlView.a only when it differs from selectedIndex, then
 * calls dismiss on the control view's k.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class ClickHandler implements View.OnClickListener
{
    public final int type;
    public final Object target;
    public final int position;

    public ClickHandler(Object object, int position, int type)
    {
        super();
        this.type = type;
        this.target = object;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                com.urbanairship.android.layout.view.m pager = (com.urbanairship.android.layout.view.m) target;
                pager.e(position);
                break;
            }
            // Although written before case 1, default only matches types other than 0 and 1.
            default: {
                OptionsAdapter holder = (OptionsAdapter) target;
                final PlayerControlView playerParentView = holder.controlView;
                // Tapping the already selected option skips the apply call but still dismisses.
                if (position != holder.selectedIndex) {
                    PlayerControlView.a(playerParentView, holder.options[position]);
                }
                playerParentView.k.dismiss();
                break;
            }
            case 1: {
                com.urbanairship.android.layout.view.m pager2 = (com.urbanairship.android.layout.view.m) target;
                pager2.e(position);
            }
        }
    }
}
