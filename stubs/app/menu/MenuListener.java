// Stand-in for androidx.appcompat internals: MenuPresenter.Callback, used only by debris.
package app.menu;

public interface MenuListener {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel subMenu);
}
