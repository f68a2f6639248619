/*
 * Menu click listener bound to one target. Kind 0 treats the target as a Button and returns
 * MaterialButtonGroup's answer; any other kind runs it as a RemoteAction.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonGroup;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return MaterialButtonGroup.a((Button) target, menuItem);
            default:
                RemoteActionInvoker.invoke((RemoteAction) target);
                // Reports the click as consumed after the remote action runs.
                return true;
        }
    }
}
