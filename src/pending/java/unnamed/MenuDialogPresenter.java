/*
 * Connects a sub-menu, its list presenter and the dialog that shows it; all three fields must be
 * set before any callback fires. A click performs the adapter item at the clicked position. Menu
 * and back keys are tracked on first press and, on a tracked release, close the menu and dismiss
 * the dialog; other keys go to the menu as shortcuts. Closing this menu, or all menus, dismisses
 * the dialog, and dismissing the dialog tells the presenter every menu is closing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogPresenter implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenterCallback {
    public ActionSubMenu menu;
    public MenuListPresenter listPresenter;
    public MenuAlertDialog dialog;

    @Override
    public final boolean onSubMenuSelected(ActionMenu subMenu) {
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActionMenu currentMenu = this.menu;
        MenuListPresenter presenter = this.listPresenter;
        if (presenter.adapter == null) {
            // Builds the presenter's adapter on first use, so getItem below never runs on null.
            presenter.adapter = new MenuListAdapter(presenter);
        }
        currentMenu.performItemAction(presenter.adapter.getItem(i), 0);
    }

    @Override
    public final void onCloseMenu(ActionMenu menu, boolean allMenusAreClosing) {
        // An unrelated sub-menu closing on its own leaves this dialog open.
        if (allMenusAreClosing || menu == this.menu) {
            CompatDialog shownDialog = this.dialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MenuListPresenter presenter = this.listPresenter;
        ActionMenu currentMenu = this.menu;
        // Passes true so the presenter treats all menus as closing, not just this one.
        presenter.onCloseMenu(currentMenu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        ActionMenu currentMenu = this.menu;
        // 82 is KEYCODE_MENU and 4 is KEYCODE_BACK.
        if (i == 82 || i == 4) {
            // Action 0 is ACTION_DOWN. Only the first, non-repeated press starts tracking, so a
            // held key does not restart it.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            // Closes the whole menu hierarchy before dismissing the dialog.
                            currentMenu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when tracking could not start or the release was not tracked. The key is then
        // offered to the menu as a shortcut with flags 0.
        return currentMenu.performShortcut(i, keyEvent, 0);
    }
}
