/*
 * Routes toolbar menu events to the host's window callback. Item clicks go to onMenuItemSelected
 * with feature 0. On a menu mode change, a hidden overflow menu lets the panel be prepared and
 * then opened, while a showing overflow menu reports the panel closed.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

public final class ToolbarMenuCallback implements MenuItemClickListener, ActionMenuCallback {
    public final ToolbarBarHost owner;

    public ToolbarMenuCallback(ToolbarBarHost toolbarActionBar) {
        this.owner = toolbarActionBar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.owner.windowCallback.onMenuItemSelected(0, menuItem);
    }

    @Override
    public boolean onMenuItemSelected(ActionMenu menu, MenuItem menuItem) {
        // Returns false so nothing is consumed here; clicks reach the window callback through
        // onMenuItemClick.
        return false;
    }

    @Override
    public void onMenuModeChange(ActionMenu menu) {
        ToolbarBarHost host = this.owner;
        if (!host.decorToolbar.toolbar.isOverflowMenuShowing()) {
            Window.Callback callback = host.windowCallback;
            if (callback.onPreparePanel(0, null, menu)) {
                // 108 is the support action bar feature id, used for both opening and closing.
                callback.onMenuOpened(108, menu);
                return;
            }
            return;
        }
        host.windowCallback.onPanelClosed(108, menu);
    }
}
